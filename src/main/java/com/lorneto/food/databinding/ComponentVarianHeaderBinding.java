/*
 * Binds the component_varian_header layout: a LinearLayout root holding the rv_subvarian list and
 * the tv_name and tv_required texts. Both inflate overloads funnel into bind after inflating
 * without attaching, adding the root to the parent only when attachToParent is true. bind resolves
 * the three children in a fixed order and fails on the first one absent from the layout.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentVarianHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSubvarian;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequired;

  private ComponentVarianHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSubvarian, @NonNull TextView tvName, @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.rvSubvarian = rvSubvarian;
    this.tvName = tvName;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVarianHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVarianHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the header root; attaching, when wanted,
    // is the explicit addView below.
    View root = inflater.inflate(R.layout.component_varian_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVarianHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_subvarian, tv_name, tv_required; if several are missing, the
    // exception names the first of them.
    missingId: {
      id = R.id.rv_subvarian;
      // findChildViewById searches below the root for each id; a null result sends control to the
      // error path after the block.
      RecyclerView rvSubvarian = ViewBindings.findChildViewById(rootView, id);
      if (rvSubvarian == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new ComponentVarianHeaderBinding((LinearLayout) rootView, rvSubvarian, tvName, tvRequired);
    }
    // id still holds the id that failed, and getResourceName turns it into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
