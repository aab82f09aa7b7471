/*
 * Binds the item_thumbnail_3x4_see_all layout, exposing its root ConstraintLayout and the single
 * ShapeableImageView with id ivVideoThumb34. Callers can inflate a fresh tree or bind an existing
 * one, and in both cases bind is the only place the child is looked up.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemThumbnail3x4SeeAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivVideoThumb34;

  public ItemThumbnail3x4SeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivVideoThumb34) {
    this.rootView = rootView;
    this.ivVideoThumb34 = ivVideoThumb34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4SeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4SeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4SeeAllBinding bind(@NonNull View rootView) {
    int id = R.id.ivVideoThumb34;
    ShapeableImageView ivVideoThumb34 = ViewBindings.findChildViewById(rootView, id);
    // A layout without ivVideoThumb34 fails here with its resource name, before the root cast is
    // attempted.
    if (ivVideoThumb34 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemThumbnail3x4SeeAllBinding((ConstraintLayout) rootView, ivVideoThumb34);
  }
}
