/*
 * Wraps the component_shimmer_order_active layout, whose root is itself the shimmer view, so the
 * binding needs no child lookups.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.history.R;

public final class ComponentShimmerOrderActiveBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Points to the same object as rootView, because bind passes the one view for both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOrderActive;

  public ComponentShimmerOrderActiveBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerOrderActive) {
    this.rootView = rootView;
    this.shimmerOrderActive = shimmerOrderActive;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerOrderActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerOrderActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the shimmer root itself; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_shimmer_order_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerOrderActiveBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup runs that would fail first; null gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
          throw new NullPointerException("rootView");
        }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerOrderActive = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerOrderActiveBinding((ShimmerFrameLayout) rootView, shimmerOrderActive
        );
  }
}
