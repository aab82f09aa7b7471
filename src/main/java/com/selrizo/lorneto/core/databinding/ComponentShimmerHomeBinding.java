/*
 * Wraps the home shimmer layout, where the root is the shimmer container and shimmerHome is simply
 * a second reference to that root. Inflation goes through bind, which checks only for null and
 * casts, with no id lookup.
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

public final class ComponentShimmerHomeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerHome;

  private ComponentShimmerHomeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerHome) {
    this.rootView = rootView;
    this.shimmerHome = shimmerHome;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the shimmer root itself, and parent, if given, only
    // lends layout params; attaching is left to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_shimmer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerHomeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child to find, the root is cast directly, so a root of any other class fails here
    // with ClassCastException.
    ShimmerFrameLayout shimmerHome = (ShimmerFrameLayout) rootView;

    return new ComponentShimmerHomeBinding((ShimmerFrameLayout) rootView, shimmerHome);
  }
}
