/*
 * Wraps the search shimmer layout, whose root is itself the only bound view, so no child lookup
 * can fail. inflate builds the layout and bind casts the root, which makes rootView and
 * shimmerSearch the same object.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.shop.R;

public final class ComponentShimmerSearchShopBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  public ComponentShimmerSearchShopBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ComponentShimmerSearchShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_shimmer_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerSearchShopBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView even though the parameter is
    // annotated non-null, since that annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout throws ClassCastException here.
    ShimmerFrameLayout shimmerSearch = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerSearchShopBinding((ShimmerFrameLayout) rootView, shimmerSearch);
  }
}
