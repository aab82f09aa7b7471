/*
 * Binds the region list row, a LinearLayout root with one text view for the region name. Either
 * inflate overload builds the tree and calls bind, which makes a single child lookup. If
 * tv_region_name is absent, bind throws NullPointerException with that resource name; otherwise it
 * returns the binding.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.shop.R;

public final class ComponentShopRegionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRegionName;

  public ComponentShopRegionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShopRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching is done by addView below and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_shop_region_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopRegionListBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then names it in the error.
    int id;
    missingId: {
      // Searches the root's descendants, not the root itself, so the text view must sit below the
      // LinearLayout.
      id = R.IdRes2.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ComponentShopRegionListBinding((LinearLayout) rootView, tvRegionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
