/*
 * Holds typed references to the views of the widget_multiple_courier_order layout, so callers
 * reach each view through a final field instead of repeated lookups. The static inflate methods
 * build the view tree from that layout and hand its root to bind. bind finds every required view
 * by id, wraps the two included sub-layouts in their own binding objects, and passes everything to
 * the constructor. Lookups run in a fixed order and stop at the first id that is not found, which
 * becomes a NullPointerException naming that id. The root must be a LinearLayout, and the same
 * root object is stored in two fields.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.databinding.LayoutInfoFaqBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Each instance is tied to one inflated tree with no field reassigned after construction;
 * inflating again creates new view objects and a new binding, while an older binding keeps
 * pointing at its own tree.
 */
public final class WidgetMultipleCourierOrderBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind fills it by casting the view it
   * was given, so it is that very view rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCounterChat;

  @NonNull
  public final ImageView ivDriverChatting;

  @NonNull
  public final ImageView ivDriverPhoto;

  @NonNull
  public final ImageView ivMethodePay;

  @NonNull
  public final ImageView ivPreparedState;

  @NonNull
  public final ImageView ivServiceFeeInfo;

  @NonNull
  public final LinearLayout lineChatWithDriver;

  @NonNull
  public final LinearLayout lineInfoTracking;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child; a change made through either field shows in both.
   */
  @NonNull
  public final LinearLayout lineMultipleStateCourier;

  @NonNull
  public final LinearLayout lineRateDriver;

  @NonNull
  public final LinearLayout lineShowPreparedOrder;

  @NonNull
  public final LinearLayout lineStateDriverInfo;

  @NonNull
  public final LinearLayout lineStateStatusOrder;

  @NonNull
  public final LinearLayout lineStatusOrderOngoing;

  @NonNull
  public final LinearLayout lytBonusPoint;

  /**
   * A nested binding rather than a view: bind finds the included view with id lyt_faq and wraps it
   * with LayoutInfoFaqBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutInfoFaqBinding lytFaq;

  @NonNull
  public final LinearLayout lytService;

  /**
   * Built the same way as lytFaq, from the view with id lyt_tip_driver wrapped by
   * ComponentInfoTipDriverBinding.bind.
   */
  @NonNull
  public final ComponentInfoTipDriverBinding lytTipDriver;

  @NonNull
  public final MaterialButton mbCancelOrder;

  @NonNull
  public final MaterialButton mbDriverCall;

  @NonNull
  public final MaterialButton mbRefresh;

  @NonNull
  public final MaterialButton mbShareTracking;

  @NonNull
  public final AppCompatRatingBar rbGreetingRating;

  @NonNull
  public final RecyclerView rvListLocationOrder;

  @NonNull
  public final TextView tvBonusPoint;

  @NonNull
  public final TextView tvCounterChat;

  @NonNull
  public final TextView tvDistanceCourier;

  @NonNull
  public final TextView tvDriverInfoVehicle;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeService;

  @NonNull
  public final TextView tvLabelOngkir;

  @NonNull
  public final TextView tvOrderDatetime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPreparedStateStatus;

  @NonNull
  public final TextView tvPreparedStateTime;

  @NonNull
  public final TextView tvRateValueDriver;

  @NonNull
  public final TextView tvRvCollapse;

  @NonNull
  public final TextView tvTitlePromo;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vCrossLine;

  public WidgetMultipleCourierOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCounterChat, @NonNull ImageView ivDriverChatting,
      @NonNull ImageView ivDriverPhoto, @NonNull ImageView ivMethodePay,
      @NonNull ImageView ivPreparedState, @NonNull ImageView ivServiceFeeInfo,
      @NonNull LinearLayout lineChatWithDriver, @NonNull LinearLayout lineInfoTracking,
      @NonNull LinearLayout lineMultipleStateCourier, @NonNull LinearLayout lineRateDriver,
      @NonNull LinearLayout lineShowPreparedOrder, @NonNull LinearLayout lineStateDriverInfo,
      @NonNull LinearLayout lineStateStatusOrder, @NonNull LinearLayout lineStatusOrderOngoing,
      @NonNull LinearLayout lytBonusPoint, @NonNull LayoutInfoFaqBinding lytFaq,
      @NonNull LinearLayout lytService, @NonNull ComponentInfoTipDriverBinding lytTipDriver,
      @NonNull MaterialButton mbCancelOrder, @NonNull MaterialButton mbDriverCall,
      @NonNull MaterialButton mbRefresh, @NonNull MaterialButton mbShareTracking,
      @NonNull AppCompatRatingBar rbGreetingRating, @NonNull RecyclerView rvListLocationOrder,
      @NonNull TextView tvBonusPoint, @NonNull TextView tvCounterChat,
      @NonNull TextView tvDistanceCourier, @NonNull TextView tvDriverInfoVehicle,
      @NonNull TextView tvDriverName, @NonNull TextView tvFee, @NonNull TextView tvFeeService,
      @NonNull TextView tvLabelOngkir, @NonNull TextView tvOrderDatetime,
      @NonNull TextView tvOrderId, @NonNull TextView tvPayDesc,
      @NonNull TextView tvPreparedStateStatus, @NonNull TextView tvPreparedStateTime,
      @NonNull TextView tvRateValueDriver, @NonNull TextView tvRvCollapse,
      @NonNull TextView tvTitlePromo, @NonNull TextView tvTotal, @NonNull View vCrossLine) {
    this.rootView = rootView;
    this.flCounterChat = flCounterChat;
    this.ivDriverChatting = ivDriverChatting;
    this.ivDriverPhoto = ivDriverPhoto;
    this.ivMethodePay = ivMethodePay;
    this.ivPreparedState = ivPreparedState;
    this.ivServiceFeeInfo = ivServiceFeeInfo;
    this.lineChatWithDriver = lineChatWithDriver;
    this.lineInfoTracking = lineInfoTracking;
    this.lineMultipleStateCourier = lineMultipleStateCourier;
    this.lineRateDriver = lineRateDriver;
    this.lineShowPreparedOrder = lineShowPreparedOrder;
    this.lineStateDriverInfo = lineStateDriverInfo;
    this.lineStateStatusOrder = lineStateStatusOrder;
    this.lineStatusOrderOngoing = lineStatusOrderOngoing;
    this.lytBonusPoint = lytBonusPoint;
    this.lytFaq = lytFaq;
    this.lytService = lytService;
    this.lytTipDriver = lytTipDriver;
    this.mbCancelOrder = mbCancelOrder;
    this.mbDriverCall = mbDriverCall;
    this.mbRefresh = mbRefresh;
    this.mbShareTracking = mbShareTracking;
    this.rbGreetingRating = rbGreetingRating;
    this.rvListLocationOrder = rvListLocationOrder;
    this.tvBonusPoint = tvBonusPoint;
    this.tvCounterChat = tvCounterChat;
    this.tvDistanceCourier = tvDistanceCourier;
    this.tvDriverInfoVehicle = tvDriverInfoVehicle;
    this.tvDriverName = tvDriverName;
    this.tvFee = tvFee;
    this.tvFeeService = tvFeeService;
    this.tvLabelOngkir = tvLabelOngkir;
    this.tvOrderDatetime = tvOrderDatetime;
    this.tvOrderId = tvOrderId;
    this.tvPayDesc = tvPayDesc;
    this.tvPreparedStateStatus = tvPreparedStateStatus;
    this.tvPreparedStateTime = tvPreparedStateTime;
    this.tvRateValueDriver = tvRateValueDriver;
    this.tvRvCollapse = tvRvCollapse;
    this.tvTitlePromo = tvTitlePromo;
    this.tvTotal = tvTotal;
    this.vCrossLine = vCrossLine;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same LinearLayout also held in
   * lineMultipleStateCourier.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; with a null parent, the
   * root's layout_ attributes get no parent to produce layout parameters, and the caller must add
   * the view to a container itself.
   */
  @NonNull
  public static WidgetMultipleCourierOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh copy of the layout on every call, so repeated calls never share views between
   * bindings.
   */
  @NonNull
  public static WidgetMultipleCourierOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the returned
    // view is the layout's own root rather than the parent; the parent is still passed so the
    // root's layout attributes become layout parameters suited to it.
    View root = inflater.inflate(R.layout.widget_multiple_courier_order, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, so if an id is missing the exception is thrown while the
    // inflated view is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, for example one returned by LayoutInflater
   * elsewhere. If tv_fee were absent, every lookup before it succeeds, the block breaks with id
   * holding R.id.tv_fee, and the exception message ends with that id's resource name.
   */
  @NonNull
  public static WidgetMultipleCourierOrderBinding bind(@NonNull View rootView) {
    // Declared outside the block so it still holds the id of the failed lookup after a break; each
    // step assigns id before searching, which keeps that true.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out of it, skipping the
    // return, and control falls to the error code after it, while reaching the end of the block
    // always returns a binding.
    missingId: {
      id = R.id.fl_counter_chat;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing has the id; because the result is generic, a view of
      // another type carrying this id fails with ClassCastException at this assignment.
      FrameLayout flCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (flCounterChat == null) {
        break missingId;
      }

      id = R.id.iv_driver_chatting;
      ImageView ivDriverChatting = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverChatting == null) {
        break missingId;
      }

      id = R.id.iv_driver_photo;
      ImageView ivDriverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverPhoto == null) {
        break missingId;
      }

      id = R.id.iv_methode_pay;
      ImageView ivMethodePay = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodePay == null) {
        break missingId;
      }

      id = R.id.iv_prepared_state;
      ImageView ivPreparedState = ViewBindings.findChildViewById(rootView, id);
      if (ivPreparedState == null) {
        break missingId;
      }

      id = R.id.iv_service_fee_info;
      ImageView ivServiceFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceFeeInfo == null) {
        break missingId;
      }

      id = R.id.line_chat_with_driver;
      LinearLayout lineChatWithDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineChatWithDriver == null) {
        break missingId;
      }

      id = R.id.line_info_tracking;
      LinearLayout lineInfoTracking = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTracking == null) {
        break missingId;
      }

      // Taken directly instead of looked up, because findChildViewById does not test the root's
      // own id; the cast throws ClassCastException if the given view is not a LinearLayout, before
      // the remaining lookups run.
      LinearLayout lineMultipleStateCourier = (LinearLayout) rootView;

      id = R.id.line_rate_driver;
      LinearLayout lineRateDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineRateDriver == null) {
        break missingId;
      }

      id = R.id.line_show_prepared_order;
      LinearLayout lineShowPreparedOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineShowPreparedOrder == null) {
        break missingId;
      }

      id = R.id.line_state_driver_info;
      LinearLayout lineStateDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineStateDriverInfo == null) {
        break missingId;
      }

      id = R.id.line_state_status_order;
      LinearLayout lineStateStatusOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineStateStatusOrder == null) {
        break missingId;
      }

      id = R.id.line_status_order_ongoing;
      LinearLayout lineStatusOrderOngoing = ViewBindings.findChildViewById(rootView, id);
      if (lineStatusOrderOngoing == null) {
        break missingId;
      }

      id = R.id.lyt_bonus_point;
      LinearLayout lytBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytBonusPoint == null) {
        break missingId;
      }

      id = R.id.lyt_faq;
      // Held as a plain View, since only the nested binding built from it is passed to the
      // constructor.
      View lytFaq = ViewBindings.findChildViewById(rootView, id);
      if (lytFaq == null) {
        break missingId;
      }
      // Binding the included view right after its null check resolves its inner views before the
      // outer lookups continue.
      LayoutInfoFaqBinding binding_lytFaq = LayoutInfoFaqBinding.bind(lytFaq);

      id = R.id.lyt_service;
      LinearLayout lytService = ViewBindings.findChildViewById(rootView, id);
      if (lytService == null) {
        break missingId;
      }

      id = R.id.lyt_tip_driver;
      View lytTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (lytTipDriver == null) {
        break missingId;
      }
      // Resolved the same way as the FAQ block; the binding, not the raw view, goes to the
      // constructor.
      ComponentInfoTipDriverBinding binding_lytTipDriver = ComponentInfoTipDriverBinding.bind(lytTipDriver);

      id = R.id.mb_cancel_order;
      MaterialButton mbCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (mbCancelOrder == null) {
        break missingId;
      }

      id = R.id.mb_driver_call;
      MaterialButton mbDriverCall = ViewBindings.findChildViewById(rootView, id);
      if (mbDriverCall == null) {
        break missingId;
      }

      id = R.id.mb_refresh;
      MaterialButton mbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mbRefresh == null) {
        break missingId;
      }

      id = R.id.mb_share_tracking;
      MaterialButton mbShareTracking = ViewBindings.findChildViewById(rootView, id);
      if (mbShareTracking == null) {
        break missingId;
      }

      id = R.id.rb_greeting_rating;
      AppCompatRatingBar rbGreetingRating = ViewBindings.findChildViewById(rootView, id);
      if (rbGreetingRating == null) {
        break missingId;
      }

      id = R.id.rv_list_location_order;
      RecyclerView rvListLocationOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocationOrder == null) {
        break missingId;
      }

      id = R.id.tv_bonus_point;
      TextView tvBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoint == null) {
        break missingId;
      }

      id = R.id.tv_counter_chat;
      TextView tvCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChat == null) {
        break missingId;
      }

      id = R.id.tv_distance_courier;
      TextView tvDistanceCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceCourier == null) {
        break missingId;
      }

      id = R.id.tv_driver_info_vehicle;
      TextView tvDriverInfoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfoVehicle == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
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

      id = R.id.tv_label_ongkir;
      TextView tvLabelOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOngkir == null) {
        break missingId;
      }

      id = R.id.tv_order_datetime;
      TextView tvOrderDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDatetime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_prepared_state_status;
      TextView tvPreparedStateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedStateStatus == null) {
        break missingId;
      }

      id = R.id.tv_prepared_state_time;
      TextView tvPreparedStateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedStateTime == null) {
        break missingId;
      }

      id = R.id.tv_rate_value_driver;
      TextView tvRateValueDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvRateValueDriver == null) {
        break missingId;
      }

      id = R.id.tv_rv_collapse;
      TextView tvRvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvRvCollapse == null) {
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
      // Last required lookup; typed as plain View, so any view class carrying this id is accepted.
      View vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the second cast of rootView cannot
      // fail here, because the same cast already succeeded at the lineMultipleStateCourier step.
      return new WidgetMultipleCourierOrderBinding((LinearLayout) rootView, flCounterChat,
          ivDriverChatting, ivDriverPhoto, ivMethodePay, ivPreparedState, ivServiceFeeInfo,
          lineChatWithDriver, lineInfoTracking, lineMultipleStateCourier, lineRateDriver,
          lineShowPreparedOrder, lineStateDriverInfo, lineStateStatusOrder, lineStatusOrderOngoing,
          lytBonusPoint, binding_lytFaq, lytService, binding_lytTipDriver, mbCancelOrder,
          mbDriverCall, mbRefresh, mbShareTracking, rbGreetingRating, rvListLocationOrder,
          tvBonusPoint, tvCounterChat, tvDistanceCourier, tvDriverInfoVehicle, tvDriverName, tvFee,
          tvFeeService, tvLabelOngkir, tvOrderDatetime, tvOrderId, tvPayDesc, tvPreparedStateStatus,
          tvPreparedStateTime, tvRateValueDriver, tvRvCollapse, tvTitlePromo, tvTotal, vCrossLine);
    }
    // Reached only through a break, so id names the first missing view in lookup order;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing rather than by returning null, so callers of bind and both
    // inflate methods get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
