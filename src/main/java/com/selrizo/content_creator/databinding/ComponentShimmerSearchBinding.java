/*
 * Wraps the component_shimmer_search layout, whose root is a ShimmerFrameLayout and the only view
 * held. bind looks up no children, so it fails only on a null root or a root of another type.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.content_creator.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ComponentShimmerSearchBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  public ComponentShimmerSearchBinding(@NonNull ShimmerFrameLayout rootView,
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
    View root = inflater.inflate(R.layout.component_shimmer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerSearchBinding bind(@NonNull View rootView) {
    // An explicit null check, because this bind has no child lookup that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerSearch = (ShimmerFrameLayout) rootView;
    return new ComponentShimmerSearchBinding((ShimmerFrameLayout) rootView, shimmerSearch);
  }
}
