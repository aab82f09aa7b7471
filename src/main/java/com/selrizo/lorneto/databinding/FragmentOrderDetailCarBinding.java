/*
 * Holds direct, typed references to every required child of the car order-detail layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind on a view tree they already have. bind looks up each
 * child by id in a fixed order and wraps the two included sections in their own binding objects.
 * It then hands everything to the constructor, or throws naming the first id it could not find.
 * All fields are final and set once, so a binding reflects the tree it was bound to and never
 * re-queries it.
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
 * One instance belongs to one inflated view tree; binding the same layout again produces a new
 * instance rather than updating this one.
 */
public final class FragmentOrderDetailCarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it so callers can attach or
   * return it as the fragment's view.
   */
  @NonNull
  public final LinearLayout rootLayout;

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
   * A nested binding rather than a View: the included base order-detail section is bound
   * separately, and its own children are reached through this object's fields.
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
   * Also a nested binding, built from the view with id lyt_refund; reach the refund section's
   * children through it rather than searching from the root.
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

  /**
   * Hours, minutes and seconds sit in three separate TextViews; nothing in this class formats or
   * fills their text.
   */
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

  /**
   * Typed only as View because it is used as a plain view; no subtype methods are available
   * through this field.
   */
  @NonNull
  public final View vCrossLine;

  public FragmentOrderDetailCarBinding(@NonNull LinearLayout rootLayout,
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
      @NonNull View vCrossLine) {
    this.rootLayout = rootLayout;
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
  }

  /**
   * Satisfies the ViewBinding contract with the narrower LinearLayout return type, which is the
   * same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has no parent to build LayoutParams from, so the layout_
   * attributes on the root are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentOrderDetailCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root itself; with true it would
    // return parent, and bind would then search the wrong tree. parent is still passed so the root
    // gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_order_detail_car, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding, so if bind throws, the inflated root stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout. The cast happens only after all 36 lookups
   * succeed, so a wrong root type surfaces as a ClassCastException rather than a missing-id error.
   */
  @NonNull
  public static FragmentOrderDetailCarBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    // A labeled block acts as a single exit for failure: each break skips the return and falls
    // through to the error path with id still holding the lookup that failed. For example, if only
    // iv_methode_pay is absent, id is set to that value, the lookup returns null, the break fires,
    // and the message names iv_methode_pay.
    missingId: {
      id = R.id.ib_payment_option;
      // A null result means no view with this id exists under rootView. The generic return type
      // lets the result be assigned without a cast, but a view of an unrelated class would throw
      // ClassCastException at this assignment.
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
      // Fetched as a plain View because it is only handed to the nested bind below, which expects
      // the included layout's own root.
      View lytBaseDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (lytBaseDetailOrder == null) {
        break missingId;
      }
      // The nested bind runs immediately and throws its own exception for any child missing inside
      // the included section, before any later id in this method is checked.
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
      View lytRefund = ViewBindings.findChildViewById(rootView, id);
      if (lytRefund == null) {
        break missingId;
      }
      // Same pattern as the base section: a failure inside the refund component is reported by
      // ComponentInfoRefundPaymentBinding.bind, not by the code at the end of this method.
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

      // Last of the 36 required lookups; reaching the return below means every lookup found a view
      // and both nested bindings were built.
      id = R.id.v_cross_line;
      View vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share the
      // type TextView or LinearLayout, so swapping two of them still compiles but wires the wrong
      // view to a field.
      return new FragmentOrderDetailCarBinding((LinearLayout) rootView, ibPaymentOption,
          ivMethodePay, ivPayReturn, lineInfoReason, lineInfoSilentMode, lineInfoTipDriver,
          linePayment, lineTimeRetry, binding_lytBaseDetailOrder, lytPlatform, lytPromoNft,
          lytPromoPoint, binding_lytRefund, lytReturn, lytService, mbBtnDownloadBill,
          mbBtnOrderAgain, mbBtnSendCs, mbBtnSendRetry, rvRouteHistory, tvCancelReason,
          tvDatetimeExpired, tvFee, tvFeePlatform, tvFeeService, tvHemat, tvHoursRetry,
          tvMinutesRetry, tvNominalTipDriver, tvPayDesc, tvPayReturn, tvPromoNft, tvPromoPoint,
          tvSecondsRetry, tvTotal, vCrossLine);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // e.g. ending in ":id/tv_fee". It throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers that guard inflation must catch
    // that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
