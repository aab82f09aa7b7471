/*
 * Connects the views of the courier order-detail layout to typed final fields, so callers reach
 * each view without looking it up by id again. Either inflate overload has LayoutInflater build
 * the tree from R.layout.fragment_order_detail_courier and then passes the resulting root to bind.
 * bind looks up every required child by id in a fixed order and hands the results to the
 * constructor, which stores them. Two entries, the base order-detail block and the refund block,
 * are wrapped in their own binding objects by calling that binding's bind on the view found for
 * their id. If any id is not found, bind stops at that id and throws NullPointerException naming
 * the resource, so every binding that bind returns has every field set.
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
 * Instances normally come from inflate or bind. The public constructor checks nothing and stores
 * whatever views it is given, so a binding built by hand carries no guarantee that its fields
 * belong to one layout.
 */
public final class FragmentOrderDetailCourierBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind obtains it by casting the view it was given
     * to LinearLayout, so the root element of the layout must be a LinearLayout.
     */
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton ibPaymentOption;

    @NonNull
    public final ImageView ivMethodePay;

    @NonNull
    public final ImageView ivPayReturn;

    @NonNull
    public final ImageView ivServiceFeeInfo;

    @NonNull
    public final LinearLayout lineInfoReason;

    @NonNull
    public final LinearLayout lineInfoTipDriver;

    @NonNull
    public final LinearLayout lineMethodePaymentDetail;

    @NonNull
    public final LinearLayout linePayment;

    @NonNull
    public final LinearLayout lineTimeRetry;

    @NonNull
    public final LinearLayout lineTotalHistory;

    /**
     * A nested binding rather than a view. Its own fields reach the views inside the included
     * block, and it is built by FragmentBaseOrderDetailBinding.bind from the view with id
     * lyt_base_detail_order.
     */
    @NonNull
    public final FragmentBaseOrderDetailBinding lytBaseDetailOrder;

    @NonNull
    public final LinearLayout lytPromoPoint;

    /**
     * Also a nested binding, built by ComponentInfoRefundPaymentBinding.bind from the view with id
     * lyt_refund. Views inside that block are reached through its fields, not through this class.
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

    /**
     * Only the reference is held here. This class sets no adapter or layout manager on the list,
     * so the caller must set them before it shows anything.
     */
    @NonNull
    public final RecyclerView rvLocationOrderHistory;

    @NonNull
    public final TextView tvBonusPoint;

    @NonNull
    public final TextView tvCancelReason;

    @NonNull
    public final TextView tvDatetimeExpired;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvFeeService;

    @NonNull
    public final TextView tvHoursRetry;

    @NonNull
    public final TextView tvLabelOngkir;

    @NonNull
    public final TextView tvMethodePaymentHistory;

    @NonNull
    public final TextView tvMinutesRetry;

    @NonNull
    public final TextView tvNominalTipDriver;

    @NonNull
    public final TextView tvPayReturn;

    @NonNull
    public final TextView tvRvCollapse;

    @NonNull
    public final TextView tvSecondsRetry;

    @NonNull
    public final TextView tvTitlePromo;

    @NonNull
    public final TextView tvTotal;

    /**
     * Declared as plain View, so a view of any type carrying the id v_cross_line satisfies the
     * lookup. The same holds for vCrossLine2.
     */
    @NonNull
    public final View vCrossLine;

    @NonNull
    public final View vCrossLine2;

    /**
     * Stores each argument unchanged in the field of the same name. The parameter order must match
     * the call at the end of bind exactly. Many neighbouring parameters share a type, fifteen of
     * them TextView and nine LinearLayout besides the root, so swapping two of them would still
     * compile but would wire a field to the wrong view.
     */
    public FragmentOrderDetailCourierBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibPaymentOption, @NonNull ImageView ivMethodePay,
            @NonNull ImageView ivPayReturn, @NonNull ImageView ivServiceFeeInfo,
            @NonNull LinearLayout lineInfoReason, @NonNull LinearLayout lineInfoTipDriver,
            @NonNull LinearLayout lineMethodePaymentDetail, @NonNull LinearLayout linePayment,
            @NonNull LinearLayout lineTimeRetry, @NonNull LinearLayout lineTotalHistory,
            @NonNull FragmentBaseOrderDetailBinding lytBaseDetailOrder,
            @NonNull LinearLayout lytPromoPoint, @NonNull ComponentInfoRefundPaymentBinding lytRefund,
            @NonNull LinearLayout lytReturn, @NonNull LinearLayout lytService,
            @NonNull MaterialButton mbBtnDownloadBill, @NonNull MaterialButton mbBtnOrderAgain,
            @NonNull MaterialButton mbBtnSendCs, @NonNull MaterialButton mbBtnSendRetry,
            @NonNull RecyclerView rvLocationOrderHistory, @NonNull TextView tvBonusPoint,
            @NonNull TextView tvCancelReason, @NonNull TextView tvDatetimeExpired,
            @NonNull TextView tvFee, @NonNull TextView tvFeeService, @NonNull TextView tvHoursRetry,
            @NonNull TextView tvLabelOngkir, @NonNull TextView tvMethodePaymentHistory,
            @NonNull TextView tvMinutesRetry, @NonNull TextView tvNominalTipDriver,
            @NonNull TextView tvPayReturn, @NonNull TextView tvRvCollapse,
            @NonNull TextView tvSecondsRetry, @NonNull TextView tvTitlePromo,
            @NonNull TextView tvTotal, @NonNull View vCrossLine, @NonNull View vCrossLine2) {
        this.rootView = rootView;
        this.ibPaymentOption = ibPaymentOption;
        this.ivMethodePay = ivMethodePay;
        this.ivPayReturn = ivPayReturn;
        this.ivServiceFeeInfo = ivServiceFeeInfo;
        this.lineInfoReason = lineInfoReason;
        this.lineInfoTipDriver = lineInfoTipDriver;
        this.lineMethodePaymentDetail = lineMethodePaymentDetail;
        this.linePayment = linePayment;
        this.lineTimeRetry = lineTimeRetry;
        this.lineTotalHistory = lineTotalHistory;
        this.lytBaseDetailOrder = lytBaseDetailOrder;
        this.lytPromoPoint = lytPromoPoint;
        this.lytRefund = lytRefund;
        this.lytReturn = lytReturn;
        this.lytService = lytService;
        this.mbBtnDownloadBill = mbBtnDownloadBill;
        this.mbBtnOrderAgain = mbBtnOrderAgain;
        this.mbBtnSendCs = mbBtnSendCs;
        this.mbBtnSendRetry = mbBtnSendRetry;
        this.rvLocationOrderHistory = rvLocationOrderHistory;
        this.tvBonusPoint = tvBonusPoint;
        this.tvCancelReason = tvCancelReason;
        this.tvDatetimeExpired = tvDatetimeExpired;
        this.tvFee = tvFee;
        this.tvFeeService = tvFeeService;
        this.tvHoursRetry = tvHoursRetry;
        this.tvLabelOngkir = tvLabelOngkir;
        this.tvMethodePaymentHistory = tvMethodePaymentHistory;
        this.tvMinutesRetry = tvMinutesRetry;
        this.tvNominalTipDriver = tvNominalTipDriver;
        this.tvPayReturn = tvPayReturn;
        this.tvRvCollapse = tvRvCollapse;
        this.tvSecondsRetry = tvSecondsRetry;
        this.tvTitlePromo = tvTitlePromo;
        this.tvTotal = tvTotal;
        this.vCrossLine = vCrossLine;
        this.vCrossLine2 = vCrossLine2;
    }

    /**
     * Implements ViewBinding with a covariant return type. Callers get the LinearLayout itself and
     * can use its methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so LayoutInflater has no parent to resolve the
     * root element's layout_ attributes against. It suits callers that add the returned root to a
     * container themselves, for example through setContentView.
     */
    @NonNull
    public static FragmentOrderDetailCourierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetailCourierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, even when attachToParent is true. Inflating with
        // attach set to true would return the parent rather than the layout's own root, and bind
        // needs that root. The parent is still passed so that layout params are generated from it
        // before the manual addView below.
        View root = inflater.inflate(R.layout.fragment_order_detail_courier, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        // bind runs only after the root has been attached. If an id is missing, the exception is
        // thrown while the inflated root is already a child of parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated view whose tree contains the required ids, not only on views
     * made by inflate. ViewBindings.findChildViewById searches the descendants of rootView for
     * each id, so rootView itself never matches one of the child ids.
     */
    @NonNull
    public static FragmentOrderDetailCourierBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed. The error message below is built from it.
        int id;
        // Each null check breaks out of this block straight to the throw, and reaching the end of
        // the block returns the binding. Lookups run in a fixed order, so only the first missing
        // id is reported: if both tv_fee and tv_total are absent, the message names tv_fee.
        missingId: {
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

            id = R.id.iv_pay_return;
            ImageView ivPayReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivPayReturn == null) {
                break missingId;
            }

            id = R.id.iv_service_fee_info;
            ImageView ivServiceFeeInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceFeeInfo == null) {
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

            id = R.id.line_methode_payment_detail;
            LinearLayout lineMethodePaymentDetail = ViewBindings.findChildViewById(rootView, id);
            if (lineMethodePaymentDetail == null) {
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
            // Looked up as a plain View because the type of an included block's root is set by the
            // included layout. The found view is then wrapped in its own binding on the next
            // lines.
            View lytBaseDetailOrder = ViewBindings.findChildViewById(rootView, id);
            if (lytBaseDetailOrder == null) {
                break missingId;
            }
            // The nested bind receives the included root and does its own lookups inside it. Any
            // exception it throws passes through this method unchanged, and the lookups after this
            // point are then skipped.
            FragmentBaseOrderDetailBinding binding_lytBaseDetailOrder = FragmentBaseOrderDetailBinding.bind(lytBaseDetailOrder);

            id = R.id.lyt_promo_point;
            LinearLayout lytPromoPoint = ViewBindings.findChildViewById(rootView, id);
            if (lytPromoPoint == null) {
                break missingId;
            }

            id = R.id.lyt_refund;
            // Found the same way as lytBaseDetailOrder, as a plain View that is then handed to the
            // refund binding's bind.
            View lytRefund = ViewBindings.findChildViewById(rootView, id);
            if (lytRefund == null) {
                break missingId;
            }
            // Any exception this nested bind throws also leaves this method unchanged, before the
            // buttons, list and text views below are looked up.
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

            id = R.id.rv_location_order_history;
            RecyclerView rvLocationOrderHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvLocationOrderHistory == null) {
                break missingId;
            }

            id = R.id.tv_bonus_point;
            TextView tvBonusPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusPoint == null) {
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

            id = R.id.tv_fee_service;
            TextView tvFeeService = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeService == null) {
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

            id = R.id.tv_pay_return;
            TextView tvPayReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvPayReturn == null) {
                break missingId;
            }

            id = R.id.tv_rv_collapse;
            TextView tvRvCollapse = ViewBindings.findChildViewById(rootView, id);
            if (tvRvCollapse == null) {
                break missingId;
            }

            id = R.id.tv_seconds_retry;
            TextView tvSecondsRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondsRetry == null) {
                break missingId;
            }

            id = R.id.tv_title_promo;
            TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePromo == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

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

            // The LinearLayout cast runs only after every child was found. If the given root is
            // another type, this line throws ClassCastException rather than the
            // NullPointerException used for missing ids.
            return new FragmentOrderDetailCourierBinding((LinearLayout) rootView, ibPaymentOption,
                    ivMethodePay, ivPayReturn, ivServiceFeeInfo, lineInfoReason, lineInfoTipDriver,
                    lineMethodePaymentDetail, linePayment, lineTimeRetry, lineTotalHistory,
                    binding_lytBaseDetailOrder, lytPromoPoint, binding_lytRefund, lytReturn,
                    lytService, mbBtnDownloadBill, mbBtnOrderAgain, mbBtnSendCs, mbBtnSendRetry,
                    rvLocationOrderHistory, tvBonusPoint, tvCancelReason, tvDatetimeExpired, tvFee,
                    tvFeeService, tvHoursRetry, tvLabelOngkir, tvMethodePaymentHistory,
                    tvMinutesRetry, tvNominalTipDriver, tvPayReturn, tvRvCollapse, tvSecondsRetry,
                    tvTitlePromo, tvTotal, vCrossLine, vCrossLine2);
        }
        // getResourceName turns the numeric id back into its package:type/entry form, so the
        // message ends with a readable name such as id/tv_total instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, not as a custom exception type. Code
        // that catches failures of inflate or bind for an absent view must expect this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
