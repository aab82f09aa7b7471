/*
 * Holds typed, final references to the views of the fragment_order_detail layout, so callers can
 * reach them without repeated id lookups. Callers get an instance from inflate, which inflates the
 * layout and can add it to a parent, or from bind, when the view tree already exists; both paths
 * end in bind. bind looks up each expected child id under the root in a fixed order, wraps the two
 * included sub-layouts in their own binding classes, and passes everything to the constructor. If
 * any id is not found, no instance is created and a NullPointerException names the missing
 * resource.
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
 * Every field is final and assigned once in the constructor, so an instance stays tied to the one
 * view tree it was built from; inflating the layout again needs a new binding object.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top view. getRoot returns it, and bind casts the root it is given to
   * LinearLayout, so the layout's outermost element must be a LinearLayout for binding to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ibPaymentOption;

  @NonNull
  public final ImageView ivImageRestoRelated;

  @NonNull
  public final ImageView ivMethodePay;

  @NonNull
  public final ImageView ivMethodePayRetry;

  @NonNull
  public final ImageView ivPayReturn;

  @NonNull
  public final ImageView ivPriceInfo;

  @NonNull
  public final LinearLayout lineInfoMultiresto;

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
  public final LinearLayout lineReviewNReorder;

  @NonNull
  public final LinearLayout lineTimeRetry;

  @NonNull
  public final LinearLayout lineTotalHistory;

  @NonNull
  public final LinearLayout lineTrxMultiresto;

  /**
   * Holds a binding for the included layout under lyt_base_detail_order, not the view itself; the
   * views inside that include are reached through this object's own fields.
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
   * Like lytBaseDetailOrder, holds the binding built on the included view found under lyt_refund,
   * using a binding class from the core module's databinding package.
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

  @NonNull
  public final MaterialButton mbReviewOrder;

  /**
   * Only the list views are held here; this class sets no adapter or layout manager on any of the
   * three RecyclerView fields.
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
  public final TextView tvRestoNameRelated;

  @NonNull
  public final TextView tvSecondsRetry;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHargaUnit;

  @NonNull
  public final TextView tvTotalPayRetry;

  @NonNull
  public final TextView tvTotalPriceRelated;

  /**
   * Typed as plain View, so only View methods such as setVisibility can be used on this and
   * vCrossLine2 without a cast.
   */
  @NonNull
  public final View vCrossLine;

  @NonNull
  public final View vCrossLine2;

  public FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibPaymentOption, @NonNull ImageView ivImageRestoRelated,
      @NonNull ImageView ivMethodePay, @NonNull ImageView ivMethodePayRetry,
      @NonNull ImageView ivPayReturn, @NonNull ImageView ivPriceInfo,
      @NonNull LinearLayout lineInfoMultiresto, @NonNull LinearLayout lineInfoReason,
      @NonNull LinearLayout lineInfoTipDriver, @NonNull LinearLayout lineInfoTotalHemat,
      @NonNull LinearLayout lineMethodePaymentDetail, @NonNull LinearLayout lineMethodeRetry,
      @NonNull LinearLayout lineOngkirHistory, @NonNull LinearLayout linePayment,
      @NonNull LinearLayout lineReviewNReorder, @NonNull LinearLayout lineTimeRetry,
      @NonNull LinearLayout lineTotalHistory, @NonNull LinearLayout lineTrxMultiresto,
      @NonNull FragmentBaseOrderDetailBinding lytBaseDetailOrder,
      @NonNull LinearLayout lytPlatform, @NonNull LinearLayout lytPromoNft,
      @NonNull LinearLayout lytPromoPoint, @NonNull LinearLayout lytPromoPrice,
      @NonNull ComponentInfoRefundPaymentBinding lytRefund, @NonNull LinearLayout lytReturn,
      @NonNull MaterialButton mbBtnDownloadBill, @NonNull MaterialButton mbBtnOrderAgain,
      @NonNull MaterialButton mbBtnSendCs, @NonNull MaterialButton mbBtnSendRetry,
      @NonNull MaterialButton mbReviewOrder, @NonNull RecyclerView rvFeeService,
      @NonNull RecyclerView rvMenuHistory, @NonNull RecyclerView rvRouteHistory,
      @NonNull TextView strikeOngkir, @NonNull TextView tvCancelReason,
      @NonNull TextView tvDatetimeExpired, @NonNull TextView tvFeePlatform,
      @NonNull TextView tvHemat, @NonNull TextView tvHoursRetry, @NonNull TextView tvLabelOngkir,
      @NonNull TextView tvMethodePayRetry, @NonNull TextView tvMethodePaymentHistory,
      @NonNull TextView tvMinutesRetry, @NonNull TextView tvNominalTipDriver,
      @NonNull TextView tvOngkir, @NonNull TextView tvPayReturn, @NonNull TextView tvPromoNft,
      @NonNull TextView tvPromoPoint, @NonNull TextView tvPromoPrice,
      @NonNull TextView tvRestoNameRelated, @NonNull TextView tvSecondsRetry,
      @NonNull TextView tvStrikePrice, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalHargaUnit, @NonNull TextView tvTotalPayRetry,
      @NonNull TextView tvTotalPriceRelated, @NonNull View vCrossLine,
      @NonNull View vCrossLine2) {
    // Each parameter goes to the field of the same name; bind passes arguments by position, so the
    // parameter order must stay in step with the argument list in bind.
    this.rootView = rootView;
    this.ibPaymentOption = ibPaymentOption;
    this.ivImageRestoRelated = ivImageRestoRelated;
    this.ivMethodePay = ivMethodePay;
    this.ivMethodePayRetry = ivMethodePayRetry;
    this.ivPayReturn = ivPayReturn;
    this.ivPriceInfo = ivPriceInfo;
    this.lineInfoMultiresto = lineInfoMultiresto;
    this.lineInfoReason = lineInfoReason;
    this.lineInfoTipDriver = lineInfoTipDriver;
    this.lineInfoTotalHemat = lineInfoTotalHemat;
    this.lineMethodePaymentDetail = lineMethodePaymentDetail;
    this.lineMethodeRetry = lineMethodeRetry;
    this.lineOngkirHistory = lineOngkirHistory;
    this.linePayment = linePayment;
    this.lineReviewNReorder = lineReviewNReorder;
    this.lineTimeRetry = lineTimeRetry;
    this.lineTotalHistory = lineTotalHistory;
    this.lineTrxMultiresto = lineTrxMultiresto;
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
    this.mbReviewOrder = mbReviewOrder;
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
    this.tvRestoNameRelated = tvRestoNameRelated;
    this.tvSecondsRetry = tvSecondsRetry;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTotal = tvTotal;
    this.tvTotalHargaUnit = tvTotalHargaUnit;
    this.tvTotalPayRetry = tvTotalPayRetry;
    this.tvTotalPriceRelated = tvTotalPriceRelated;
    this.vCrossLine = vCrossLine;
    this.vCrossLine2 = vCrossLine2;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the layout type
   * without a cast; it is the same object that bind received as its root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent the inflater has nothing
    // to build the root's layout parameters from, so the root's layout_ attributes are not applied
    // until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and passes parent only so the root's layout
    // parameters are generated from it. In this mode inflate returns the layout's own top view
    // rather than parent, which is what bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly
    // here.
    if (attachToParent) {
      // addView with no index appends the new root as the last child of parent.
      parent.addView(root);
    }
    // bind runs after the add, so when attachToParent is true and an id is missing, the exception
    // is thrown with the root already placed in parent.
    return bind(root);
  }

  /**
   * Accepts a root built by any means, so it also serves trees that did not come from inflate; it
   * inflates nothing and attaches nothing, only looks up and wraps views.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block is an early exit: each break leaves it with id still holding the id that
    // failed. The block is left normally only through its return, so the code after it runs only
    // on failure.
    missingId: {
      // id is set before each lookup, not after, so that when the lookup fails, id names exactly
      // that view for the message below.
      id = R.id.ib_payment_option;
      // findChildViewById is generic and its result is cast to the declared type at this
      // assignment; a view of a different type under this id throws ClassCastException here
      // instead of being reported as missing.
      ImageButton ibPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (ibPaymentOption == null) {
        break missingId;
      }

      id = R.id.iv_image_resto_related;
      ImageView ivImageRestoRelated = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRestoRelated == null) {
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

      id = R.id.iv_price_info;
      ImageView ivPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceInfo == null) {
        break missingId;
      }

      id = R.id.line_info_multiresto;
      LinearLayout lineInfoMultiresto = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoMultiresto == null) {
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

      id = R.id.line_review_n_reorder;
      LinearLayout lineReviewNReorder = ViewBindings.findChildViewById(rootView, id);
      if (lineReviewNReorder == null) {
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

      id = R.id.line_trx_multiresto;
      LinearLayout lineTrxMultiresto = ViewBindings.findChildViewById(rootView, id);
      if (lineTrxMultiresto == null) {
        break missingId;
      }

      id = R.id.lyt_base_detail_order;
      // The included layout is first found as a plain View and must exist like any other child;
      // only then is it handed to its own binding class.
      View lytBaseDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (lytBaseDetailOrder == null) {
        break missingId;
      }
      // Only the nested binding is kept and passed on to the constructor; the raw View found above
      // is not stored in any field.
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
      // Same pattern as lyt_base_detail_order: a plain View lookup, then the included layout's own
      // bind on the result.
      View lytRefund = ViewBindings.findChildViewById(rootView, id);
      if (lytRefund == null) {
        break missingId;
      }
      // This nested binding, not the View, fills the lytRefund slot in the constructor call at the
      // end.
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

      id = R.id.mb_review_order;
      MaterialButton mbReviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (mbReviewOrder == null) {
        break missingId;
      }

      id = R.id.rv_fee_service;
      // From here on the lookups follow the same pattern for list, text and plain views; the order
      // matters only in deciding which id gets reported when several are missing at once.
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

      id = R.id.tv_resto_name_related;
      TextView tvRestoNameRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoNameRelated == null) {
        break missingId;
      }

      id = R.id.tv_seconds_retry;
      TextView tvSecondsRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsRetry == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      // Worked case: if tv_total is absent, every lookup above has already succeeded, id holds
      // R.id.tv_total when the break runs, and the lookups from tv_total_harga_unit onward are
      // never made.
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

      id = R.id.tv_total_price_related;
      TextView tvTotalPriceRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceRelated == null) {
        break missingId;
      }

      id = R.id.v_cross_line;
      View vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      id = R.id.v_cross_line2;
      // Last lookup; once it succeeds every local in the block is non-null and the constructor
      // below can run.
      View vCrossLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine2 == null) {
        break missingId;
      }

      // Arguments go by position in constructor order, with the two nested bindings in the
      // lytBaseDetailOrder and lytRefund slots. The cast to LinearLayout happens here, after all
      // lookups, so a root of another type throws ClassCastException only once every child was
      // found.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, ibPaymentOption,
          ivImageRestoRelated, ivMethodePay, ivMethodePayRetry, ivPayReturn, ivPriceInfo,
          lineInfoMultiresto, lineInfoReason, lineInfoTipDriver, lineInfoTotalHemat,
          lineMethodePaymentDetail, lineMethodeRetry, lineOngkirHistory, linePayment,
          lineReviewNReorder, lineTimeRetry, lineTotalHistory, lineTrxMultiresto,
          binding_lytBaseDetailOrder, lytPlatform, lytPromoNft, lytPromoPoint, lytPromoPrice,
          binding_lytRefund, lytReturn, mbBtnDownloadBill, mbBtnOrderAgain, mbBtnSendCs,
          mbBtnSendRetry, mbReviewOrder, rvFeeService, rvMenuHistory, rvRouteHistory, strikeOngkir,
          tvCancelReason, tvDatetimeExpired, tvFeePlatform, tvHemat, tvHoursRetry, tvLabelOngkir,
          tvMethodePayRetry, tvMethodePaymentHistory, tvMinutesRetry, tvNominalTipDriver, tvOngkir,
          tvPayReturn, tvPromoNft, tvPromoPoint, tvPromoPrice, tvRestoNameRelated, tvSecondsRetry,
          tvStrikePrice, tvTotal, tvTotalHargaUnit, tvTotalPayRetry, tvTotalPriceRelated,
          vCrossLine, vCrossLine2);
    }
    // getResourceName gives the full name in package:type/entry form, so the case traced at
    // tv_total yields a message ending in ":id/tv_total". It throws Resources.NotFoundException if
    // the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves no binding object behind; nothing from the lookups above is stored
    // anywhere, and the caller gets only the message naming the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
