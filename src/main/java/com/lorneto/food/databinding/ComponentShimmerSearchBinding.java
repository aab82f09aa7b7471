/*
 * Binds the component_shimmer_search layout; its root is a ShimmerFrameLayout that bind keeps as
 * both rootView and shimmerSearch, so the two fields are one object and no child views are looked
 * up.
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

public final class ComponentShimmerSearchBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  public ComponentShimmerSearchBinding(ShimmerFrameLayout rootView,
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
  public static ComponentShimmerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_shimmer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerSearchBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerSearch = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerSearchBinding((ShimmerFrameLayout) rootView, shimmerSearch);
  }
}
