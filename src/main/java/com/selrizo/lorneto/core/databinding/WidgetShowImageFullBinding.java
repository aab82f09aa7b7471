/*
 * Wraps an inflated widget_show_image_full layout, holding the root ConstraintLayout plus the
 * close and displayed ImageViews. inflate builds the view tree, optionally attaches it, and passes
 * the root to bind. bind resolves iv_close_img, then iv_show_img, and throws naming the first one
 * missing.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

/**
 * Binds widget_show_image_full: a full-screen image with a close icon.
 */
public final class WidgetShowImageFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseImg;

  @NonNull
  public final ImageView ivShowImg;

  private WidgetShowImageFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCloseImg, @NonNull ImageView ivShowImg) {
    this.rootView = rootView;
    this.ivCloseImg = ivCloseImg;
    this.ivShowImg = ivShowImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShowImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShowImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false only borrows its layout parameters;
    // attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_show_image_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShowImageFullBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so the code after the block can always name the view
    // whose lookup broke out.
    int id;
    missingId: {
      id = R.id.iv_close_img;
      ImageView ivCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImg == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another layout type fails here with a
      // ClassCastException rather than the missing-view error.
      return new WidgetShowImageFullBinding((ConstraintLayout) rootView, ivCloseImg, ivShowImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
