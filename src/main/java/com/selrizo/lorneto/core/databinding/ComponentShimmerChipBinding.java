/*
 * Wraps the shimmer chip layout, whose root view is itself the shimmer container, so rootView and
 * shimmerChip hold the same object. Both inflate overloads end in bind, which looks up no children
 * and only checks for null and casts.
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

public final class ComponentShimmerChipBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerChip;

  private ComponentShimmerChipBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerChip) {
    this.rootView = rootView;
    this.shimmerChip = shimmerChip;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated shimmer rather than parent, and attaching is done
    // by hand just after, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_shimmer_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The passed view is taken as the shimmer itself, and any other view class throws
    // ClassCastException.
    ShimmerFrameLayout shimmerChip = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerChipBinding((ShimmerFrameLayout) rootView, shimmerChip);
  }
}
