/*
 * Binds the item_thumbnail layout, whose root ConstraintLayout also serves as itemClip, plus two
 * ImageViews, ivThumbClip and ivThumbClipBg. Inflation goes through bind, which casts the root,
 * looks up both images by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class ItemThumbnailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root rather than by lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout itemClip;

  @NonNull
  public final ImageView ivThumbClip;

  @NonNull
  public final ImageView ivThumbClipBg;

  public ItemThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClip, @NonNull ImageView ivThumbClip,
      @NonNull ImageView ivThumbClipBg) {
    this.rootView = rootView;
    this.itemClip = itemClip;
    this.ivThumbClip = ivThumbClip;
    this.ivThumbClipBg = ivThumbClipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thumbnail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout itemClip = (ConstraintLayout) rootView;

      id = R.ViewIds.ivThumbClip;
      ImageView ivThumbClip = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbClip == null) {
        break missingId;
      }

      id = R.ViewIds.ivThumbClipBg;
      ImageView ivThumbClipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbClipBg == null) {
        break missingId;
      }

      return new ItemThumbnailBinding((ConstraintLayout) rootView, itemClip, ivThumbClip,
          ivThumbClipBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
