/*
 * Wraps the search shimmer layout, whose root is the shimmer container, so getRoot and
 * shimmerSearch return the same view. Both inflate overloads hand the inflated root to bind, which
 * rejects null and casts it, with no child lookup.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.lorneto.core.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ComponentShimmerSearchBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  private ComponentShimmerSearchBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ComponentShimmerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the result is the inflated shimmer, not parent; the optional attach below
    // is separate and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_shimmer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the shimmer field, and a non-shimmer view throws ClassCastException on
    // this cast.
    ShimmerFrameLayout shimmerSearch = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerSearchBinding((ShimmerFrameLayout) rootView, shimmerSearch);
  }
}
