/*
 * Gives typed access to every view in the order-detail layout so callers can use them without
 * their own id lookups. The static inflate methods build the view tree and pass its root to bind.
 * bind looks up each required child by resource id in a fixed order and stops at the first one
 * that is absent. If every view is found, bind hands all references to the constructor; if one is
 * absent, it throws instead. Two of the lookups return whole included layouts, and these are
 * wrapped in their own binding objects rather than stored as plain views.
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
import com.lorneto.food.databinding.ComponentCheckoutLabelInfoBinding;

/**
 * Holds only final references set once in the constructor, so an instance shows exactly the views
 * present when bind ran. Inflating again gives a new instance over a new view tree; it never
 * updates an old one.
 */
public final class FragmentOrderDetailMultirestoBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout. It is the top of the tree that getRoot
   * hands back and that a fragment or activity attaches.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their layout ids, and bind looks them up in that
   * same order. A new view added to the layout fits in by that order here, in the constructor and
   * in bind.
   */
  @NonNull
  public final ImageButton ibPaymentOption;

  /**
   * A binding object rather than a View: the included layout's own children are reached through
   * this object's fields, and its root view through that binding's own getRoot.
   */
  @NonNull
  public final ComponentCheckoutLabelInfoBinding infoAdditionalFee;

  @NonNull
  public final ImageView ivBackOrderDetail;

  @NonNull
  public final ImageView ivChatDriver;

  @NonNull
  public final ImageView ivMethodePay;

  @NonNull
  public final ImageView ivMethodePayRetry;

  @NonNull
  public final ImageView ivOrderHistory;

  @NonNull
  public final ImageView ivPriceInfo;

  /**
   * The line and lyt fields are container rows, not content. Callers can show or hide a whole
   * group, such as a promo or retry row, by changing the visibility of one of these containers.
   */
  @NonNull
  public final LinearLayout lineInfoDriver;

  @NonNull
  public final LinearLayout lineInfoReason;

  @NonNull
  public final LinearLayout lineInfoTipDriver;

  @NonNull
  public final LinearLayout lineMethodePayment;

  @NonNull
  public final LinearLayout lineMethodePaymentDetail;

  @NonNull
  public final LinearLayout lineMethodeRetry;

  @NonNull
  public final LinearLayout linePayment;

  @NonNull
  public final LinearLayout lineTimeRetry;

  @NonNull
  public final LinearLayout lytPlatform;

  @NonNull
  public final LinearLayout lytPromoNft;

  @NonNull
  public final LinearLayout lytPromoPoint;

  @NonNull
  public final LinearLayout lytPromoPrice;

  /**
   * Like infoAdditionalFee, a nested binding for an included layout found under the lyt_refund id,
   * not a plain LinearLayout.
   */
  @NonNull
  public final ComponentInfoRefundPaymentBinding lytRefund;

  @NonNull
  public final MaterialButton mbBtnDownloadBill;

  @NonNull
  public final MaterialButton mbBtnSendCs;

  @NonNull
  public final MaterialButton mbBtnSendRetry;

  @NonNull
  public final MaterialButton mbJenisLayanan;

  /**
   * The three lists are stored as found. No adapter or layout manager is set here, so callers must
   * attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvFeeService;

  @NonNull
  public final RecyclerView rvMenuHistory;

  @NonNull
  public final RecyclerView rvRouteHistory;

  /**
   * The remaining fields are plain TextViews whose text is set by callers. Nothing here sets text,
   * formats amounts or applies styles such as strike-through.
   */
  @NonNull
  public final TextView strikeOngkir;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvDateTimeHistory;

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
  public final TextView tvNameDriverHistory;

  @NonNull
  public final TextView tvNominalTipDriver;

  @NonNull
  public final TextView tvOngkir;

  @NonNull
  public final TextView tvOrderIdHistory;

  @NonNull
  public final TextView tvPromoNft;

  @NonNull
  public final TextView tvPromoPoint;

  @NonNull
  public final TextView tvPromoPrice;

  @NonNull
  public final TextView tvSecondsRetry;

  @NonNull
  public final TextView tvSpecDriverHistory;

  @NonNull
  public final TextView tvStatusOrderHistory;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHargaUnit;

  @NonNull
  public final TextView tvTotalPayRetry;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Assigns each argument to its field and does nothing else: no lookup, no null check. Callers
   * must pass views from one tree in this exact order. Many neighbouring parameters share a type,
   * such as the run of TextViews, so two swapped arguments still compile and only show up when
   * text lands in the wrong view.
   */
  public FragmentOrderDetailMultirestoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibPaymentOption, @NonNull ComponentCheckoutLabelInfoBinding infoAdditionalFee,
      @NonNull ImageView ivBackOrderDetail, @NonNull ImageView ivChatDriver,
      @NonNull ImageView ivMethodePay, @NonNull ImageView ivMethodePayRetry,
      @NonNull ImageView ivOrderHistory, @NonNull ImageView ivPriceInfo,
      @NonNull LinearLayout lineInfoDriver, @NonNull LinearLayout lineInfoReason,
      @NonNull LinearLayout lineInfoTipDriver, @NonNull LinearLayout lineMethodePayment,
      @NonNull LinearLayout lineMethodePaymentDetail, @NonNull LinearLayout lineMethodeRetry,
      @NonNull LinearLayout linePayment, @NonNull LinearLayout lineTimeRetry,
      @NonNull LinearLayout lytPlatform, @NonNull LinearLayout lytPromoNft,
      @NonNull LinearLayout lytPromoPoint, @NonNull LinearLayout lytPromoPrice,
      @NonNull ComponentInfoRefundPaymentBinding lytRefund,
      @NonNull MaterialButton mbBtnDownloadBill, @NonNull MaterialButton mbBtnSendCs,
      @NonNull MaterialButton mbBtnSendRetry, @NonNull MaterialButton mbJenisLayanan,
      @NonNull RecyclerView rvFeeService, @NonNull RecyclerView rvMenuHistory,
      @NonNull RecyclerView rvRouteHistory, @NonNull TextView strikeOngkir,
      @NonNull TextView tvCancelReason, @NonNull TextView tvDateTimeHistory,
      @NonNull TextView tvDatetimeExpired, @NonNull TextView tvFeePlatform,
      @NonNull TextView tvHemat, @NonNull TextView tvHoursRetry, @NonNull TextView tvLabelOngkir,
      @NonNull TextView tvMethodePayRetry, @NonNull TextView tvMethodePaymentHistory,
      @NonNull TextView tvMinutesRetry, @NonNull TextView tvNameDriverHistory,
      @NonNull TextView tvNominalTipDriver, @NonNull TextView tvOngkir,
      @NonNull TextView tvOrderIdHistory, @NonNull TextView tvPromoNft,
      @NonNull TextView tvPromoPoint, @NonNull TextView tvPromoPrice,
      @NonNull TextView tvSecondsRetry, @NonNull TextView tvSpecDriverHistory,
      @NonNull TextView tvStatusOrderHistory, @NonNull TextView tvStrikePrice,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalHargaUnit,
      @NonNull TextView tvTotalPayRetry, @NonNull TextView tvTotalPayment) {
    // Assignment order does not matter, as nothing reads one field while another is being set.
    this.rootView = rootView;
    this.ibPaymentOption = ibPaymentOption;
    this.infoAdditionalFee = infoAdditionalFee;
    this.ivBackOrderDetail = ivBackOrderDetail;
    this.ivChatDriver = ivChatDriver;
    this.ivMethodePay = ivMethodePay;
    this.ivMethodePayRetry = ivMethodePayRetry;
    this.ivOrderHistory = ivOrderHistory;
    this.ivPriceInfo = ivPriceInfo;
    this.lineInfoDriver = lineInfoDriver;
    this.lineInfoReason = lineInfoReason;
    this.lineInfoTipDriver = lineInfoTipDriver;
    this.lineMethodePayment = lineMethodePayment;
    this.lineMethodePaymentDetail = lineMethodePaymentDetail;
    this.lineMethodeRetry = lineMethodeRetry;
    this.linePayment = linePayment;
    this.lineTimeRetry = lineTimeRetry;
    this.lytPlatform = lytPlatform;
    this.lytPromoNft = lytPromoNft;
    this.lytPromoPoint = lytPromoPoint;
    this.lytPromoPrice = lytPromoPrice;
    this.lytRefund = lytRefund;
    this.mbBtnDownloadBill = mbBtnDownloadBill;
    this.mbBtnSendCs = mbBtnSendCs;
    this.mbBtnSendRetry = mbBtnSendRetry;
    this.mbJenisLayanan = mbJenisLayanan;
    this.rvFeeService = rvFeeService;
    this.rvMenuHistory = rvMenuHistory;
    this.rvRouteHistory = rvRouteHistory;
    this.strikeOngkir = strikeOngkir;
    this.tvCancelReason = tvCancelReason;
    this.tvDateTimeHistory = tvDateTimeHistory;
    this.tvDatetimeExpired = tvDatetimeExpired;
    this.tvFeePlatform = tvFeePlatform;
    this.tvHemat = tvHemat;
    this.tvHoursRetry = tvHoursRetry;
    this.tvLabelOngkir = tvLabelOngkir;
    this.tvMethodePayRetry = tvMethodePayRetry;
    this.tvMethodePaymentHistory = tvMethodePaymentHistory;
    this.tvMinutesRetry = tvMinutesRetry;
    this.tvNameDriverHistory = tvNameDriverHistory;
    this.tvNominalTipDriver = tvNominalTipDriver;
    this.tvOngkir = tvOngkir;
    this.tvOrderIdHistory = tvOrderIdHistory;
    this.tvPromoNft = tvPromoNft;
    this.tvPromoPoint = tvPromoPoint;
    this.tvPromoPrice = tvPromoPrice;
    this.tvSecondsRetry = tvSecondsRetry;
    this.tvSpecDriverHistory = tvSpecDriverHistory;
    this.tvStatusOrderHistory = tvStatusOrderHistory;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTotal = tvTotal;
    this.tvTotalHargaUnit = tvTotalHargaUnit;
    this.tvTotalPayRetry = tvTotalPayRetry;
    this.tvTotalPayment = tvTotalPayment;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root. Each call returns the same
   * instance, so a caller may fetch it more than once without creating views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and no attach. With no parent,
   * LayoutInflater cannot build layout params for the root, so the root's layout_ attributes have
   * no effect until a container later adds it with its own params.
   */
  @NonNull
  public static FragmentOrderDetailMultirestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. If attachToParent is true, parent must be non-null,
   * because addView is called on it directly. With attachToParent false, parent is used only to
   * build the root's layout params.
   */
  @NonNull
  public static FragmentOrderDetailMultirestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. When
    // LayoutInflater attaches, it returns the parent rather than the new root, and bind needs the
    // layout root itself.
    View root = inflater.inflate(R.layout.fragment_order_detail_multiresto, parent, false);
    // Attaching after inflation gives the same on-screen result as letting the inflater attach,
    // but the local root still refers to the new layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after any attach means a lookup failure throws while the view is already in the
    // parent. The caller then holds a parent that contains an unbound child.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a LinearLayout, since the constructor
   * call casts it. The cast is reached only after every lookup succeeds, so a wrong root with the
   * right children fails with ClassCastException, while a wrong root missing children fails with
   * the missing-id exception.
   */
  @NonNull
  public static FragmentOrderDetailMultirestoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // A labelled block used as a single error exit. Every break jumps past the return at the
    // block's end to the code that builds the message, so the only way out of the block without
    // throwing is the full constructor call.
    missingId: {
      id = R.id.ib_payment_option;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // The result is typed by assignment, so a view with this id but of an unrelated class fails
      // with ClassCastException, not with the missing-id message.
      ImageButton ibPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (ibPaymentOption == null) {
        // Lookups run one after another and stop at the first failure. If both tv_ongkir and
        // tv_total were absent, the message would name only tv_ongkir, because it comes first, and
        // tv_total would never be looked up.
        break missingId;
      }

      id = R.id.info_additional_fee;
      // Found as a plain View because only its presence is checked here. Its type is left to the
      // nested binding, which treats it as the root of the included layout.
      View infoAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (infoAdditionalFee == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always gets a real view. The
      // wrapping sits between lookups, so a failure inside the nested bind happens before any
      // later id in this method is checked.
      ComponentCheckoutLabelInfoBinding binding_infoAdditionalFee = ComponentCheckoutLabelInfoBinding.bind(infoAdditionalFee);

      id = R.id.iv_back_order_detail;
      ImageView ivBackOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOrderDetail == null) {
        break missingId;
      }

      id = R.id.iv_chat_driver;
      ImageView ivChatDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivChatDriver == null) {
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

      id = R.id.iv_order_history;
      ImageView ivOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHistory == null) {
        break missingId;
      }

      id = R.id.iv_price_info;
      ImageView ivPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceInfo == null) {
        break missingId;
      }

      id = R.id.line_info_driver;
      LinearLayout lineInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDriver == null) {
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

      id = R.id.line_methode_payment;
      LinearLayout lineMethodePayment = ViewBindings.findChildViewById(rootView, id);
      if (lineMethodePayment == null) {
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
      // Same pattern as info_additional_fee: presence is checked first, then the included layout
      // is wrapped by its own binding.
      View lytRefund = ViewBindings.findChildViewById(rootView, id);
      if (lytRefund == null) {
        break missingId;
      }
      // The bare lytRefund view is not kept. Only the wrapper reaches the constructor, so callers
      // reach the included root through that binding.
      ComponentInfoRefundPaymentBinding binding_lytRefund = ComponentInfoRefundPaymentBinding.bind(lytRefund);

      id = R.id.mb_btn_download_bill;
      MaterialButton mbBtnDownloadBill = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnDownloadBill == null) {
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

      id = R.id.mb_jenis_layanan;
      MaterialButton mbJenisLayanan = ViewBindings.findChildViewById(rootView, id);
      if (mbJenisLayanan == null) {
        break missingId;
      }

      id = R.id.rv_fee_service;
      // Found like any other view. Finding it does not prove it has a usable adapter or size, only
      // that a RecyclerView with this id is in the tree.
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
      // From here on every lookup is a TextView, still in alphabetical id order. A new text view
      // belongs at its sorted place so that lookup order and constructor order keep matching.
      TextView strikeOngkir = ViewBindings.findChildViewById(rootView, id);
      if (strikeOngkir == null) {
        break missingId;
      }

      id = R.id.tv_cancel_reason;
      TextView tvCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_date_time_history;
      TextView tvDateTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeHistory == null) {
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

      id = R.id.tv_name_driver_history;
      TextView tvNameDriverHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDriverHistory == null) {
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

      id = R.id.tv_order_id_history;
      TextView tvOrderIdHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdHistory == null) {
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

      id = R.id.tv_spec_driver_history;
      TextView tvSpecDriverHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecDriverHistory == null) {
        break missingId;
      }

      id = R.id.tv_status_order_history;
      TextView tvStatusOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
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

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. Each argument sits in the same position as its
      // constructor parameter, and the two nested bindings go in where the field types expect
      // binding objects, not the raw views.
      return new FragmentOrderDetailMultirestoBinding((LinearLayout) rootView, ibPaymentOption,
          binding_infoAdditionalFee, ivBackOrderDetail, ivChatDriver, ivMethodePay,
          ivMethodePayRetry, ivOrderHistory, ivPriceInfo, lineInfoDriver, lineInfoReason,
          lineInfoTipDriver, lineMethodePayment, lineMethodePaymentDetail, lineMethodeRetry,
          linePayment, lineTimeRetry, lytPlatform, lytPromoNft, lytPromoPoint, lytPromoPrice,
          binding_lytRefund, mbBtnDownloadBill, mbBtnSendCs, mbBtnSendRetry, mbJenisLayanan,
          rvFeeService, rvMenuHistory, rvRouteHistory, strikeOngkir, tvCancelReason,
          tvDateTimeHistory, tvDatetimeExpired, tvFeePlatform, tvHemat, tvHoursRetry,
          tvLabelOngkir, tvMethodePayRetry, tvMethodePaymentHistory, tvMinutesRetry,
          tvNameDriverHistory, tvNominalTipDriver, tvOngkir, tvOrderIdHistory, tvPromoNft,
          tvPromoPoint, tvPromoPrice, tvSecondsRetry, tvSpecDriverHistory, tvStatusOrderHistory,
          tvStrikePrice, tvTotal, tvTotalHargaUnit, tvTotalPayRetry, tvTotalPayment);
    }
    // Runs only after a break, when id still holds the last value tried, which is the first
    // missing view. getResourceName turns that integer into its readable package, type and entry
    // name, so the message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resolved id name appended.
    // Callers that catch failures from bind must catch this type, as it is the only error this
    // method throws for an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
