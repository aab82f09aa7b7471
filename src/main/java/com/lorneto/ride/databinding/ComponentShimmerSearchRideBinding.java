/*
 * Wraps the component_shimmer_search_ride layout, whose root is a ShimmerFrameLayout. inflate
 * inflates the layout and passes it to bind. bind needs no child lookups because the one exposed
 * view is the root itself.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.ride.R;

public final class ComponentShimmerSearchRideBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  public ComponentShimmerSearchRideBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerSearch) {
    this.rootView = rootView;
    this.shimmerSearch = shimmerSearch;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerSearchRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerSearchRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_shimmer_search_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerSearchRideBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ShimmerFrameLayout shimmerSearch = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerSearchRideBinding((ShimmerFrameLayout) rootView, shimmerSearch);
  }
}
