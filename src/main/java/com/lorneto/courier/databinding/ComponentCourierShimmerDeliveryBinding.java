/*
 * Wraps the component_courier_shimmer_delivery layout, whose root is itself the ShimmerFrameLayout
 * exposed as sflPickup. There are no child lookups: bind only checks the root for null and casts
 * it, so rootView and sflPickup end up as the same object.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.courier.R;

public final class ComponentCourierShimmerDeliveryBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout sflPickup;

  public ComponentCourierShimmerDeliveryBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout sflPickup) {
    this.rootView = rootView;
    this.sflPickup = sflPickup;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCourierShimmerDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierShimmerDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_courier_shimmer_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierShimmerDeliveryBinding bind(@NonNull View rootView) {
    // Checked at run time because @NonNull is only an annotation and does not stop a null argument
    // from arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sflPickup is the root view cast, not a child found by id; a root that is not a
    // ShimmerFrameLayout throws ClassCastException here.
    ShimmerFrameLayout sflPickup = (ShimmerFrameLayout) rootView;

    return new ComponentCourierShimmerDeliveryBinding((ShimmerFrameLayout) rootView, sflPickup);
  }
}
