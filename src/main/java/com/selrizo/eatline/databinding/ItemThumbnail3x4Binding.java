/*
 * Holds typed references to the views of one thumbnail cell from the item_thumbnail_3x4 layout:
 * two image views, a shapeable thumbnail image, and a view-count container with its text. inflate
 * builds the cell, then bind looks each view up by id under the root in a fixed order and throws
 * on the first that is absent. The root is a ConstraintLayout, unlike the CardView root of
 * ItemThumbnail3x4HomeBinding.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemThumbnail3x4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconPlay34;

  @NonNull
  public final ImageView ivInvisible;

  @NonNull
  public final ShapeableImageView ivVideoThumb34;

  @NonNull
  public final ConstraintLayout layoutViewCount;

  @NonNull
  public final TextView tvViewCount34;

  public ItemThumbnail3x4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconPlay34, @NonNull ImageView ivInvisible,
      @NonNull ShapeableImageView ivVideoThumb34, @NonNull ConstraintLayout layoutViewCount,
      @NonNull TextView tvViewCount34) {
    this.rootView = rootView;
    this.ivIconPlay34 = ivIconPlay34;
    this.ivInvisible = ivInvisible;
    this.ivVideoThumb34 = ivVideoThumb34;
    this.layoutViewCount = layoutViewCount;
    this.tvViewCount34 = tvViewCount34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the cell's own root; parent, if non-null, gives it
    // matching layout params.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If several views are missing, the exception names only the first in this order,
      // ivIconPlay34 before ivInvisible and so on.
      id = R.IdResources.ivIconPlay34;
      ImageView ivIconPlay34 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay34 == null) {
        break missingId;
      }

      id = R.IdResources.ivInvisible;
      ImageView ivInvisible = ViewBindings.findChildViewById(rootView, id);
      if (ivInvisible == null) {
        break missingId;
      }

      id = R.IdResources.ivVideoThumb34;
      ShapeableImageView ivVideoThumb34 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb34 == null) {
        break missingId;
      }

      id = R.IdResources.layoutViewCount;
      ConstraintLayout layoutViewCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewCount == null) {
        break missingId;
      }

      id = R.IdResources.tvViewCount34;
      TextView tvViewCount34 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount34 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException unless
      // the root element is a ConstraintLayout.
      return new ItemThumbnail3x4Binding((ConstraintLayout) rootView, ivIconPlay34, ivInvisible,
          ivVideoThumb34, layoutViewCount, tvViewCount34);
    }
    // Only reached via break; id is the failed lookup, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
