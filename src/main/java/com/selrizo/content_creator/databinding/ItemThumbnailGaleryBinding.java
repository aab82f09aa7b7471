/*
 * Binds item_thumbnail_galery, a layout with a ConstraintLayout root and one ImageView. Apart from
 * the layout resource and having no background image, it mirrors ItemThumbnailBinding: the root
 * doubles as itemClip, and bind fails with a named NullPointerException when ivThumbClip is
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

public final class ItemThumbnailGaleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout itemClip;

  @NonNull
  public final ImageView ivThumbClip;

  public ItemThumbnailGaleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClip, @NonNull ImageView ivThumbClip) {
    this.rootView = rootView;
    this.itemClip = itemClip;
    this.ivThumbClip = ivThumbClip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailGaleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailGaleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; any attaching happens below, after inflation, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thumbnail_galery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailGaleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout itemClip = (ConstraintLayout) rootView;

      // Only one lookup can fail here, so the exception message can only ever name ivThumbClip.
      id = R.ViewIds.ivThumbClip;
      ImageView ivThumbClip = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbClip == null) {
        break missingId;
      }

      return new ItemThumbnailGaleryBinding((ConstraintLayout) rootView, itemClip, ivThumbClip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
