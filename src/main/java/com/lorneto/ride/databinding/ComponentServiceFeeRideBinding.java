/*
 * Holds typed references to a LinearLayout root and the three TextViews of the
 * component_service_fee_ride layout. There are two ways to get an instance: inflate builds the
 * view tree and hands it to bind, or bind is called directly on a view inflated elsewhere. bind
 * looks up each child by ID and stops at the first one it cannot find, so any binding it returns
 * has all four references set.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class ComponentServiceFeeRideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFeeService;

  @NonNull
  public final TextView tvServiceFeeInfo;

  @NonNull
  public final TextView tvTitleFee;

  /**
   * Stores the views as given without checking them; only bind confirms they came from one layout.
   */
  public ComponentServiceFeeRideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeeService, @NonNull TextView tvServiceFeeInfo,
      @NonNull TextView tvTitleFee) {
    this.rootView = rootView;
    this.tvFeeService = tvFeeService;
    this.tvServiceFeeInfo = tvServiceFeeInfo;
    this.tvTitleFee = tvTitleFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentServiceFeeRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentServiceFeeRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to addView below. When attachToParent is true, parent must be non-null, or addView has
    // nothing to call on.
    View root = inflater.inflate(R.layout.component_service_fee_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentServiceFeeRideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order written and break at the first null. If tv_fee_service and
    // tv_title_fee are both missing, the message names tv_fee_service.
    missingId: {
      id = R.id.tv_fee_service;
      TextView tvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeService == null) {
        break missingId;
      }

      id = R.id.tv_service_fee_info;
      TextView tvServiceFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_fee;
      TextView tvTitleFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFee == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ComponentServiceFeeRideBinding((LinearLayout) rootView, tvFeeService,
          tvServiceFeeInfo, tvTitleFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
