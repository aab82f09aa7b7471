/*
 * Wraps a ride order widget layout in a typed holder so callers reach its child views through
 * final fields instead of id lookups. inflate builds the view tree and hands its root to bind.
 * bind finds each required child in a fixed order, wraps two included sub-layouts in their own
 * binding classes, and passes everything to the constructor. If a lookup comes back empty, bind
 * stops there and throws instead of returning a partly filled binding. Callers never call
 * findViewById themselves; once built, the binding only holds references.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable holder: every field is final and set once by the constructor, so a binding stays tied
 * to the one view tree it was built from. Inflating the layout again needs a new binding.
 */
public final class WidgetMultipleRideOrderBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; this is what callers add to a parent or
   * set as content.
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
  public final LinearLayout lineChatWithDriver;

  @NonNull
  public final LinearLayout lineInfoTracking;

  /**
   * bind fills this by casting rootView, so it is the same object as rootView rather than a
   * separate child found by id.
   */
  @NonNull
  public final LinearLayout lineMultipleStateRide;

  @NonNull
  public final LinearLayout lineRateDriver;

  @NonNull
  public final LinearLayout lineStateDriverInfo;

  @NonNull
  public final LinearLayout lineStateStatusOrder;

  @NonNull
  public final LinearLayout lineStatusOrderOngoing;

  /**
   * Holds the binding of an included sub-layout, not a raw view; reach its children through this
   * object's own fields.
   */
  @NonNull
  public final LayoutInfoFaqBinding lytFaq;

  @NonNull
  public final LinearLayout lytPlatform;

  @NonNull
  public final LinearLayout lytPromoNft;

  @NonNull
  public final LinearLayout lytPromoPoint;

  @NonNull
  public final LinearLayout lytService;

  /**
   * Like lytFaq, a nested binding built from the view bind found under this id.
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
  public final MaterialCardView mcvSilentMode;

  @NonNull
  public final AppCompatRatingBar rbGreetingRating;

  /**
   * Stored as found; nothing here sets an adapter or layout manager, so the code that shows the
   * location list must do that before it can draw rows.
   */
  @NonNull
  public final RecyclerView rvListLocationOrder;

  @NonNull
  public final TextView tvCounterChat;

  @NonNull
  public final TextView tvDriverInfoVehicle;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeePlatform;

  @NonNull
  public final TextView tvFeeService;

  @NonNull
  public final TextView tvHemat;

  @NonNull
  public final TextView tvLabelEvent;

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
  public final TextView tvPromoNft;

  @NonNull
  public final TextView tvPromoPoint;

  @NonNull
  public final TextView tvRateValueDriver;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View vCrossLine;

  public WidgetMultipleRideOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCounterChat, @NonNull ImageView ivDriverChatting,
      @NonNull ImageView ivDriverPhoto, @NonNull ImageView ivMethodePay,
      @NonNull ImageView ivPreparedState, @NonNull LinearLayout lineChatWithDriver,
      @NonNull LinearLayout lineInfoTracking, @NonNull LinearLayout lineMultipleStateRide,
      @NonNull LinearLayout lineRateDriver, @NonNull LinearLayout lineStateDriverInfo,
      @NonNull LinearLayout lineStateStatusOrder, @NonNull LinearLayout lineStatusOrderOngoing,
      @NonNull LayoutInfoFaqBinding lytFaq, @NonNull LinearLayout lytPlatform,
      @NonNull LinearLayout lytPromoNft, @NonNull LinearLayout lytPromoPoint,
      @NonNull LinearLayout lytService, @NonNull ComponentInfoTipDriverBinding lytTipDriver,
      @NonNull MaterialButton mbCancelOrder, @NonNull MaterialButton mbDriverCall,
      @NonNull MaterialButton mbRefresh, @NonNull MaterialButton mbShareTracking,
      @NonNull MaterialCardView mcvSilentMode, @NonNull AppCompatRatingBar rbGreetingRating,
      @NonNull RecyclerView rvListLocationOrder, @NonNull TextView tvCounterChat,
      @NonNull TextView tvDriverInfoVehicle, @NonNull TextView tvDriverName, @NonNull TextView tvFee,
      @NonNull TextView tvFeePlatform, @NonNull TextView tvFeeService, @NonNull TextView tvHemat,
      @NonNull TextView tvLabelEvent, @NonNull TextView tvOrderDatetime,
      @NonNull TextView tvOrderId, @NonNull TextView tvPayDesc,
      @NonNull TextView tvPreparedStateStatus, @NonNull TextView tvPreparedStateTime,
      @NonNull TextView tvPromoNft, @NonNull TextView tvPromoPoint,
      @NonNull TextView tvRateValueDriver, @NonNull TextView tvTotal, @NonNull View vCrossLine) {
    this.rootView = rootView;
    this.flCounterChat = flCounterChat;
    this.ivDriverChatting = ivDriverChatting;
    this.ivDriverPhoto = ivDriverPhoto;
    this.ivMethodePay = ivMethodePay;
    this.ivPreparedState = ivPreparedState;
    this.lineChatWithDriver = lineChatWithDriver;
    this.lineInfoTracking = lineInfoTracking;
    this.lineMultipleStateRide = lineMultipleStateRide;
    this.lineRateDriver = lineRateDriver;
    this.lineStateDriverInfo = lineStateDriverInfo;
    this.lineStateStatusOrder = lineStateStatusOrder;
    this.lineStatusOrderOngoing = lineStatusOrderOngoing;
    this.lytFaq = lytFaq;
    this.lytPlatform = lytPlatform;
    this.lytPromoNft = lytPromoNft;
    this.lytPromoPoint = lytPromoPoint;
    this.lytService = lytService;
    this.lytTipDriver = lytTipDriver;
    this.mbCancelOrder = mbCancelOrder;
    this.mbDriverCall = mbDriverCall;
    this.mbRefresh = mbRefresh;
    this.mbShareTracking = mbShareTracking;
    this.mcvSilentMode = mcvSilentMode;
    this.rbGreetingRating = rbGreetingRating;
    this.rvListLocationOrder = rvListLocationOrder;
    this.tvCounterChat = tvCounterChat;
    this.tvDriverInfoVehicle = tvDriverInfoVehicle;
    this.tvDriverName = tvDriverName;
    this.tvFee = tvFee;
    this.tvFeePlatform = tvFeePlatform;
    this.tvFeeService = tvFeeService;
    this.tvHemat = tvHemat;
    this.tvLabelEvent = tvLabelEvent;
    this.tvOrderDatetime = tvOrderDatetime;
    this.tvOrderId = tvOrderId;
    this.tvPayDesc = tvPayDesc;
    this.tvPreparedStateStatus = tvPreparedStateStatus;
    this.tvPreparedStateTime = tvPreparedStateTime;
    this.tvPromoNft = tvPromoNft;
    this.tvPromoPoint = tvPromoPoint;
    this.tvRateValueDriver = tvRateValueDriver;
    this.tvTotal = tvTotal;
    this.vCrossLine = vCrossLine;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach step, so the root gets no layout params from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static WidgetMultipleRideOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static WidgetMultipleRideOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, but leaves adding it to the branch below. The inflater therefore returns the
    // root itself rather than the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.widget_multiple_ride_order, parent, false);
    // Adding the root is done here by hand because the inflate call above never attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a view tree that is already inflated, for example one from a
   * RecyclerView row or a fragment view. Each required id is looked up in turn. Only the first one
   * not found is reported, so fixing one missing view can reveal the next.
   */
  @NonNull
  public static WidgetMultipleRideOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // Labelled block: every break skips the return at its end and lands on the exception code
    // below. id keeps the value of the lookup that failed.
    missingId: {
      // id is set before each lookup so that, if the lookup fails, the error message below names
      // this exact view.
      id = R.Id.fl_counter_chat;
      FrameLayout flCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (flCounterChat == null) {
        break missingId;
      }

      id = R.Id.iv_driver_chatting;
      ImageView ivDriverChatting = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverChatting == null) {
        break missingId;
      }

      id = R.Id.iv_driver_photo;
      ImageView ivDriverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverPhoto == null) {
        break missingId;
      }

      id = R.Id.iv_methode_pay;
      ImageView ivMethodePay = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodePay == null) {
        break missingId;
      }

      id = R.Id.iv_prepared_state;
      ImageView ivPreparedState = ViewBindings.findChildViewById(rootView, id);
      if (ivPreparedState == null) {
        break missingId;
      }

      id = R.Id.line_chat_with_driver;
      LinearLayout lineChatWithDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineChatWithDriver == null) {
        break missingId;
      }

      id = R.Id.line_info_tracking;
      LinearLayout lineInfoTracking = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTracking == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so there is no failure check here and
      // id is left unchanged. A root that is not a LinearLayout makes this cast throw
      // ClassCastException, not the missing-view exception.
      LinearLayout lineMultipleStateRide = (LinearLayout) rootView;

      id = R.Id.line_rate_driver;
      LinearLayout lineRateDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineRateDriver == null) {
        break missingId;
      }

      id = R.Id.line_state_driver_info;
      LinearLayout lineStateDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineStateDriverInfo == null) {
        break missingId;
      }

      id = R.Id.line_state_status_order;
      LinearLayout lineStateStatusOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineStateStatusOrder == null) {
        break missingId;
      }

      id = R.Id.line_status_order_ongoing;
      LinearLayout lineStatusOrderOngoing = ViewBindings.findChildViewById(rootView, id);
      if (lineStatusOrderOngoing == null) {
        break missingId;
      }

      id = R.Id.lyt_faq;
      View lytFaq = ViewBindings.findChildViewById(rootView, id);
      if (lytFaq == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, which runs before the remaining
      // lookups. The field gets that binding object rather than the plain View.
      LayoutInfoFaqBinding binding_lytFaq = LayoutInfoFaqBinding.bind(lytFaq);

      id = R.Id.lyt_platform;
      LinearLayout lytPlatform = ViewBindings.findChildViewById(rootView, id);
      if (lytPlatform == null) {
        break missingId;
      }

      id = R.Id.lyt_promo_nft;
      LinearLayout lytPromoNft = ViewBindings.findChildViewById(rootView, id);
      if (lytPromoNft == null) {
        break missingId;
      }

      id = R.Id.lyt_promo_point;
      LinearLayout lytPromoPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytPromoPoint == null) {
        break missingId;
      }

      id = R.Id.lyt_service;
      LinearLayout lytService = ViewBindings.findChildViewById(rootView, id);
      if (lytService == null) {
        break missingId;
      }

      id = R.Id.lyt_tip_driver;
      View lytTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (lytTipDriver == null) {
        break missingId;
      }
      // Same pattern as the FAQ include: a plain View lookup first, then conversion into its own
      // binding type.
      ComponentInfoTipDriverBinding binding_lytTipDriver = ComponentInfoTipDriverBinding.bind(lytTipDriver);

      id = R.Id.mb_cancel_order;
      MaterialButton mbCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (mbCancelOrder == null) {
        break missingId;
      }

      id = R.Id.mb_driver_call;
      MaterialButton mbDriverCall = ViewBindings.findChildViewById(rootView, id);
      if (mbDriverCall == null) {
        break missingId;
      }

      id = R.Id.mb_refresh;
      MaterialButton mbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mbRefresh == null) {
        break missingId;
      }

      id = R.Id.mb_share_tracking;
      MaterialButton mbShareTracking = ViewBindings.findChildViewById(rootView, id);
      if (mbShareTracking == null) {
        break missingId;
      }

      id = R.Id.mcv_silent_mode;
      MaterialCardView mcvSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (mcvSilentMode == null) {
        break missingId;
      }

      id = R.Id.rb_greeting_rating;
      AppCompatRatingBar rbGreetingRating = ViewBindings.findChildViewById(rootView, id);
      if (rbGreetingRating == null) {
        break missingId;
      }

      id = R.Id.rv_list_location_order;
      RecyclerView rvListLocationOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocationOrder == null) {
        break missingId;
      }

      id = R.Id.tv_counter_chat;
      TextView tvCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChat == null) {
        break missingId;
      }

      id = R.Id.tv_driver_info_vehicle;
      TextView tvDriverInfoVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfoVehicle == null) {
        break missingId;
      }

      id = R.Id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.Id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.Id.tv_fee_platform;
      TextView tvFeePlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePlatform == null) {
        break missingId;
      }

      id = R.Id.tv_fee_service;
      TextView tvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeService == null) {
        break missingId;
      }

      id = R.Id.tv_hemat;
      TextView tvHemat = ViewBindings.findChildViewById(rootView, id);
      if (tvHemat == null) {
        break missingId;
      }

      id = R.Id.tv_label_event;
      TextView tvLabelEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEvent == null) {
        break missingId;
      }

      id = R.Id.tv_order_datetime;
      TextView tvOrderDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDatetime == null) {
        break missingId;
      }

      id = R.Id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.Id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.Id.tv_prepared_state_status;
      TextView tvPreparedStateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedStateStatus == null) {
        break missingId;
      }

      id = R.Id.tv_prepared_state_time;
      TextView tvPreparedStateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedStateTime == null) {
        break missingId;
      }

      id = R.Id.tv_promo_nft;
      TextView tvPromoNft = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoNft == null) {
        break missingId;
      }

      id = R.Id.tv_promo_point;
      TextView tvPromoPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoPoint == null) {
        break missingId;
      }

      id = R.Id.tv_rate_value_driver;
      TextView tvRateValueDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvRateValueDriver == null) {
        break missingId;
      }

      id = R.Id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Last required lookup. If this succeeds, every view exists and control reaches the return
      // instead of the exception.
      id = R.Id.v_cross_line;
      View vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      // Reached only when every check above passed. Argument order must match the constructor's
      // parameter list exactly, since many neighbours share a type and a swap would still compile.
      return new WidgetMultipleRideOrderBinding((LinearLayout) rootView, flCounterChat,
          ivDriverChatting, ivDriverPhoto, ivMethodePay, ivPreparedState, lineChatWithDriver,
          lineInfoTracking, lineMultipleStateRide, lineRateDriver, lineStateDriverInfo,
          lineStateStatusOrder, lineStatusOrderOngoing, binding_lytFaq, lytPlatform, lytPromoNft,
          lytPromoPoint, lytService, binding_lytTipDriver, mbCancelOrder, mbDriverCall, mbRefresh,
          mbShareTracking, mcvSilentMode, rbGreetingRating, rvListLocationOrder, tvCounterChat,
          tvDriverInfoVehicle, tvDriverName, tvFee, tvFeePlatform, tvFeeService, tvHemat,
          tvLabelEvent, tvOrderDatetime, tvOrderId, tvPayDesc, tvPreparedStateStatus,
          tvPreparedStateTime, tvPromoNft, tvPromoPoint, tvRateValueDriver, tvTotal, vCrossLine);
    }
    // Turns the numeric id of the first failed lookup into its resource name, such as
    // package:id/tv_fee. For example, if tv_fee and tv_total are both absent, the name is the one
    // for tv_fee, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout without a required view fails at once with the view named,
    // instead of leaving a null field to fail later at some unrelated call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
