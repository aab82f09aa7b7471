/*
 * Binds the div_shimmer_chart layout, which exposes only its ShimmerFrameLayout root. bind
 * therefore checks for null and casts, with no child lookups.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.profile.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DivShimmerChartBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public DivShimmerChartBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivShimmerChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivShimmerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.div_shimmer_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivShimmerChartBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. This check makes a null argument fail
    // with a NullPointerException whose message is "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShimmerFrameLayout.
    return new DivShimmerChartBinding((ShimmerFrameLayout) rootView);
  }
}
