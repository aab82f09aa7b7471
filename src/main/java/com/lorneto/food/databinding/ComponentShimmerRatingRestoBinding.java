/*
 * Binds the component_shimmer_rating_resto layout, whose ShimmerFrameLayout root is the only bound
 * view; bind stores it as both rootView and shimmerSearch without any child lookups.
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

public final class ComponentShimmerRatingRestoBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  public ComponentShimmerRatingRestoBinding(ShimmerFrameLayout rootView,
      ShimmerFrameLayout shimmerSearch) {
    this.rootView = rootView;
    this.shimmerSearch = shimmerSearch;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerRatingRestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerRatingRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only supplies layout params, and addView needs one when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.component_shimmer_rating_resto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerRatingRestoBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below unchecked and produce a binding with null
    // fields, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    ShimmerFrameLayout shimmerSearch = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerRatingRestoBinding((ShimmerFrameLayout) rootView, shimmerSearch);
  }
}
