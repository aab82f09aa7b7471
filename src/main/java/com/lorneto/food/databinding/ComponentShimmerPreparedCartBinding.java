/*
 * Binds the component_shimmer_prepared_cart layout: inflate builds it and calls bind, which finds
 * two required children by id and then reuses the ShimmerFrameLayout root as the third bound view.
 * The root is stored twice, in rootView and shimmerPreparedOrder, so both name one object. A
 * missing child stops binding with a NullPointerException naming its id.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorneto.food.R;

public final class ComponentShimmerPreparedCartBinding implements ViewBinding {
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiWaitingOrder;

  @NonNull
  public final LinearLayout lineStateTime;

  @NonNull
  public final ShimmerFrameLayout shimmerPreparedOrder;

  public ComponentShimmerPreparedCartBinding(ShimmerFrameLayout rootView,
      CircularProgressIndicator cpiWaitingOrder, LinearLayout lineStateTime,
      ShimmerFrameLayout shimmerPreparedOrder) {
    this.rootView = rootView;
    this.cpiWaitingOrder = cpiWaitingOrder;
    this.lineStateTime = lineStateTime;
    this.shimmerPreparedOrder = shimmerPreparedOrder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerPreparedCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerPreparedCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. addView attaches, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_shimmer_prepared_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerPreparedCartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child;
    // cpi_waiting_order is checked before line_state_time.
    missingId: {
      id = R.ViewIds.cpi_waiting_order;
      CircularProgressIndicator cpiWaitingOrder = ViewBindings.findChildViewById(rootView, id);
      if (cpiWaitingOrder == null) {
        break missingId;
      }

      id = R.ViewIds.line_state_time;
      LinearLayout lineStateTime = ViewBindings.findChildViewById(rootView, id);
      if (lineStateTime == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so it must be a ShimmerFrameLayout or a
      // ClassCastException follows, even after both children were found.
      ShimmerFrameLayout shimmerPreparedOrder = (ShimmerFrameLayout) rootView;

      return new ComponentShimmerPreparedCartBinding((ShimmerFrameLayout) rootView, cpiWaitingOrder,
          lineStateTime, shimmerPreparedOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
