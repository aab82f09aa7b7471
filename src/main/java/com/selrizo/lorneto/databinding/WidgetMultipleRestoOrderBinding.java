/*
 * Gives typed, final references to the views with ids in the widget_multiple_resto_order layout,
 * so callers read fields instead of searching the tree by id each time. Creation runs inflate,
 * then bind, then the constructor: inflate builds the view tree from the layout resource and can
 * attach it, then hands the root to bind. bind looks up each required child in a fixed order,
 * wraps three included sub-layouts in their own binding types, and throws on the first view it
 * cannot find. Every field is set once in the constructor, and getRoot exposes the top
 * LinearLayout.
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
import com.lorneto.food.databinding.ComponentCheckoutLabelInfoBinding;

/**
 * An instance made through bind holds only non-null views, because bind checks each lookup before
 * calling the constructor. All fields are final, so a binding never points at a different tree
 * after it is built. A layout that changes needs a new binding.
 */
public final class WidgetMultipleRestoOrderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns. When the binding comes from
   * bind, this is the same object as lineMultipleState, since both are taken from the root passed
   * in.
   */
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCounterChat;

  /**
   * This field holds a nested binding for an included layout, not a plain view. Its own child
   * views are reached through its fields, for example infoAdditionalFee's members, rather than
   * through this class.
   */
  @NonNull
  public final ComponentCheckoutLabelInfoBinding infoAdditionalFee;

  @NonNull
  public final ImageView ivDriverChatting;

  @NonNull
  public final ImageView ivDriverPhoto;

  @NonNull
  public final ImageView ivPreparedState;

  @NonNull
  public final ImageView ivPriceInfo;

  @NonNull
  public final LinearLayout lineChatWithDriver;

  @NonNull
  public final LinearLayout lineInfoTracking;

  /**
   * Not looked up by id. bind fills it with the root view cast to LinearLayout, so changing its
   * visibility or children affects the whole widget.
   */
  @NonNull
  public final LinearLayout lineMultipleState;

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

  /**
   * Nested binding for the included FAQ layout, made by LayoutInfoFaqBinding.bind on the view
   * found under R.id.lyt_faq.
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
  public final LinearLayout lytPromoPrice;

  /**
   * Nested binding made by ComponentInfoTipDriverBinding.bind on the view found under
   * R.id.lyt_tip_driver.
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

  /**
   * One of the three RecyclerViews in this layout. The binding only exposes them; adapters and
   * layout managers must be set by the caller before they show anything.
   */
  @NonNull
  public final RecyclerView rvFeeService;

  @NonNull
  public final RecyclerView rvItemOrder;

  @NonNull
  public final RecyclerView rvListLocationOrder;

  @NonNull
  public final TextView strikeOngkir;

  @NonNull
  public final TextView tvCounterChat;

  @NonNull
  public final TextView tvDriverInfoVehicle;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvFeePlatform;

  @NonNull
  public final TextView tvHemat;

  @NonNull
  public final TextView tvJenisPembayaran;

  @NonNull
  public final TextView tvLabelOngkir;

  @NonNull
  public final TextView tvOngkir;

  @NonNull
  public final TextView tvOrderDatetime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPreparedStateStatus;

  @NonNull
  public final TextView tvPreparedStateTime;

  @NonNull
  public final TextView tvPromoNft;

  @NonNull
  public final TextView tvPromoPoint;

  @NonNull
  public final TextView tvPromoPrice;

  @NonNull
  public final TextView tvRateValueDriver;

  @NonNull
  public final TextView tvStrikePrice;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHargaUnit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCrossLine;

  /**
   * Stores each reference as given and checks nothing. Argument order must match the field list
   * exactly, because many parameters share a type and a swapped pair would still compile. bind is
   * the path that verifies every view first.
   */
  public WidgetMultipleRestoOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCounterChat, @NonNull ComponentCheckoutLabelInfoBinding infoAdditionalFee,
      @NonNull ImageView ivDriverChatting, @NonNull ImageView ivDriverPhoto,
      @NonNull ImageView ivPreparedState, @NonNull ImageView ivPriceInfo,
      @NonNull LinearLayout lineChatWithDriver, @NonNull LinearLayout lineInfoTracking,
      @NonNull LinearLayout lineMultipleState, @NonNull LinearLayout lineRateDriver,
      @NonNull LinearLayout lineShowPreparedOrder, @NonNull LinearLayout lineStateDriverInfo,
      @NonNull LinearLayout lineStateStatusOrder, @NonNull LinearLayout lineStatusOrderOngoing,
      @NonNull LayoutInfoFaqBinding lytFaq, @NonNull LinearLayout lytPlatform,
      @NonNull LinearLayout lytPromoNft, @NonNull LinearLayout lytPromoPoint,
      @NonNull LinearLayout lytPromoPrice, @NonNull ComponentInfoTipDriverBinding lytTipDriver,
      @NonNull MaterialButton mbCancelOrder, @NonNull MaterialButton mbDriverCall,
      @NonNull MaterialButton mbRefresh, @NonNull MaterialButton mbShareTracking,
      @NonNull AppCompatRatingBar rbGreetingRating, @NonNull RecyclerView rvFeeService,
      @NonNull RecyclerView rvItemOrder, @NonNull RecyclerView rvListLocationOrder,
      @NonNull TextView strikeOngkir, @NonNull TextView tvCounterChat,
      @NonNull TextView tvDriverInfoVehicle, @NonNull TextView tvDriverName,
      @NonNull TextView tvFeePlatform, @NonNull TextView tvHemat,
      @NonNull TextView tvJenisPembayaran, @NonNull TextView tvLabelOngkir,
      @NonNull TextView tvOngkir, @NonNull TextView tvOrderDatetime, @NonNull TextView tvOrderId,
      @NonNull TextView tvPreparedStateStatus, @NonNull TextView tvPreparedStateTime,
      @NonNull TextView tvPromoNft, @NonNull TextView tvPromoPoint, @NonNull TextView tvPromoPrice,
      @NonNull TextView tvRateValueDriver, @NonNull TextView tvStrikePrice,
      @NonNull TextView tvTitlePrice, @NonNull TextView tvTotal, @NonNull TextView tvTotalHargaUnit,
      @NonNull View vCrossLine) {
    this.rootView = rootView;
    this.flCounterChat = flCounterChat;
    this.infoAdditionalFee = infoAdditionalFee;
    this.ivDriverChatting = ivDriverChatting;
    this.ivDriverPhoto = ivDriverPhoto;
    this.ivPreparedState = ivPreparedState;
    this.ivPriceInfo = ivPriceInfo;
    this.lineChatWithDriver = lineChatWithDriver;
    this.lineInfoTracking = lineInfoTracking;
    this.lineMultipleState = lineMultipleState;
    this.lineRateDriver = lineRateDriver;
    this.lineShowPreparedOrder = lineShowPreparedOrder;
    this.lineStateDriverInfo = lineStateDriverInfo;
    this.lineStateStatusOrder = lineStateStatusOrder;
    this.lineStatusOrderOngoing = lineStatusOrderOngoing;
    this.lytFaq = lytFaq;
    this.lytPlatform = lytPlatform;
    this.lytPromoNft = lytPromoNft;
    this.lytPromoPoint = lytPromoPoint;
    this.lytPromoPrice = lytPromoPrice;
    this.lytTipDriver = lytTipDriver;
    this.mbCancelOrder = mbCancelOrder;
    this.mbDriverCall = mbDriverCall;
    this.mbRefresh = mbRefresh;
    this.mbShareTracking = mbShareTracking;
    this.rbGreetingRating = rbGreetingRating;
    this.rvFeeService = rvFeeService;
    this.rvItemOrder = rvItemOrder;
    this.rvListLocationOrder = rvListLocationOrder;
    this.strikeOngkir = strikeOngkir;
    this.tvCounterChat = tvCounterChat;
    this.tvDriverInfoVehicle = tvDriverInfoVehicle;
    this.tvDriverName = tvDriverName;
    this.tvFeePlatform = tvFeePlatform;
    this.tvHemat = tvHemat;
    this.tvJenisPembayaran = tvJenisPembayaran;
    this.tvLabelOngkir = tvLabelOngkir;
    this.tvOngkir = tvOngkir;
    this.tvOrderDatetime = tvOrderDatetime;
    this.tvOrderId = tvOrderId;
    this.tvPreparedStateStatus = tvPreparedStateStatus;
    this.tvPreparedStateTime = tvPreparedStateTime;
    this.tvPromoNft = tvPromoNft;
    this.tvPromoPoint = tvPromoPoint;
    this.tvPromoPrice = tvPromoPrice;
    this.tvRateValueDriver = tvRateValueDriver;
    this.tvStrikePrice = tvStrikePrice;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTotal = tvTotal;
    this.tvTotalHargaUnit = tvTotalHargaUnit;
    this.vCrossLine = vCrossLine;
  }

  /**
   * Returns the LinearLayout that was the root of the inflated or bound layout, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_* attributes are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static WidgetMultipleRestoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so it must be non-null in
   * that case. When it is false, parent may be null and is used only to produce layout params.
   */
  @NonNull
  public static WidgetMultipleRestoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater create LayoutParams that suit that parent. The view is then added by
    // hand so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.widget_multiple_resto_order, parent, false);
    if (attachToParent) {
      // addView(View) reuses the LayoutParams the inflater set on root, so the layout_* values
      // from the resource apply inside parent.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws from bind even though root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static WidgetMultipleRestoOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried is still readable after a break,
    // where it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // exception below. The block is left only by a break or by the return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if
      // iv_driver_photo is absent, fl_counter_chat, info_additional_fee and iv_driver_chatting are
      // found first. id is then set to R.id.iv_driver_photo, the check breaks, and no later id is
      // tried, so a second missing view further down is not reported until the first one is
      // restored.
      id = R.id.fl_counter_chat;
      FrameLayout flCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (flCounterChat == null) {
        break missingId;
      }

      id = R.id.info_additional_fee;
      // Looked up as a plain View because the include's root type is not fixed here. The typed
      // access comes from the nested binding made next.
      View infoAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (infoAdditionalFee == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind on the found view. This runs only after the
      // null check, so that bind never receives null.
      ComponentCheckoutLabelInfoBinding binding_infoAdditionalFee = ComponentCheckoutLabelInfoBinding.bind(infoAdditionalFee);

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

      id = R.id.iv_prepared_state;
      ImageView ivPreparedState = ViewBindings.findChildViewById(rootView, id);
      if (ivPreparedState == null) {
        break missingId;
      }

      id = R.id.iv_price_info;
      ImageView ivPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceInfo == null) {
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

      // The root itself is used here, with no id lookup or null check. The cast throws
      // ClassCastException if the root passed to bind is not a LinearLayout. It runs after the
      // eight lookups above, so a missing view among those is reported first.
      LinearLayout lineMultipleState = (LinearLayout) rootView;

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

      id = R.id.lyt_faq;
      View lytFaq = ViewBindings.findChildViewById(rootView, id);
      if (lytFaq == null) {
        break missingId;
      }
      // Same pattern as info_additional_fee: the null check first, then the FAQ include is wrapped
      // by its own binding class.
      LayoutInfoFaqBinding binding_lytFaq = LayoutInfoFaqBinding.bind(lytFaq);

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

      id = R.id.lyt_tip_driver;
      View lytTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (lytTipDriver == null) {
        break missingId;
      }
      // Third and last nested binding. Its type has no import, so it resolves from this package.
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
      // The generic findChildViewById infers the target type from this declaration. A view with
      // this id but another class would fail with ClassCastException, not with the missing-view
      // exception.
      AppCompatRatingBar rbGreetingRating = ViewBindings.findChildViewById(rootView, id);
      if (rbGreetingRating == null) {
        break missingId;
      }

      id = R.id.rv_fee_service;
      RecyclerView rvFeeService = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeService == null) {
        break missingId;
      }

      id = R.id.rv_item_order;
      RecyclerView rvItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvItemOrder == null) {
        break missingId;
      }

      id = R.id.rv_list_location_order;
      RecyclerView rvListLocationOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocationOrder == null) {
        break missingId;
      }

      id = R.id.strike_ongkir;
      TextView strikeOngkir = ViewBindings.findChildViewById(rootView, id);
      if (strikeOngkir == null) {
        break missingId;
      }

      id = R.id.tv_counter_chat;
      TextView tvCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChat == null) {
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

      id = R.id.tv_jenis_pembayaran;
      TextView tvJenisPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisPembayaran == null) {
        break missingId;
      }

      id = R.id.tv_label_ongkir;
      TextView tvLabelOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOngkir == null) {
        break missingId;
      }

      id = R.id.tv_ongkir;
      TextView tvOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkir == null) {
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

      id = R.id.tv_rate_value_driver;
      TextView tvRateValueDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvRateValueDriver == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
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

      id = R.id.v_cross_line;
      // Last lookup. Reaching the return below means every id from fl_counter_chat through
      // v_cross_line was found.
      View vCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (vCrossLine == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again for the root field, so root and lineMultipleState
      // are one object. The arguments follow the constructor's parameter order exactly.
      return new WidgetMultipleRestoOrderBinding((LinearLayout) rootView, flCounterChat,
          binding_infoAdditionalFee, ivDriverChatting, ivDriverPhoto, ivPreparedState, ivPriceInfo,
          lineChatWithDriver, lineInfoTracking, lineMultipleState, lineRateDriver,
          lineShowPreparedOrder, lineStateDriverInfo, lineStateStatusOrder, lineStatusOrderOngoing,
          binding_lytFaq, lytPlatform, lytPromoNft, lytPromoPoint, lytPromoPrice,
          binding_lytTipDriver, mbCancelOrder, mbDriverCall, mbRefresh, mbShareTracking,
          rbGreetingRating, rvFeeService, rvItemOrder, rvListLocationOrder, strikeOngkir,
          tvCounterChat, tvDriverInfoVehicle, tvDriverName, tvFeePlatform, tvHemat,
          tvJenisPembayaran, tvLabelOngkir, tvOngkir, tvOrderDatetime, tvOrderId,
          tvPreparedStateStatus, tvPreparedStateTime, tvPromoNft, tvPromoPoint, tvPromoPrice,
          tvRateValueDriver, tvStrikePrice, tvTitlePrice, tvTotal, tvTotalHargaUnit, vCrossLine);
    }
    // getResourceName returns the full "package:type/name" form, for example
    // "com.selrizo.lorneto:id/tv_total", which tells the reader which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first absent view's id. For example, if only
    // tv_hemat is missing, every earlier lookup succeeds, id equals R.id.tv_hemat, and the message
    // ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
