/*
 * Holds typed references to the fragment_content_image layout: a share button, two image views and
 * the linear layout that contains sharing controls, all under a root ConstraintLayout. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing root to
 * bind. bind checks the four children in a fixed order and builds the holder only if each is
 * present, otherwise it stops at the first gap and throws with that view's resource name.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentContentImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView ivImageContent;

  @NonNull
  public final ImageView ivImageContentBlur;

  @NonNull
  public final LinearLayout layoutShareImage;

  public FragmentContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull ImageView ivImageContent,
      @NonNull ImageView ivImageContentBlur, @NonNull LinearLayout layoutShareImage) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivImageContent = ivImageContent;
    this.ivImageContentBlur = ivImageContentBlur;
    this.layoutShareImage = layoutShareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container and no attachment; the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that returned null.
    missingId: {
      id = R.IdResources.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.IdResources.ivImageContent;
      ImageView ivImageContent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContent == null) {
        break missingId;
      }

      // The blur image is looked up separately from ivImageContent, so a layout holding only one
      // of the two still fails here.
      id = R.IdResources.ivImageContentBlur;
      ImageView ivImageContentBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivImageContentBlur == null) {
        break missingId;
      }

      id = R.IdResources.layoutShareImage;
      LinearLayout layoutShareImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareImage == null) {
        break missingId;
      }

      // Constructor arguments follow field order; the two ImageView parameters share a type, so
      // swapping them would compile but bind the wrong views.
      return new FragmentContentImageBinding((ConstraintLayout) rootView, btnShare, ivImageContent,
          ivImageContentBlur, layoutShareImage);
    }
    // For example, if btnShare is found but ivImageContent is not, id equals
    // R.IdResources.ivImageContent here and the message names ivImageContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
