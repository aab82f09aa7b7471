/*
 * Holds typed references to the views of the fragment_order_detail_shop layout so callers can
 * reach them without repeated id lookups. Callers get an instance either through an inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind directly on
 * a view tree already inflated from that layout. bind resolves every required id under the root,
 * wraps two included sub-layouts in their own binding classes, and hands all results to the
 * constructor in one call. The instance keeps no state beyond these final references.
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
 * Every field is final and set once by the constructor; nothing here changes visibility, text or
 * adapters, so all behaviour on these views lives in the code that uses the binding.
 */
public final class FragmentOrderDetailShopBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the inflated root to LinearLayout, so the layout's
   * root element must be one or bind fails with a ClassCastException.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageButton ibPaymentOption;

  @NonNull
  public final ImageView ivMethodePay;

  @NonNull
  public final ImageView ivMethodePayRetry;

  @NonNull
  public final ImageView ivPayReturn;

  @NonNull
  public final LinearLayout lineInfoReason;

  @NonNull
  public final LinearLayout lineInfoTipDriver;

  @NonNull
  public final LinearLayout lineInfoTotalHemat;

  @NonNull
  public final LinearLayout lineMethodePaymentDetail;

  @NonNull
  public final LinearLayout lineMethodeRetry;

  @NonNull
  public final LinearLayout lineOngkirHistory;

  @NonNull
  public final LinearLayout linePayment;

  @NonNull
  public final LinearLayout lineTimeRetry;

  @NonNull
  public final LinearLayout lineTotalHistory;

  /**
   * A binding of an included sub-layout, not a view; its inner views are reached through this
   * object's own fields, and its root is the view found under lyt_base_detail_order.
   */
  @NonNull
  public final FragmentBaseOrderDetailBinding lytBaseDetailOrder;

  @NonNull
  public final LinearLayout lytPlatform;

  @NonNull
  public final LinearLayout lytPromoNft;

  @NonNull
  public final LinearLayout lytPromoPoint;

  @NonNull
  public final LinearLayout lytPromoPrice;

  /**
   * A binding class from the core module's databinding package, built from the view with id
   * lyt_refund; its fields are defined in that class, not here.
   */
  @NonNull
  public final ComponentInfoRefundPaymentBinding lytRefund;

  @NonNull
  public final LinearLayout lytReturn;

  @NonNull
  public final MaterialButton mbBtnDownloadBill;

  @NonNull
  public final MaterialButton mbBtnOrderAgain;

  @NonNull
  public final MaterialButton mbBtnSendCs;

  @NonNull
  public final MaterialButton mbBtnSendRetry;

  /**
   * Only the RecyclerView references are stored; no adapter or layout manager is attached here, so
   * the caller must set both before these lists show anything.
   */
  @NonNull
  public final RecyclerView rvFeeService;

  @NonNull
  public final RecyclerView rvMenuHistory;

  @NonNull
  public final RecyclerView rvRouteHistory;

  @NonNull
  public final TextView strikeOngkir;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvDatetimeExpired;

  @NonNull
  public final TextView tvFeePlatform;

  @NonNull
  public final TextView tvHemat;

  /**
   * tvHoursRetry, tvMinutesRetry and tvSecondsRetry are three separate TextViews, so any time
   * shown across them is split and set by the caller; this class does no formatting.
   */
  @NonNull
  public final TextView tvHoursRetry;

  @NonNull
  public final TextView tvLabelOngkir;

  @NonNull
  public final TextView tvMethodePayRetry;

  @NonNull
  public final TextView tvMethodePaymentHistory;

  @NonNull
  public final TextView tvMinutesRetry;

  @NonNull
  public final TextView tvNominalTipDriver;

  @NonNull
  public final TextView tvOngkir;

  @NonNull
  public final TextView tvPayReturn;

  @NonNull
  public final TextView tvPromoNft;

  @NonNull
  public final TextView tvPromoPoint;

  @NonNull
  public final TextView tvPromoPrice;

  @NonNull
  public final TextView tvSecondsRetry;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHargaUnit;

  @NonNull
  public final TextView tvTotalPayRetry;

  /**
   * Declared as plain View, so any view type under v_cross_line satisfies bind; code that needs a
   * specific subclass must cast it itself.
   */
  @NonNull
  public final View vCrossLine;

  @NonNull
  public final View vCrossLine2;

  /**
   * Assigns each argument to the field of the same name without checking for null; bind is the
   * path that guarantees every argument is non-null, so direct callers take on that rule
   * themselves.
   */
  public FragmentOrderDetailShopBinding(LinearLayout rootView, ImageButton ibPaymentOption,
      ImageView ivMethodePay, ImageView ivMethodePayRetry, ImageView ivPayReturn,
      LinearLayout lineInfoReason, LinearLayout lineInfoTipDriver, LinearLayout lineInfoTotalHemat,
      LinearLayout lineMethodePaymentDetail, LinearLayout lineMethodeRetry,
      LinearLayout lineOngkirHistory, LinearLayout linePayment, LinearLayout lineTimeRetry,
      LinearLayout lineTotalHistory, FragmentBaseOrderDetailBinding lytBaseDetailOrder,
      LinearLayout lytPlatform, LinearLayout lytPromoNft, LinearLayout lytPromoPoint,
      LinearLayout lytPromoPrice, ComponentInfoRefundPaymentBinding lytRefund,
      LinearLayout lytReturn, MaterialButton mbBtnDownloadBill, MaterialButton mbBtnOrderAgain,
      MaterialButton mbBtnSendCs, MaterialButton mbBtnSendRetry, RecyclerView rvFeeService,
      RecyclerView rvMenuHistory, RecyclerView rvRouteHistory, TextView strikeOngkir,
      TextView tvCancelReason, TextView tvDatetimeExpired, TextView tvFeePlatform,
      TextView tvHemat, TextView tvHoursRetry, TextView tvLabelOngkir, TextView tvMethodePayRetry,
      TextView tvMethodePaymentHistory, TextView tvMinutesRetry, TextView tvNominalTipDriver,
      TextView tvOngkir, TextView tvPayReturn, TextView tvPromoNft, TextView tvPromoPoint,
      TextView tvPromoPrice, TextView tvSecondsRetry, TextView tvTotal, TextView tvTotalHargaUnit,
      TextView tvTotalPayRetry, View vCrossLine, View vCrossLine2) {
    // The only field whose name differs from its parameter: rootView becomes rootLayout, which
    // getRoot returns.
    this.rootLayout = rootView;
    this.ibPaymentOption = ibPaymentOption;
    this.ivMethodePay = ivMethodePay;
    this.ivMethodePayRetry = ivMethodePayRetry;
    this.ivPayReturn = ivPayReturn;
    this.lineInfoReason = lineInfoReason;
    this.lineInfoTipDriver = lineInfoTipDriver;
    this.lineInfoTotalHemat = lineInfoTotalHemat;
    this.lineMethodePaymentDetail = lineMethodePaymentDetail;
    this.lineMethodeRetry = lineMethodeRetry;
    this.lineOngkirHistory = lineOngkirHistory;
    this.linePayment = linePayment;
    this.lineTimeRetry = lineTimeRetry;
    this.lineTotalHistory = lineTotalHistory;
    this.lytBaseDetailOrder = lytBaseDetailOrder;
    this.lytPlatform = lytPlatform;
    this.lytPromoNft = lytPromoNft;
    this.lytPromoPoint = lytPromoPoint;
    this.lytPromoPrice = lytPromoPrice;
    this.lytRefund = lytRefund;
    this.lytReturn = lytReturn;
    this.mbBtnDownloadBill = mbBtnDownloadBill;
    this.mbBtnOrderAgain = mbBtnOrderAgain;
    this.mbBtnSendCs = mbBtnSendCs;
    this.mbBtnSendRetry = mbBtnSendRetry;
    this.rvFeeService = rvFeeService;
    this.rvMenuHistory = rvMenuHistory;
    this.rvRouteHistory = rvRouteHistory;
    this.strikeOngkir = strikeOngkir;
    this.tvCancelReason = tvCancelReason;
    this.tvDatetimeExpired = tvDatetimeExpired;
    this.tvFeePlatform = tvFeePlatform;
    this.tvHemat = tvHemat;
    this.tvHoursRetry = tvHoursRetry;
    this.tvLabelOngkir = tvLabelOngkir;
    this.tvMethodePayRetry = tvMethodePayRetry;
    this.tvMethodePaymentHistory = tvMethodePaymentHistory;
    this.tvMinutesRetry = tvMinutesRetry;
    this.tvNominalTipDriver = tvNominalTipDriver;
    this.tvOngkir = tvOngkir;
    this.tvPayReturn = tvPayReturn;
    this.tvPromoNft = tvPromoNft;
    this.tvPromoPoint = tvPromoPoint;
    this.tvPromoPrice = tvPromoPrice;
    this.tvSecondsRetry = tvSecondsRetry;
    this.tvTotal = tvTotal;
    this.tvTotalHargaUnit = tvTotalHargaUnit;
    this.tvTotalPayRetry = tvTotalPayRetry;
    this.vCrossLine = vCrossLine;
    this.vCrossLine2 = vCrossLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; it is the view passed to bind, so for an inflated
    // binding it is the top of the inflated layout, never the parent it may be attached to.
    return rootLayout;
  }

  @NonNull
  public static FragmentOrderDetailShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not resolve the root's layout_ attributes against any
    // parent, so those only take effect once the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the inflated root and bind would search the wrong view; parent is still passed so
    // the root's layout params are generated for that parent type.
    View root = inflater.inflate(R.layout.fragment_order_detail_shop, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and bind throws, the inflated view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Expects a view inflated from fragment_order_detail_shop; ViewBindings.findChildViewById
   * searches the views beneath rootView, and the lookups are checked one after another so the
   * first absent id in this order is the one reported.
   */
  @NonNull
  public static FragmentOrderDetailShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // A labeled block used as a single exit: normal flow returns from inside it, and every break
    // lands after it with id still holding the lookup that failed.
    missingId: {
      // id is reassigned before each lookup, which is what makes the error name the correct view.
      // For example, if every view up to tv_fee_platform exists but tv_hemat does not, the break
      // at tv_hemat leaves id equal to R.id.tv_hemat and the later checks never run.
      id = R.id.ib_payment_option;
      ImageButton ibPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (ibPaymentOption == null) {
        break missingId;
      }

      id = R.id.iv_methode_pay;
      ImageView ivMethodePay = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodePay == null) {
        break missingId;
      }

      id = R.id.iv_methode_pay_retry;
      ImageView ivMethodePayRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodePayRetry == null) {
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

      id = R.id.line_info_tip_driver;
      LinearLayout lineInfoTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTipDriver == null) {
        break missingId;
      }

      id = R.id.line_info_total_hemat;
      LinearLayout lineInfoTotalHemat = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTotalHemat == null) {
        break missingId;
      }

      id = R.id.line_methode_payment_detail;
      LinearLayout lineMethodePaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineMethodePaymentDetail == null) {
        break missingId;
      }

      id = R.id.line_methode_retry;
      LinearLayout lineMethodeRetry = ViewBindings.findChildViewById(rootView, id);
      if (lineMethodeRetry == null) {
        break missingId;
      }

      id = R.id.line_ongkir_history;
      LinearLayout lineOngkirHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineOngkirHistory == null) {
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

      id = R.id.line_total_history;
      LinearLayout lineTotalHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineTotalHistory == null) {
        break missingId;
      }

      id = R.id.lyt_base_detail_order;
      // Fetched as a plain View because its typed wrapper comes from the nested binding below,
      // which resolves the included layout's own children.
      View lytBaseDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (lytBaseDetailOrder == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; what it requires
      // of the included layout is decided by that class.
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

      id = R.id.lyt_promo_price;
      LinearLayout lytPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPromoPrice == null) {
        break missingId;
      }

      id = R.id.lyt_refund;
      // Same pattern as the base detail layout: the included view is found as a plain View first
      // and only then wrapped.
      View lytRefund = ViewBindings.findChildViewById(rootView, id);
      if (lytRefund == null) {
        break missingId;
      }
      // Wrapped by the core module's binding class, whose bind decides what the refund sub-layout
      // must contain.
      ComponentInfoRefundPaymentBinding binding_lytRefund = ComponentInfoRefundPaymentBinding.bind(lytRefund);

      id = R.id.lyt_return;
      LinearLayout lytReturn = ViewBindings.findChildViewById(rootView, id);
      if (lytReturn == null) {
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

      id = R.id.rv_fee_service;
      RecyclerView rvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeService == null) {
        break missingId;
      }

      id = R.id.rv_menu_history;
      RecyclerView rvMenuHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuHistory == null) {
        break missingId;
      }

      id = R.id.rv_route_history;
      RecyclerView rvRouteHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteHistory == null) {
        break missingId;
      }

      id = R.id.strike_ongkir;
      TextView strikeOngkir = ViewBindings.findChildViewById(rootView, id);
      if (strikeOngkir == null) {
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

      id = R.id.tv_fee_platform;
      TextView tvFeePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePlatform == null) {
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

      id = R.id.tv_label_ongkir;
      TextView tvLabelOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOngkir == null) {
        break missingId;
      }

      id = R.id.tv_methode_pay_retry;
      TextView tvMethodePayRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodePayRetry == null) {
        break missingId;
      }

      id = R.id.tv_methode_payment_history;
      TextView tvMethodePaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodePaymentHistory == null) {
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

      id = R.id.tv_ongkir;
      TextView tvOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkir == null) {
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

      id = R.id.tv_promo_price;
      TextView tvPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoPrice == null) {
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

      id = R.id.tv_total_harga_unit;
      TextView tvTotalHargaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHargaUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_pay_retry;
      TextView tvTotalPayRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayRetry == null) {
        break missingId;
      }

      id = R.id.v_cross_line;
      // v_cross_line and v_cross_line2 are the last two checks; any earlier missing view stops
      // bind before they are looked up.
      View vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      id = R.id.v_cross_line2;
      View vCrossLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly: most are TextView or LinearLayout, so a swapped pair would still
      // compile but put each view in the other's field. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentOrderDetailShopBinding((LinearLayout) rootView, ibPaymentOption,
          ivMethodePay, ivMethodePayRetry, ivPayReturn, lineInfoReason, lineInfoTipDriver,
          lineInfoTotalHemat, lineMethodePaymentDetail, lineMethodeRetry, lineOngkirHistory,
          linePayment, lineTimeRetry, lineTotalHistory, binding_lytBaseDetailOrder, lytPlatform,
          lytPromoNft, lytPromoPoint, lytPromoPrice, binding_lytRefund, lytReturn, mbBtnDownloadBill,
          mbBtnOrderAgain, mbBtnSendCs, mbBtnSendRetry, rvFeeService, rvMenuHistory, rvRouteHistory,
          strikeOngkir, tvCancelReason, tvDatetimeExpired, tvFeePlatform, tvHemat, tvHoursRetry,
          tvLabelOngkir, tvMethodePayRetry, tvMethodePaymentHistory, tvMinutesRetry, tvNominalTipDriver,
          tvOngkir, tvPayReturn, tvPromoNft, tvPromoPoint, tvPromoPrice, tvSecondsRetry, tvTotal,
          tvTotalHargaUnit, tvTotalPayRetry, vCrossLine, vCrossLine2);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so
    // the tv_hemat example yields a name ending in id/tv_hemat; it throws
    // Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so a layout missing a required view
    // fails here at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
