/*
 * Binds the component_shimmer_prepared_order layout, whose root is a ShimmerFrameLayout. inflate
 * creates the tree and passes the root to bind. bind performs no child lookups and stores the root
 * both as rootView and as shimmerPreparedOngoing.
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

public final class ComponentShimmerPreparedOrderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerPreparedOngoing;

  public ComponentShimmerPreparedOrderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerPreparedOngoing) {
    this.rootView = rootView;
    this.shimmerPreparedOngoing = shimmerPreparedOngoing;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerPreparedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerPreparedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when requested, is done by the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_shimmer_prepared_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerPreparedOrderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root view itself rather than a child found by id. A root of any other class
    // throws ClassCastException on this cast.
    ShimmerFrameLayout shimmerPreparedOngoing = (ShimmerFrameLayout) rootView;

    // Both constructor arguments are the same object, so rootView, shimmerPreparedOngoing and
    // getRoot() all refer to one view.
    return new ComponentShimmerPreparedOrderBinding((ShimmerFrameLayout) rootView, shimmerPreparedOngoing);
  }
}
