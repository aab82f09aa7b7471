/*
 * Binds the widget_checkout_subscribe layout to typed, final view references through the same
 * inflate-then-bind flow. The inflate methods create the view tree and pass its root to bind. bind
 * looks up each required view by id and either builds the binding or throws with the resource name
 * of the first id it could not find. The root must be a LinearLayout and is kept both as rootView
 * and as lineSubsRide.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.lorneto.ride.R;
import com.lorneto.ride.R.ViewIds;

public final class WidgetCheckoutSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPaymentMethode;

  @NonNull
  public final LinearLayout linePayment;

  @NonNull
  public final LinearLayout linePaymentMethode;

  /**
   * Filled by bind with the root view itself, not by an id lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout lineSubsRide;

  @NonNull
  public final MaterialButton mbSendSubs;

  /**
   * Bound without an adapter or layout manager; both are left to the caller.
   */
  @NonNull
  public final RecyclerView rvSubplan;

  @NonNull
  public final ShimmerFrameLayout sflPaymentMethode;

  @NonNull
  public final TextView tvHargaCoret;

  @NonNull
  public final TextView tvHargaPokok;

  @NonNull
  public final TextView tvLessPayment;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitlePlan;

  /**
   * Assigns each reference without checks; bind is the path that guarantees every argument is
   * present.
   */
  public WidgetCheckoutSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPaymentMethode, @NonNull LinearLayout linePayment,
      @NonNull LinearLayout linePaymentMethode, @NonNull LinearLayout lineSubsRide,
      @NonNull MaterialButton mbSendSubs, @NonNull RecyclerView rvSubplan,
      @NonNull ShimmerFrameLayout sflPaymentMethode, @NonNull TextView tvHargaCoret,
      @NonNull TextView tvHargaPokok, @NonNull TextView tvLessPayment, @NonNull TextView tvPrice,
      @NonNull TextView tvTitlePlan) {
    this.rootView = rootView;
    this.ivPaymentMethode = ivPaymentMethode;
    this.linePayment = linePayment;
    this.linePaymentMethode = linePaymentMethode;
    this.lineSubsRide = lineSubsRide;
    this.mbSendSubs = mbSendSubs;
    this.rvSubplan = rvSubplan;
    this.sflPaymentMethode = sflPaymentMethode;
    this.tvHargaCoret = tvHargaCoret;
    this.tvHargaPokok = tvHargaPokok;
    this.tvLessPayment = tvLessPayment;
    this.tvPrice = tvPrice;
    this.tvTitlePlan = tvTitlePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCheckoutSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root; passing parent
    // still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.widget_checkout_subscribe, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCheckoutSubscribeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.iv_payment_methode;
      ImageView ivPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethode == null) {
        break missingId;
      }

      id = ViewIds.line_payment;
      LinearLayout linePayment = ViewBindings.findChildViewById(rootView, id);
      if (linePayment == null) {
        break missingId;
      }

      id = ViewIds.line_payment_methode;
      LinearLayout linePaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (linePaymentMethode == null) {
        break missingId;
      }

      // No lookup for the root, so id keeps line_payment_methode's value; a root of another class
      // fails with ClassCastException instead of the missing-view error.
      LinearLayout lineSubsRide = (LinearLayout) rootView;

      id = ViewIds.mb_send_subs;
      MaterialButton mbSendSubs = ViewBindings.findChildViewById(rootView, id);
      if (mbSendSubs == null) {
        break missingId;
      }

      id = ViewIds.rv_subplan;
      RecyclerView rvSubplan = ViewBindings.findChildViewById(rootView, id);
      if (rvSubplan == null) {
        break missingId;
      }

      id = ViewIds.sfl_payment_methode;
      ShimmerFrameLayout sflPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (sflPaymentMethode == null) {
        break missingId;
      }

      id = ViewIds.tv_harga_coret;
      TextView tvHargaCoret = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaCoret == null) {
        break missingId;
      }

      id = ViewIds.tv_harga_pokok;
      TextView tvHargaPokok = ViewBindings.findChildViewById(rootView, id);
      if (tvHargaPokok == null) {
        break missingId;
      }

      id = ViewIds.tv_less_payment;
      TextView tvLessPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLessPayment == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_title_plan;
      TextView tvTitlePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlan == null) {
        break missingId;
      }

      // Reached only after all eleven id lookups have succeeded.
      return new WidgetCheckoutSubscribeBinding((LinearLayout) rootView, ivPaymentMethode,
          linePayment, linePaymentMethode, lineSubsRide, mbSendSubs, rvSubplan, sflPaymentMethode,
          tvHargaCoret, tvHargaPokok, tvLessPayment, tvPrice, tvTitlePlan);
    }
    // For example, if tv_price is absent, id still holds its value and the message ends with that
    // id's resource name, such as package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
