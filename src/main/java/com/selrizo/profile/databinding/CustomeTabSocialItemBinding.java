/*
 * Turns the custome_tab_social_item layout into one object holding its root and a single title
 * text view. inflate builds the tree and calls bind, which looks up tv_title_tabitem. If that id
 * is absent, bind throws a NullPointerException naming it.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class CustomeTabSocialItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleTabitem;

  public CustomeTabSocialItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleTabitem) {
    this.rootView = rootView;
    this.tvTitleTabitem = tvTitleTabitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeTabSocialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTabSocialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A non-null parent only shapes its layout
    // params, and the check below adds it when requested.
    View root = inflater.inflate(R.layout.custome_tab_social_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTabSocialItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is one lookup, so a break always means tv_title_tabitem was not found under the root.
    missingId: {
      id = R.id.tv_title_tabitem;
      TextView tvTitleTabitem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTabitem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must use that type at its top.
      return new CustomeTabSocialItemBinding((LinearLayout) rootView, tvTitleTabitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
