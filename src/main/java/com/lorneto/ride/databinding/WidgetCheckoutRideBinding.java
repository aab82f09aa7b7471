/*
 * Binds the widget_checkout_ride layout to typed, final view references, so callers can reach its
 * views without repeated lookups. Callers either use one of the inflate methods, which create the
 * view tree and pass its root to bind, or pass an already inflated view straight to bind. bind
 * finds every required view by resource id in a fixed order. It builds the binding only when all
 * of them are present; otherwise it throws an exception naming the first id it could not find. The
 * root must be a LinearLayout, and it is stored twice, as rootView and as lineRideCheckout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorneto.ride.R;
import com.lorneto.ride.R.ViewIds;

/**
 * Instances only hold references: every field is final and set once by the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class WidgetCheckoutRideBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind passes this same object as lineRideCheckout,
   * so when built through bind both fields refer to one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnCheckout;

  @NonNull
  public final ConstraintLayout clPaymentMethode;

  @NonNull
  public final LinearLayout clPoint;

  @NonNull
  public final MaterialCardView cvLytPromo;

  @NonNull
  public final MaterialCardView cvRide;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView icPaymentMethod;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView ivCheckApplyPromo;

  @NonNull
  public final ImageView ivCheckAutoredeem;

  @NonNull
  public final ImageView ivCheckCoret;

  @NonNull
  public final ImageView ivService;

  /**
   * Not looked up by id: bind fills it with the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout lineRideCheckout;

  @NonNull
  public final ConstraintLayout lytBottom;

  @NonNull
  public final ConstraintLayout lytView;

  /**
   * The three shimmer containers are found like any other view; nothing in this class starts or
   * stops their animation.
   */
  @NonNull
  public final ShimmerFrameLayout sflCodePromoOpen;

  @NonNull
  public final ShimmerFrameLayout sflPaymentMethode;

  @NonNull
  public final ShimmerFrameLayout sflVehicleMethode;

  /**
   * The two switches are exposed as MaterialSwitch; reading their checked state or listening for
   * changes is left to the caller.
   */
  @NonNull
  public final MaterialSwitch swApplyPoint;

  @NonNull
  public final MaterialSwitch swSilentMode;

  @NonNull
  public final TextView tvAlertBonusPoin;

  @NonNull
  public final TextView tvBonusPoin;

  @NonNull
  public final TextView tvEstTime;

  @NonNull
  public final TextView tvGrandPrice;

  @NonNull
  public final TextView tvInfoSilentMode;

  @NonNull
  public final TextView tvOngkir;

  @NonNull
  public final TextView tvOngkirCoret;

  @NonNull
  public final TextView tvPesanSekarang;

  @NonNull
  public final TextView tvPotonganSaldo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvSaldoPoin;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSubPromo;

  @NonNull
  public final TextView tvTitlePay;

  public WidgetCheckoutRideBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnCheckout, @NonNull ConstraintLayout clPaymentMethode,
      @NonNull LinearLayout clPoint, @NonNull MaterialCardView cvLytPromo,
      @NonNull MaterialCardView cvRide, @NonNull ImageView icClear,
      @NonNull ImageView icPaymentMethod, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView ivCheckApplyPromo, @NonNull ImageView ivCheckAutoredeem,
      @NonNull ImageView ivCheckCoret, @NonNull ImageView ivService,
      @NonNull LinearLayout lineRideCheckout, @NonNull ConstraintLayout lytBottom,
      @NonNull ConstraintLayout lytView, @NonNull ShimmerFrameLayout sflCodePromoOpen,
      @NonNull ShimmerFrameLayout sflPaymentMethode, @NonNull ShimmerFrameLayout sflVehicleMethode,
      @NonNull MaterialSwitch swApplyPoint, @NonNull MaterialSwitch swSilentMode,
      @NonNull TextView tvAlertBonusPoin, @NonNull TextView tvBonusPoin,
      @NonNull TextView tvEstTime, @NonNull TextView tvGrandPrice,
      @NonNull TextView tvInfoSilentMode, @NonNull TextView tvOngkir,
      @NonNull TextView tvOngkirCoret, @NonNull TextView tvPesanSekarang,
      @NonNull TextView tvPotonganSaldo, @NonNull TextView tvPrice, @NonNull TextView tvPromo,
      @NonNull TextView tvSaldoPoin, @NonNull TextView tvService, @NonNull TextView tvSubPromo,
      @NonNull TextView tvTitlePay) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.clPaymentMethode = clPaymentMethode;
    this.clPoint = clPoint;
    this.cvLytPromo = cvLytPromo;
    this.cvRide = cvRide;
    this.icClear = icClear;
    this.icPaymentMethod = icPaymentMethod;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.ivCheckApplyPromo = ivCheckApplyPromo;
    this.ivCheckAutoredeem = ivCheckAutoredeem;
    this.ivCheckCoret = ivCheckCoret;
    this.ivService = ivService;
    this.lineRideCheckout = lineRideCheckout;
    this.lytBottom = lytBottom;
    this.lytView = lytView;
    this.sflCodePromoOpen = sflCodePromoOpen;
    this.sflPaymentMethode = sflPaymentMethode;
    this.sflVehicleMethode = sflVehicleMethode;
    this.swApplyPoint = swApplyPoint;
    this.swSilentMode = swSilentMode;
    this.tvAlertBonusPoin = tvAlertBonusPoin;
    this.tvBonusPoin = tvBonusPoin;
    this.tvEstTime = tvEstTime;
    this.tvGrandPrice = tvGrandPrice;
    this.tvInfoSilentMode = tvInfoSilentMode;
    this.tvOngkir = tvOngkir;
    this.tvOngkirCoret = tvOngkirCoret;
    this.tvPesanSekarang = tvPesanSekarang;
    this.tvPotonganSaldo = tvPotonganSaldo;
    this.tvPrice = tvPrice;
    this.tvPromo = tvPromo;
    this.tvSaldoPoin = tvSaldoPoin;
    this.tvService = tvService;
    this.tvSubPromo = tvSubPromo;
    this.tvTitlePay = tvTitlePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckoutRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCheckoutRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent; the parent is still passed so the root receives layout params that suit it.
    View root = inflater.inflate(R.layout.widget_checkout_ride, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks a required view fails here whether or not it
    // was attached.
    return bind(root);
  }

  @NonNull
  public static WidgetCheckoutRideBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each search so that after a
    // break it names exactly the view that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor call, and the block can only be left normally through its final return.
    missingId: {
      id = ViewIds.btn_checkout;
      // findChildViewById returns null when no view under rootView carries the id; its generic
      // result is cast to the declared type, so a view with the right id but a different class
      // fails with ClassCastException here instead of returning null.
      MaterialCardView btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = ViewIds.cl_payment_methode;
      ConstraintLayout clPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentMethode == null) {
        break missingId;
      }

      id = ViewIds.cl_point;
      LinearLayout clPoint = ViewBindings.findChildViewById(rootView, id);
      if (clPoint == null) {
        break missingId;
      }

      id = ViewIds.cv_lyt_promo;
      MaterialCardView cvLytPromo = ViewBindings.findChildViewById(rootView, id);
      if (cvLytPromo == null) {
        break missingId;
      }

      id = ViewIds.cv_ride;
      MaterialCardView cvRide = ViewBindings.findChildViewById(rootView, id);
      if (cvRide == null) {
        break missingId;
      }

      id = ViewIds.ic_clear;
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = ViewIds.ic_payment_method;
      ImageView icPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (icPaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ViewIds.iv_check_apply_promo;
      ImageView ivCheckApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckApplyPromo == null) {
        break missingId;
      }

      id = ViewIds.iv_check_autoredeem;
      ImageView ivCheckAutoredeem = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAutoredeem == null) {
        break missingId;
      }

      id = ViewIds.iv_check_coret;
      ImageView ivCheckCoret = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCoret == null) {
        break missingId;
      }

      id = ViewIds.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      // The root is used directly, with no id lookup, so id still holds iv_service's id; a root
      // that is not a LinearLayout fails with ClassCastException rather than with the missing-view
      // error.
      LinearLayout lineRideCheckout = (LinearLayout) rootView;

      id = ViewIds.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = ViewIds.lyt_view;
      ConstraintLayout lytView = ViewBindings.findChildViewById(rootView, id);
      if (lytView == null) {
        break missingId;
      }

      id = ViewIds.sfl_code_promo_open;
      ShimmerFrameLayout sflCodePromoOpen = ViewBindings.findChildViewById(rootView, id);
      if (sflCodePromoOpen == null) {
        break missingId;
      }

      id = ViewIds.sfl_payment_methode;
      ShimmerFrameLayout sflPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (sflPaymentMethode == null) {
        break missingId;
      }

      id = ViewIds.sfl_vehicle_methode;
      ShimmerFrameLayout sflVehicleMethode = ViewBindings.findChildViewById(rootView, id);
      if (sflVehicleMethode == null) {
        break missingId;
      }

      id = ViewIds.sw_apply_point;
      MaterialSwitch swApplyPoint = ViewBindings.findChildViewById(rootView, id);
      if (swApplyPoint == null) {
        break missingId;
      }

      id = ViewIds.sw_silent_mode;
      MaterialSwitch swSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (swSilentMode == null) {
        break missingId;
      }

      id = ViewIds.tv_alert_bonus_poin;
      TextView tvAlertBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertBonusPoin == null) {
        break missingId;
      }

      id = ViewIds.tv_bonus_poin;
      TextView tvBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoin == null) {
        break missingId;
      }

      id = ViewIds.tv_est_time;
      TextView tvEstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTime == null) {
        break missingId;
      }

      id = ViewIds.tv_grand_price;
      TextView tvGrandPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_info_silent_mode;
      TextView tvInfoSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSilentMode == null) {
        break missingId;
      }

      id = ViewIds.tv_ongkir;
      TextView tvOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkir == null) {
        break missingId;
      }

      id = ViewIds.tv_ongkir_coret;
      TextView tvOngkirCoret = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkirCoret == null) {
        break missingId;
      }

      id = ViewIds.tv_pesan_sekarang;
      TextView tvPesanSekarang = ViewBindings.findChildViewById(rootView, id);
      if (tvPesanSekarang == null) {
        break missingId;
      }

      id = ViewIds.tv_potongan_saldo;
      TextView tvPotonganSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvPotonganSaldo == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = ViewIds.tv_saldo_poin;
      TextView tvSaldoPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoPoin == null) {
        break missingId;
      }

      id = ViewIds.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_promo;
      TextView tvSubPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPromo == null) {
        break missingId;
      }

      id = ViewIds.tv_title_pay;
      TextView tvTitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePay == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view; rootView and lineRideCheckout
      // receive the same object.
      return new WidgetCheckoutRideBinding((LinearLayout) rootView, btnCheckout, clPaymentMethode,
          clPoint, cvLytPromo, cvRide, icClear, icPaymentMethod, icon1, icon2, ivCheckApplyPromo,
          ivCheckAutoredeem, ivCheckCoret, ivService, lineRideCheckout, lytBottom, lytView,
          sflCodePromoOpen, sflPaymentMethode, sflVehicleMethode, swApplyPoint, swSilentMode,
          tvAlertBonusPoin, tvBonusPoin, tvEstTime, tvGrandPrice, tvInfoSilentMode, tvOngkir,
          tvOngkirCoret, tvPesanSekarang, tvPotonganSaldo, tvPrice, tvPromo, tvSaldoPoin, tvService,
          tvSubPromo, tvTitlePay);
    }
    // Turns the numeric id into its full resource name, for example package:id/tv_ongkir when the
    // tv_ongkir lookup was the one that failed, so the message names the view instead of a number;
    // the label and this String may share a name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break; any
    // later missing views show up only after this one is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
