/*
 * Binds the image preview dialog layout, which holds a close icon and a zoomable ZoomageView for
 * the image. Callers inflate the layout or pass an existing root to bind, which requires both
 * children and otherwise fails with an exception naming the first missing id.
 */
package com.bm.aci.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.aci.chat.R;
import com.jsibbold.zoomage.ZoomageView;

public final class DialogPreviewImagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloses;

  /**
   * Typed as ZoomageView, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final ZoomageView ivPreviewImages;

  public DialogPreviewImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloses,
      @NonNull ZoomageView ivPreviewImages) {
    this.rootView = rootView;
    this.ivCloses = ivCloses;
    this.ivPreviewImages = ivPreviewImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preview_images, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id_2.iv_closes;
      ImageView ivCloses = ViewBindings.findChildViewById(rootView, id);
      if (ivCloses == null) {
        break missingId;
      }

      id = R.id_2.iv_preview_images;
      ZoomageView ivPreviewImages = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImages == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root is cast to LinearLayout.
      return new DialogPreviewImagesBinding((LinearLayout) rootView, ivCloses, ivPreviewImages);
    }
    // id still holds the failed lookup, so the message names either iv_closes or
    // iv_preview_images.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
