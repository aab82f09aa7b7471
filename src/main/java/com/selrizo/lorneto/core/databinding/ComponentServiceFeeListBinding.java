/*
 * Inflates or wraps the service fee list layout and exposes typed references to its info icon and
 * its two text views. Both inflate overloads end in bind, which looks up each required child by id
 * and stops at the first one absent, so a caller gets either a fully filled holder or an
 * exception. The fields are set once in the private constructor and never reassigned.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class ComponentServiceFeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivServiceFeeInfo;

  @NonNull
  public final TextView tvFeeService;

  @NonNull
  public final TextView tvTitleFee;

  private ComponentServiceFeeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivServiceFeeInfo, @NonNull TextView tvFeeService,
      @NonNull TextView tvTitleFee) {
    this.rootView = rootView;
    this.ivServiceFeeInfo = ivServiceFeeInfo;
    this.tvFeeService = tvFeeService;
    this.tvTitleFee = tvTitleFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentServiceFeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params, so layout attributes on
    // the root that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentServiceFeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, and still lets
    // a non-null parent supply layout params; attaching happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_service_fee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentServiceFeeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_service_fee_info;
      ImageView ivServiceFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_fee_service;
      TextView tvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeService == null) {
        break missingId;
      }

      id = R.id.tv_title_fee;
      TextView tvTitleFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFee == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view of any other class throws
      // ClassCastException here.
      return new ComponentServiceFeeListBinding((LinearLayout) rootView, ivServiceFeeInfo,
          tvFeeService, tvTitleFee);
    }
    // If tv_title_fee alone is missing, id still holds R.id.tv_title_fee, and the message carries
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
