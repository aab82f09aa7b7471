/*
 * Gives typed, named access to the views of the fragment_order_detail_ride layout, so callers
 * don't have to search by ID themselves. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up each required child by ID, wraps two included sub-layouts
 * in their own binding types, and passes everything to the constructor, which only stores the
 * references in final fields. Once built, the object holds fixed references to one view tree, and
 * getRoot returns that tree's top LinearLayout. If any required view is absent, bind throws rather
 * than returning a partly filled object.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.databinding.ComponentInfoRefundPaymentBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so that code handling bindings generically can reach the root through
 * getRoot. Every field is final and set once in the constructor, so each new inflation of the
 * layout needs a new binding object.
 */
public final class  FragmentOrderDetailRideBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind fills this by casting its argument to LinearLayout, so the
   * layout's root element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibPaymentOption;

  @NonNull
  public final ImageView ivMethodePay;

  @NonNull
  public final ImageView ivPayReturn;

  @NonNull
  public final LinearLayout lineInfoReason;

  @NonNull
  public final LinearLayout lineInfoSilentMode;

  @NonNull
  public final LinearLayout lineInfoTipDriver;

  @NonNull
  public final LinearLayout linePayment;

  @NonNull
  public final LinearLayout lineTimeRetry;

  /**
   * Holds the binding of the included sub-layout rather than its View. The included layout's views
   * are reached through this object's own fields.
   */
  @NonNull
  public final FragmentBaseOrderDetailBinding lytBaseDetailOrder;

  @NonNull
  public final LinearLayout lytPlatform;

  @NonNull
  public final LinearLayout lytPromoNft;

  @NonNull
  public final LinearLayout lytPromoPoint;

  /**
   * Also a nested binding. It is built from the view with ID lyt_refund by
   * ComponentInfoRefundPaymentBinding.bind, a type from the core module's databinding package.
   */
  @NonNull
  public final ComponentInfoRefundPaymentBinding lytRefund;

  @NonNull
  public final LinearLayout lytReturn;

  @NonNull
  public final LinearLayout lytService;

  @NonNull
  public final MaterialButton mbBtnDownloadBill;

  @NonNull
  public final MaterialButton mbBtnOrderAgain;

  @NonNull
  public final MaterialButton mbBtnSendCs;

  @NonNull
  public final MaterialButton mbBtnSendRetry;

  @NonNull
  public final RecyclerView rvRouteHistory;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvDatetimeExpired;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeePlatform;

  @NonNull
  public final TextView tvFeeService;

  @NonNull
  public final TextView tvHemat;

  @NonNull
  public final TextView tvHoursRetry;

  @NonNull
  public final TextView tvMinutesRetry;

  @NonNull
  public final TextView tvNominalTipDriver;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayReturn;

  @NonNull
  public final TextView tvPromoNft;

  @NonNull
  public final TextView tvPromoPoint;

  @NonNull
  public final TextView tvSecondsRetry;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vCrossLine;

  @NonNull
  public final View vCrossLine2;

  public FragmentOrderDetailRideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibPaymentOption, @NonNull ImageView ivMethodePay,
      @NonNull ImageView ivPayReturn, @NonNull LinearLayout lineInfoReason,
      @NonNull LinearLayout lineInfoSilentMode, @NonNull LinearLayout lineInfoTipDriver,
      @NonNull LinearLayout linePayment, @NonNull LinearLayout lineTimeRetry,
      @NonNull FragmentBaseOrderDetailBinding lytBaseDetailOrder,
      @NonNull LinearLayout lytPlatform, @NonNull LinearLayout lytPromoNft,
      @NonNull LinearLayout lytPromoPoint, @NonNull ComponentInfoRefundPaymentBinding lytRefund,
      @NonNull LinearLayout lytReturn, @NonNull LinearLayout lytService,
      @NonNull MaterialButton mbBtnDownloadBill, @NonNull MaterialButton mbBtnOrderAgain,
      @NonNull MaterialButton mbBtnSendCs, @NonNull MaterialButton mbBtnSendRetry,
      @NonNull RecyclerView rvRouteHistory, @NonNull TextView tvCancelReason,
      @NonNull TextView tvDatetimeExpired, @NonNull TextView tvFee, @NonNull TextView tvFeePlatform,
      @NonNull TextView tvFeeService, @NonNull TextView tvHemat, @NonNull TextView tvHoursRetry,
      @NonNull TextView tvMinutesRetry, @NonNull TextView tvNominalTipDriver,
      @NonNull TextView tvPayDesc, @NonNull TextView tvPayReturn, @NonNull TextView tvPromoNft,
      @NonNull TextView tvPromoPoint, @NonNull TextView tvSecondsRetry, @NonNull TextView tvTotal,
      @NonNull View vCrossLine, @NonNull View vCrossLine2) {
    this.rootView = rootView;
    this.ibPaymentOption = ibPaymentOption;
    this.ivMethodePay = ivMethodePay;
    this.ivPayReturn = ivPayReturn;
    this.lineInfoReason = lineInfoReason;
    this.lineInfoSilentMode = lineInfoSilentMode;
    this.lineInfoTipDriver = lineInfoTipDriver;
    this.linePayment = linePayment;
    this.lineTimeRetry = lineTimeRetry;
    this.lytBaseDetailOrder = lytBaseDetailOrder;
    this.lytPlatform = lytPlatform;
    this.lytPromoNft = lytPromoNft;
    this.lytPromoPoint = lytPromoPoint;
    this.lytRefund = lytRefund;
    this.lytReturn = lytReturn;
    this.lytService = lytService;
    this.mbBtnDownloadBill = mbBtnDownloadBill;
    this.mbBtnOrderAgain = mbBtnOrderAgain;
    this.mbBtnSendCs = mbBtnSendCs;
    this.mbBtnSendRetry = mbBtnSendRetry;
    this.rvRouteHistory = rvRouteHistory;
    this.tvCancelReason = tvCancelReason;
    this.tvDatetimeExpired = tvDatetimeExpired;
    this.tvFee = tvFee;
    this.tvFeePlatform = tvFeePlatform;
    this.tvFeeService = tvFeeService;
    this.tvHemat = tvHemat;
    this.tvHoursRetry = tvHoursRetry;
    this.tvMinutesRetry = tvMinutesRetry;
    this.tvNominalTipDriver = tvNominalTipDriver;
    this.tvPayDesc = tvPayDesc;
    this.tvPayReturn = tvPayReturn;
    this.tvPromoNft = tvPromoNft;
    this.tvPromoPoint = tvPromoPoint;
    this.tvSecondsRetry = tvSecondsRetry;
    this.tvTotal = tvTotal;
    this.vCrossLine = vCrossLine;
    this.vCrossLine2 = vCrossLine2;
  }

  /**
   * Returns the same LinearLayout instance on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * resolved against a container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentOrderDetailRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentOrderDetailRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than the parent. The parent is still used to build layout parameters for that root. Adding
    // the view by hand afterwards keeps the value handed to bind as the layout root.
    View root = inflater.inflate(R.layout.fragment_order_detail_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  /**
   * Works on a tree that has already been inflated, such as a view handed over from elsewhere. It
   * creates no views and attaches nothing. The lookups run in a fixed order, and the first one
   * that finds nothing ends the search.
   */
  @NonNull
  public static FragmentOrderDetailRideBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a plain break and
    // land at the error reporting below; reaching the return means every lookup succeeded. For
    // example, if both tv_fee and tv_total are missing, tv_fee is checked first, so the exception
    // names only tv_fee.
    missingId: {
      id = R.id.ib_payment_option;
      // findChildViewById searches rootView's children for the ID and returns null when none
      // matches. The result is assigned to the declared type without an explicit check, so a view
      // of a different class under this ID throws ClassCastException here.
      ImageButton ibPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (ibPaymentOption == null) {
        break missingId;
      }

      id = R.id.iv_methode_pay;
      ImageView ivMethodePay = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodePay == null) {
        break missingId;
      }

      id = R.id.iv_pay_return;
      ImageView ivPayReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivPayReturn == null) {
        break missingId;
      }

      id = R.id.line_info_reason;
      LinearLayout lineInfoReason = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoReason == null) {
        break missingId;
      }

      id = R.id.line_info_silent_mode;
      LinearLayout lineInfoSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoSilentMode == null) {
        break missingId;
      }

      id = R.id.line_info_tip_driver;
      LinearLayout lineInfoTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTipDriver == null) {
        break missingId;
      }

      id = R.id.line_payment;
      LinearLayout linePayment = ViewBindings.findChildViewById(rootView, id);
      if (linePayment == null) {
        break missingId;
      }

      id = R.id.line_time_retry;
      LinearLayout lineTimeRetry = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeRetry == null) {
        break missingId;
      }

      id = R.id.lyt_base_detail_order;
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View lytBaseDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (lytBaseDetailOrder == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind, for example for a view missing inside the
      // included layout, leaves this method here, before the remaining lookups run.
      FragmentBaseOrderDetailBinding binding_lytBaseDetailOrder = FragmentBaseOrderDetailBinding.bind(lytBaseDetailOrder);

      id = R.id.lyt_platform;
      LinearLayout lytPlatform = ViewBindings.findChildViewById(rootView, id);
      if (lytPlatform == null) {
        break missingId;
      }

      id = R.id.lyt_promo_nft;
      LinearLayout lytPromoNft = ViewBindings.findChildViewById(rootView, id);
      if (lytPromoNft == null) {
        break missingId;
      }

      id = R.id.lyt_promo_point;
      LinearLayout lytPromoPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytPromoPoint == null) {
        break missingId;
      }

      id = R.id.lyt_refund;
      // Same pattern as lytBaseDetailOrder: the view is found as a plain View and then wrapped by
      // its own binding type.
      View lytRefund = ViewBindings.findChildViewById(rootView, id);
      if (lytRefund == null) {
        break missingId;
      }
      ComponentInfoRefundPaymentBinding binding_lytRefund = ComponentInfoRefundPaymentBinding.bind(lytRefund);

      id = R.id.lyt_return;
      LinearLayout lytReturn = ViewBindings.findChildViewById(rootView, id);
      if (lytReturn == null) {
        break missingId;
      }

      id = R.id.lyt_service;
      LinearLayout lytService = ViewBindings.findChildViewById(rootView, id);
      if (lytService == null) {
        break missingId;
      }

      id = R.id.mb_btn_download_bill;
      MaterialButton mbBtnDownloadBill = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnDownloadBill == null) {
        break missingId;
      }

      id = R.id.mb_btn_order_again;
      MaterialButton mbBtnOrderAgain = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnOrderAgain == null) {
        break missingId;
      }

      id = R.id.mb_btn_send_cs;
      MaterialButton mbBtnSendCs = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSendCs == null) {
        break missingId;
      }

      id = R.id.mb_btn_send_retry;
      MaterialButton mbBtnSendRetry = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSendRetry == null) {
        break missingId;
      }

      id = R.id.rv_route_history;
      RecyclerView rvRouteHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteHistory == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_datetime_expired;
      TextView tvDatetimeExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetimeExpired == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_platform;
      TextView tvFeePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePlatform == null) {
        break missingId;
      }

      id = R.id.tv_fee_service;
      TextView tvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeService == null) {
        break missingId;
      }

      id = R.id.tv_hemat;
      TextView tvHemat = ViewBindings.findChildViewById(rootView, id);
      if (tvHemat == null) {
        break missingId;
      }

      id = R.id.tv_hours_retry;
      TextView tvHoursRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursRetry == null) {
        break missingId;
      }

      id = R.id.tv_minutes_retry;
      TextView tvMinutesRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesRetry == null) {
        break missingId;
      }

      id = R.id.tv_nominal_tip_driver;
      TextView tvNominalTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalTipDriver == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_return;
      TextView tvPayReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvPayReturn == null) {
        break missingId;
      }

      id = R.id.tv_promo_nft;
      TextView tvPromoNft = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoNft == null) {
        break missingId;
      }

      id = R.id.tv_promo_point;
      TextView tvPromoPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoPoint == null) {
        break missingId;
      }

      id = R.id.tv_seconds_retry;
      TextView tvSecondsRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsRetry == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Held as a plain View, so only View methods such as setVisibility are available on it
      // without a cast.
      id = R.id.v_cross_line;
      View vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      id = R.id.v_cross_line2;
      View vCrossLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine2 == null) {
        break missingId;
      }

      // Passes the wrapped binding objects, not the raw included views, in the two nested
      // positions. The argument order must match the constructor's parameter order: many
      // neighbouring arguments share a type, such as the TextViews and LinearLayouts, so swapping
      // two of them would still compile but bind the wrong views.
      return new FragmentOrderDetailRideBinding((LinearLayout) rootView, ibPaymentOption,
          ivMethodePay, ivPayReturn, lineInfoReason, lineInfoSilentMode, lineInfoTipDriver,
          linePayment, lineTimeRetry, binding_lytBaseDetailOrder, lytPlatform, lytPromoNft,
          lytPromoPoint, binding_lytRefund, lytReturn, lytService, mbBtnDownloadBill,
          mbBtnOrderAgain, mbBtnSendCs, mbBtnSendRetry, rvRouteHistory, tvCancelReason,
          tvDatetimeExpired, tvFee, tvFeePlatform, tvFeeService, tvHemat, tvHoursRetry,
          tvMinutesRetry, tvNominalTipDriver, tvPayDesc, tvPayReturn, tvPromoNft, tvPromoPoint,
          tvSecondsRetry, tvTotal, vCrossLine, vCrossLine2);
    }
    // id still holds the ID of the lookup that failed, so only the first missing view is named, in
    // the lookup order above. getResourceName gives the package:type/entry form, for example
    // "com.selrizo.lorneto:id/tv_total".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the full resource name, so
    // the failure appears at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
