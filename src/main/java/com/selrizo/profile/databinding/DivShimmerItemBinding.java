/*
 * Binds the div_shimmer_item layout: a ShimmerFrameLayout root holding two ImageViews and a
 * ShapeableImageView. inflate builds the tree, and bind resolves the three children by id in field
 * order. The first absent id ends binding with a NullPointerException that carries that id's
 * resource name.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class DivShimmerItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView ivSubtitleList;

  @NonNull
  public final ImageView ivTitleList;

  @NonNull
  public final ShapeableImageView sivIconList;

  public DivShimmerItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView ivSubtitleList, @NonNull ImageView ivTitleList,
      @NonNull ShapeableImageView sivIconList) {
    this.rootView = rootView;
    this.ivSubtitleList = ivSubtitleList;
    this.ivTitleList = ivTitleList;
    this.sivIconList = sivIconList;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. It is attached to only if attachToParent is true, and
    // then it must not be null.
    View root = inflater.inflate(R.layout.div_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivShimmerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // For example, if ivSubtitleList is present but ivTitleList is not, the block exits with id
    // equal to R.id.ivTitleList, and sivIconList is never searched.
    missingId: {
      id = R.id.ivSubtitleList;
      ImageView ivSubtitleList = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitleList == null) {
        break missingId;
      }

      id = R.id.ivTitleList;
      ImageView ivTitleList = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleList == null) {
        break missingId;
      }

      id = R.id.sivIconList;
      ShapeableImageView sivIconList = ViewBindings.findChildViewById(rootView, id);
      if (sivIconList == null) {
        break missingId;
      }

      // All three children were found. The root must still be a ShimmerFrameLayout, or the cast
      // throws ClassCastException.
      return new DivShimmerItemBinding((ShimmerFrameLayout) rootView, ivSubtitleList, ivTitleList,
          sivIconList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
