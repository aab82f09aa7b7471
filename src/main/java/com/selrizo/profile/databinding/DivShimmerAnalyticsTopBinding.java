/*
 * Binds the div_shimmer_analytics_top layout, whose root is a ShimmerFrameLayout holding one
 * required ShapeableImageView. Besides inflate, DivChartBinding.bind calls bind directly on the
 * root of the included incShimmerTop view. So any tree passed in must have that root type and
 * contain sivShimmerIcon.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class DivShimmerAnalyticsTopBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView sivShimmerIcon;

  public DivShimmerAnalyticsTopBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView sivShimmerIcon) {
    this.rootView = rootView;
    this.sivShimmerIcon = sivShimmerIcon;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivShimmerAnalyticsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivShimmerAnalyticsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding to it follows when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.div_shimmer_analytics_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivShimmerAnalyticsTopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // With a single required child, a failure here always reports sivShimmerIcon. When reached
    // from DivChartBinding, this exception replaces that caller's own missing-id message.
    missingId: {
      id = R.id.sivShimmerIcon;
      ShapeableImageView sivShimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sivShimmerIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ShimmerFrameLayout.
      return new DivShimmerAnalyticsTopBinding((ShimmerFrameLayout) rootView, sivShimmerIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
