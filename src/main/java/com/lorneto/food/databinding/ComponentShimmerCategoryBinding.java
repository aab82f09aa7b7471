/*
 * Binds the component_shimmer_category layout, whose root is itself the only bound view: bind
 * casts the root to ShimmerFrameLayout and stores it in both fields, with no child lookups.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.food.R;

public final class ComponentShimmerCategoryBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerCategory;

  public ComponentShimmerCategoryBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout shimmerCategory) {
    this.rootView = rootView;
    this.shimmerCategory = shimmerCategory;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if any, only supplies layout params until addView.
    View root = inflater.inflate(R.layout.component_shimmer_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerCategoryBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the cast below
    // and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root of any other type throws ClassCastException here.
    ShimmerFrameLayout shimmerCategory = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerCategoryBinding((ShimmerFrameLayout) rootView, shimmerCategory);
  }
}
