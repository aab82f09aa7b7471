/*
 * Binds the waiting-payment widget layout to fourteen typed view fields plus its LinearLayout
 * root. inflate creates the layout and passes it to bind. bind looks up every child by id in a
 * fixed order and returns a holder only when all fourteen are present; otherwise it throws, naming
 * the first absent id. The holder keeps references only and sets no text, images or listeners.
 * Callers fill the views through the public fields, such as the hours, minutes and seconds text
 * views and the retry button.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.lorneto.R;

/**
 * Every field is final and set once in the constructor, so a holder always points at the views it
 * was built with; a fresh inflate needs a new holder.
 */
public final class WidgetWaitingPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout lineMultipleState;

  @NonNull
  public final ImageView ivPaymentLogo;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvPaymentDesc;

  @NonNull
  public final TextView tvJenisPembayaran;

  @NonNull
  public final TextView tvPreparedStateTime;

  @NonNull
  public final TextView tvTotalPayRetry;

  @NonNull
  public final ImageView ivMethodePayRetry;

  @NonNull
  public final TextView tvMethodePayRetry;

  @NonNull
  public final ImageButton ibPaymentOption;

  @NonNull
  public final TextView tvHoursRetry;

  @NonNull
  public final TextView tvMinutesRetry;

  @NonNull
  public final TextView tvSecondsRetry;

  @NonNull
  public final MaterialButton mbBtnSendRetry;

  /**
   * Private, so only bind creates a holder, and only after all lookups have passed.
   */
  private WidgetWaitingPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineMultipleState, @NonNull ImageView ivPaymentLogo, @NonNull TextView tvPaymentTitle, @NonNull TextView tvPaymentDesc, @NonNull TextView tvJenisPembayaran, @NonNull TextView tvPreparedStateTime, @NonNull TextView tvTotalPayRetry, @NonNull ImageView ivMethodePayRetry, @NonNull TextView tvMethodePayRetry, @NonNull ImageButton ibPaymentOption, @NonNull TextView tvHoursRetry, @NonNull TextView tvMinutesRetry, @NonNull TextView tvSecondsRetry, @NonNull MaterialButton mbBtnSendRetry) {
    this.rootView = rootView;
    this.lineMultipleState = lineMultipleState;
    this.ivPaymentLogo = ivPaymentLogo;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvJenisPembayaran = tvJenisPembayaran;
    this.tvPreparedStateTime = tvPreparedStateTime;
    this.tvTotalPayRetry = tvTotalPayRetry;
    this.ivMethodePayRetry = ivMethodePayRetry;
    this.tvMethodePayRetry = tvMethodePayRetry;
    this.ibPaymentOption = ibPaymentOption;
    this.tvHoursRetry = tvHoursRetry;
    this.tvMinutesRetry = tvMinutesRetry;
    this.tvSecondsRetry = tvSecondsRetry;
    this.mbBtnSendRetry = mbBtnSendRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWaitingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWaitingPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView rather than by inflate, so layout params come from
    // parent whenever it is non-null. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_waiting_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static WidgetWaitingPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving the block early keeps the id of the first
    // missing view. For example, if iv_payment_logo is absent, line_multiple_state has already
    // been found, the search stops there and the error names iv_payment_logo.
    missingId: {
      id = R.id.line_multiple_state;
      LinearLayout lineMultipleState = ViewBindings.findChildViewById(rootView, id);
      if (lineMultipleState == null) {
        break missingId;
      }

      id = R.id.iv_payment_logo;
      ImageView ivPaymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentLogo == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_desc;
      TextView tvPaymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_jenis_pembayaran;
      TextView tvJenisPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisPembayaran == null) {
        break missingId;
      }

      id = R.id.tv_prepared_state_time;
      TextView tvPreparedStateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparedStateTime == null) {
        break missingId;
      }

      id = R.id.tv_total_pay_retry;
      TextView tvTotalPayRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayRetry == null) {
        break missingId;
      }

      id = R.id.iv_methode_pay_retry;
      ImageView ivMethodePayRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodePayRetry == null) {
        break missingId;
      }

      id = R.id.tv_methode_pay_retry;
      TextView tvMethodePayRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodePayRetry == null) {
        break missingId;
      }

      id = R.id.ib_payment_option;
      ImageButton ibPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (ibPaymentOption == null) {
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

      id = R.id.tv_seconds_retry;
      TextView tvSecondsRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsRetry == null) {
        break missingId;
      }

      id = R.id.mb_btn_send_retry;
      MaterialButton mbBtnSendRetry = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnSendRetry == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new WidgetWaitingPaymentBinding((LinearLayout) rootView, lineMultipleState, ivPaymentLogo, tvPaymentTitle, tvPaymentDesc, tvJenisPembayaran, tvPreparedStateTime, tvTotalPayRetry, ivMethodePayRetry, tvMethodePayRetry, ibPaymentOption, tvHoursRetry, tvMinutesRetry, tvSecondsRetry, mbBtnSendRetry);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
