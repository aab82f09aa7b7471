/*
 * Holds typed references to the order-detail layout: three ImageViews, three LinearLayouts, a
 * MaterialButton, a MaterialCardView, a RecyclerView and seven TextViews. Both inflate overloads
 * funnel into bind, which looks up fifteen children by id in declaration order and reuses the root
 * itself for lineAppbarOrderDetail. The first absent child aborts binding with a
 * NullPointerException that names its resource entry. Nothing is checked after construction, and
 * the class only holds the views without configuring them.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBaseOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackOrderDetail;

  @NonNull
  public final ImageView ivChatDriver;

  @NonNull
  public final ImageView ivOrderHistory;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child. A change made through either field affects the one LinearLayout.
   */
  @NonNull
  public final LinearLayout lineAppbarOrderDetail;

  @NonNull
  public final LinearLayout lineInfoDriver;

  @NonNull
  public final LinearLayout lineRateDriver;

  @NonNull
  public final MaterialButton mbJenisLayanan;

  @NonNull
  public final MaterialCardView mcvSilentMode;

  /**
   * Only the view reference is kept. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvEmojiRate;

  @NonNull
  public final TextView tvDateTimeHistory;

  @NonNull
  public final TextView tvLabelEvent;

  @NonNull
  public final TextView tvNameDriverHistory;

  @NonNull
  public final TextView tvOrderIdHistory;

  @NonNull
  public final TextView tvSpecDriverHistory;

  @NonNull
  public final TextView tvStatusOrderHistory;

  @NonNull
  public final TextView tvTitleDetailRate;

  public FragmentBaseOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackOrderDetail, @NonNull ImageView ivChatDriver,
      @NonNull ImageView ivOrderHistory, @NonNull LinearLayout lineAppbarOrderDetail,
      @NonNull LinearLayout lineInfoDriver, @NonNull LinearLayout lineRateDriver,
      @NonNull MaterialButton mbJenisLayanan, @NonNull MaterialCardView mcvSilentMode,
      @NonNull RecyclerView rvEmojiRate, @NonNull TextView tvDateTimeHistory,
      @NonNull TextView tvLabelEvent, @NonNull TextView tvNameDriverHistory,
      @NonNull TextView tvOrderIdHistory, @NonNull TextView tvSpecDriverHistory,
      @NonNull TextView tvStatusOrderHistory, @NonNull TextView tvTitleDetailRate) {
    this.rootView = rootView;
    this.ivBackOrderDetail = ivBackOrderDetail;
    this.ivChatDriver = ivChatDriver;
    this.ivOrderHistory = ivOrderHistory;
    this.lineAppbarOrderDetail = lineAppbarOrderDetail;
    this.lineInfoDriver = lineInfoDriver;
    this.lineRateDriver = lineRateDriver;
    this.mbJenisLayanan = mbJenisLayanan;
    this.mcvSilentMode = mcvSilentMode;
    this.rvEmojiRate = rvEmojiRate;
    this.tvDateTimeHistory = tvDateTimeHistory;
    this.tvLabelEvent = tvLabelEvent;
    this.tvNameDriverHistory = tvNameDriverHistory;
    this.tvOrderIdHistory = tvOrderIdHistory;
    this.tvSpecDriverHistory = tvSpecDriverHistory;
    this.tvStatusOrderHistory = tvStatusOrderHistory;
    this.tvTitleDetailRate = tvTitleDetailRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens by hand
    // below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_base_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's id.
    int id;
    missingId: {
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

      id = R.id.iv_order_history;
      ImageView ivOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHistory == null) {
        break missingId;
      }

      // This step has no lookup and no null check. id still holds R.id.iv_order_history, which is
      // harmless because no break happens before id is reassigned. A root that is not a
      // LinearLayout throws ClassCastException here, after the first three lookups have already
      // succeeded.
      LinearLayout lineAppbarOrderDetail = (LinearLayout) rootView;

      id = R.id.line_info_driver;
      LinearLayout lineInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDriver == null) {
        break missingId;
      }

      id = R.id.line_rate_driver;
      LinearLayout lineRateDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineRateDriver == null) {
        break missingId;
      }

      id = R.id.mb_jenis_layanan;
      MaterialButton mbJenisLayanan = ViewBindings.findChildViewById(rootView, id);
      if (mbJenisLayanan == null) {
        break missingId;
      }

      id = R.id.mcv_silent_mode;
      MaterialCardView mcvSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (mcvSilentMode == null) {
        break missingId;
      }

      id = R.id.rv_emoji_rate;
      RecyclerView rvEmojiRate = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiRate == null) {
        break missingId;
      }

      id = R.id.tv_date_time_history;
      TextView tvDateTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeHistory == null) {
        break missingId;
      }

      id = R.id.tv_label_event;
      TextView tvLabelEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEvent == null) {
        break missingId;
      }

      id = R.id.tv_name_driver_history;
      TextView tvNameDriverHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDriverHistory == null) {
        break missingId;
      }

      id = R.id.tv_order_id_history;
      TextView tvOrderIdHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdHistory == null) {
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

      id = R.id.tv_title_detail_rate;
      TextView tvTitleDetailRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetailRate == null) {
        break missingId;
      }

      // The first argument and lineAppbarOrderDetail are the same root cast to LinearLayout, so
      // both fields point to one view.
      return new FragmentBaseOrderDetailBinding((LinearLayout) rootView, ivBackOrderDetail,
          ivChatDriver, ivOrderHistory, lineAppbarOrderDetail, lineInfoDriver, lineRateDriver,
          mbJenisLayanan, mcvSilentMode, rvEmojiRate, tvDateTimeHistory, tvLabelEvent,
          tvNameDriverHistory, tvOrderIdHistory, tvSpecDriverHistory, tvStatusOrderHistory,
          tvTitleDetailRate);
    }
    // The name comes from the last id assigned before the break. For example, if rv_emoji_rate is
    // absent, the message ends in ":id/rv_emoji_rate" even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, and it is reported as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
