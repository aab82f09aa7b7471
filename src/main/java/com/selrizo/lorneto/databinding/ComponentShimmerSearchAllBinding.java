/*
 * Wraps the component_shimmer_search_all layout, whose root is a ShimmerFrameLayout and which has
 * no child views to look up. bind casts the root and stores it in both rootView and
 * shimmerSearchAll, so the two fields always refer to the same object.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ComponentShimmerSearchAllBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerSearchAll;

  public ComponentShimmerSearchAllBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerSearchAll) {
    this.rootView = rootView;
    this.shimmerSearchAll = shimmerSearchAll;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.component_shimmer_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerSearchAllBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into an error named rootView, instead of a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ShimmerFrameLayout shimmerSearchAll = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerSearchAllBinding((ShimmerFrameLayout) rootView, shimmerSearchAll);
  }
}
