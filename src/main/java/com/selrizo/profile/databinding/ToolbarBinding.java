/*
 * Wraps the toolbar layout: the root LinearLayout, its AppBarLayout, the back icon and the title
 * text. inflate creates R.layout.toolbar and delegates to bind. bind checks the three children in
 * a fixed order and stops at the first missing one, naming it in the exception. When bind
 * succeeds, all four fields are non-null.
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
import com.google.android.material.appbar.AppBarLayout;
import com.selrizo.profile.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleToolbar;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ablToolbar, @NonNull ImageView ivBack, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.ivBack = ivBack;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws, so attaching
    // needs a parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The children are checked in the order abl_toolbar, iv_back, tv_title_toolbar. If both
    // iv_back and the title are absent, the message names iv_back.
    int id;
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ToolbarBinding((LinearLayout) rootView, ablToolbar, ivBack, tvTitleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
