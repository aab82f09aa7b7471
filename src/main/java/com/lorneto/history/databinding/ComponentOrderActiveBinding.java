/*
 * Keeps typed references to the views of the component_order_active layout, whose root is a
 * LinearLayout holding image views, text views, nested layouts, a card, a progress indicator, an
 * image button and a material button. Both inflate methods create the view tree and hand it to
 * bind, which also accepts a tree inflated elsewhere. bind requires all twenty-two child views to
 * be present before it builds the binding. The first missing one ends the search with a
 * NullPointerException that names its ID.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorneto.history.R;

/**
 * Every public field is final and, when the binding is built through bind, non-null and taken from
 * the same view tree as rootView; callers can change the views' state but cannot swap the views.
 */
public final class ComponentOrderActiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Material Components progress indicator; the view with this ID in the layout must be of this
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator cpiOrderActive;

  @NonNull
  public final CardView cvOrderActive;

  @NonNull
  public final FrameLayout flCounterChat;

  @NonNull
  public final ImageButton ibPaymentOption;

  @NonNull
  public final ImageView ivDriverCallActive;

  @NonNull
  public final ImageView ivDriverChatOrderActive;

  @NonNull
  public final ImageView ivDriverOrderActive;

  @NonNull
  public final ImageView ivOrderActive;

  @NonNull
  public final LinearLayout lineInfoDriver;

  @NonNull
  public final LinearLayout lineInfoEstimate;

  @NonNull
  public final LinearLayout linePayment;

  @NonNull
  public final LinearLayout lineWaitingPayment;

  @NonNull
  public final MaterialButton mbBtnSendRetry;

  @NonNull
  public final TextView tvCounterChat;

  @NonNull
  public final TextView tvDatetimePayExpired;

  @NonNull
  public final TextView tvDriverNameOrderActive;

  @NonNull
  public final TextView tvDriverSpecOrderActive;

  @NonNull
  public final TextView tvGrandTotalPay;

  @NonNull
  public final TextView tvNameOrderActive;

  @NonNull
  public final TextView tvStatusOrderActive;

  @NonNull
  public final TextView tvSubEstimationTime;

  @NonNull
  public final TextView tvTimeOrderActive;

  /**
   * Takes twenty-three views, the root first and then the children in the order bind looks them
   * up; several parameters share a type, so swapping two arguments of the same type compiles but
   * binds the wrong views.
   */
  public ComponentOrderActiveBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator cpiOrderActive, @NonNull CardView cvOrderActive,
      @NonNull FrameLayout flCounterChat, @NonNull ImageButton ibPaymentOption,
      @NonNull ImageView ivDriverCallActive, @NonNull ImageView ivDriverChatOrderActive,
      @NonNull ImageView ivDriverOrderActive, @NonNull ImageView ivOrderActive,
      @NonNull LinearLayout lineInfoDriver, @NonNull LinearLayout lineInfoEstimate,
      @NonNull LinearLayout linePayment, @NonNull LinearLayout lineWaitingPayment,
      @NonNull MaterialButton mbBtnSendRetry, @NonNull TextView tvCounterChat,
      @NonNull TextView tvDatetimePayExpired, @NonNull TextView tvDriverNameOrderActive,
      @NonNull TextView tvDriverSpecOrderActive, @NonNull TextView tvGrandTotalPay,
      @NonNull TextView tvNameOrderActive, @NonNull TextView tvStatusOrderActive,
      @NonNull TextView tvSubEstimationTime, @NonNull TextView tvTimeOrderActive) {
    this.rootView = rootView;
    this.cpiOrderActive = cpiOrderActive;
    this.cvOrderActive = cvOrderActive;
    this.flCounterChat = flCounterChat;
    this.ibPaymentOption = ibPaymentOption;
    this.ivDriverCallActive = ivDriverCallActive;
    this.ivDriverChatOrderActive = ivDriverChatOrderActive;
    this.ivDriverOrderActive = ivDriverOrderActive;
    this.ivOrderActive = ivOrderActive;
    this.lineInfoDriver = lineInfoDriver;
    this.lineInfoEstimate = lineInfoEstimate;
    this.linePayment = linePayment;
    this.lineWaitingPayment = lineWaitingPayment;
    this.mbBtnSendRetry = mbBtnSendRetry;
    this.tvCounterChat = tvCounterChat;
    this.tvDatetimePayExpired = tvDatetimePayExpired;
    this.tvDriverNameOrderActive = tvDriverNameOrderActive;
    this.tvDriverSpecOrderActive = tvDriverSpecOrderActive;
    this.tvGrandTotalPay = tvGrandTotalPay;
    this.tvNameOrderActive = tvNameOrderActive;
    this.tvStatusOrderActive = tvStatusOrderActive;
    this.tvSubEstimationTime = tvSubEstimationTime;
    this.tvTimeOrderActive = tvTimeOrderActive;
  }

  /**
   * Returns the same LinearLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOrderActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied against any container; the
    // three-argument form lets callers supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOrderActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root instead of parent, which
    // the LinearLayout cast in bind relies on; parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.component_order_active, parent, false);
    // The root is attached by hand after inflation; true together with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOrderActiveBinding bind(@NonNull View rootView) {
    // Set before each lookup so that it always names the view being searched for when a break
    // happens.
    int id;
    // The labeled block replaces nested ifs: any failed lookup jumps past the return to the error
    // path, and the block can only be left by a break or by the return at its end.
    missingId: {
      id = R.id.cpi_order_active;
      // The generic lookup casts its result to the declared local type, so a view with this ID but
      // a different class throws ClassCastException here rather than producing the missing-ID
      // message.
      CircularProgressIndicator cpiOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (cpiOrderActive == null) {
        break missingId;
      }

      id = R.id.cv_order_active;
      CardView cvOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderActive == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure: if both fl_counter_chat and
      // tv_counter_chat were absent, the search breaks here on the third lookup and the message
      // names only fl_counter_chat.
      id = R.id.fl_counter_chat;
      FrameLayout flCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (flCounterChat == null) {
        break missingId;
      }

      id = R.id.ib_payment_option;
      ImageButton ibPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (ibPaymentOption == null) {
        break missingId;
      }

      id = R.id.iv_driver_call_active;
      ImageView ivDriverCallActive = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverCallActive == null) {
        break missingId;
      }

      id = R.id.iv_driver_chat_order_active;
      ImageView ivDriverChatOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverChatOrderActive == null) {
        break missingId;
      }

      id = R.id.iv_driver_order_active;
      ImageView ivDriverOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverOrderActive == null) {
        break missingId;
      }

      id = R.id.iv_order_active;
      ImageView ivOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderActive == null) {
        break missingId;
      }

      id = R.id.line_info_driver;
      LinearLayout lineInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDriver == null) {
        break missingId;
      }

      id = R.id.line_info_estimate;
      LinearLayout lineInfoEstimate = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoEstimate == null) {
        break missingId;
      }

      id = R.id.line_payment;
      LinearLayout linePayment = ViewBindings.findChildViewById(rootView, id);
      if (linePayment == null) {
        break missingId;
      }

      id = R.id.line_waiting_payment;
      LinearLayout lineWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (lineWaitingPayment == null) {
        break missingId;
      }

      id = R.id.mb_btn_send_retry;
      MaterialButton mbBtnSendRetry = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSendRetry == null) {
        break missingId;
      }

      id = R.id.tv_counter_chat;
      TextView tvCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChat == null) {
        break missingId;
      }

      id = R.id.tv_datetime_pay_expired;
      TextView tvDatetimePayExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetimePayExpired == null) {
        break missingId;
      }

      id = R.id.tv_driver_name_order_active;
      TextView tvDriverNameOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameOrderActive == null) {
        break missingId;
      }

      id = R.id.tv_driver_spec_order_active;
      TextView tvDriverSpecOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSpecOrderActive == null) {
        break missingId;
      }

      id = R.id.tv_grand_total_pay;
      TextView tvGrandTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotalPay == null) {
        break missingId;
      }

      id = R.id.tv_name_order_active;
      TextView tvNameOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOrderActive == null) {
        break missingId;
      }

      id = R.id.tv_status_order_active;
      TextView tvStatusOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOrderActive == null) {
        break missingId;
      }

      id = R.id.tv_sub_estimation_time;
      TextView tvSubEstimationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEstimationTime == null) {
        break missingId;
      }

      id = R.id.tv_time_order_active;
      TextView tvTimeOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOrderActive == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null; the root cast throws
      // ClassCastException when bind is handed a view that is not a LinearLayout.
      return new ComponentOrderActiveBinding((LinearLayout) rootView, cpiOrderActive, cvOrderActive,
          flCounterChat, ibPaymentOption, ivDriverCallActive, ivDriverChatOrderActive,
          ivDriverOrderActive, ivOrderActive, lineInfoDriver, lineInfoEstimate, linePayment,
          lineWaitingPayment, mbBtnSendRetry, tvCounterChat, tvDatetimePayExpired,
          tvDriverNameOrderActive, tvDriverSpecOrderActive, tvGrandTotalPay, tvNameOrderActive,
          tvStatusOrderActive, tvSubEstimationTime, tvTimeOrderActive);
    }
    // getResourceName gives the full name of the ID left in id, for example
    // package:id/cpi_order_active when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; it surfaces when
    // the layout and this class no longer match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
