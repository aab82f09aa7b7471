/*
 * Exposes the fragment_account_manage layout, rooted in a LinearLayout, as fields for an
 * ImageView, a nested LinearLayout, two TextViews and an included toolbar. inflate creates the
 * view tree and hands its root to bind, and bind can also be called on a tree that is already
 * inflated. In both paths every child must be present or bind throws.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentAccountManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout lineAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  public FragmentAccountManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconAdd,
      @NonNull ToolbarBinding layoutToolbar, @NonNull LinearLayout lineAdd, @NonNull TextView tvAdd,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.iconAdd = iconAdd;
    this.layoutToolbar = layoutToolbar;
    this.lineAdd = lineAdd;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true the
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManageBinding bind(@NonNull View rootView) {
    int id;
    // Children are found in the order icon_add, layoutToolbar, line_add, tv_add, tv_delete. id
    // always holds the one being checked, so the error after the block names the first missing
    // view.
    missingId: {
      id = R.id.icon_add;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is looked up as a plain View and only then wrapped; a missing include
      // breaks out before ToolbarBinding.bind is reached.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.line_add;
      LinearLayout lineAdd = ViewBindings.findChildViewById(rootView, id);
      if (lineAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout, so a root of any other type throws
      // ClassCastException after all lookups pass.
      return new FragmentAccountManageBinding((LinearLayout) rootView, iconAdd,
          binding_layoutToolbar, lineAdd, tvAdd, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
