/*
 * Wraps an inflated component_waiting_order_active layout, whose root is a LinearLayout, and keeps
 * direct references to its payment and waiting-status views. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each required child by id in a fixed order and
 * then calls the constructor, which only stores what it is given. Callers place the layout through
 * getRoot and read the public final fields, which are set once and never reassigned.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ComponentWaitingOrderActiveBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind also passes this same object as lineWaiting, so
   * the two fields refer to one view.
   */
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetryPay;

  @NonNull
  public final CircularProgressIndicator cpiOrderActive;

  @NonNull
  public final CardView cvOrderActive;

  @NonNull
  public final ImageButton ibPaymentOption;

  @NonNull
  public final ImageView ivOrderActive;

  @NonNull
  public final LinearLayout linePayment;

  /**
   * Same object as rootView when built through bind, so changing its visibility changes the whole
   * component.
   */
  @NonNull
  public final LinearLayout lineWaiting;

  @NonNull
  public final LinearLayout lineWaitingPayment;

  @NonNull
  public final TextView tvDatetimePayExpired;

  @NonNull
  public final TextView tvGrandTotalPay;

  @NonNull
  public final TextView tvNameOrderActive;

  @NonNull
  public final TextView tvStatusOrderActive;

  public ComponentWaitingOrderActiveBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetryPay, @NonNull CircularProgressIndicator cpiOrderActive,
      @NonNull CardView cvOrderActive, @NonNull ImageButton ibPaymentOption,
      @NonNull ImageView ivOrderActive, @NonNull LinearLayout linePayment,
      @NonNull LinearLayout lineWaiting, @NonNull LinearLayout lineWaitingPayment,
      @NonNull TextView tvDatetimePayExpired, @NonNull TextView tvGrandTotalPay,
      @NonNull TextView tvNameOrderActive, @NonNull TextView tvStatusOrderActive) {
    this.rootView = rootView;
    this.btnRetryPay = btnRetryPay;
    this.cpiOrderActive = cpiOrderActive;
    this.cvOrderActive = cvOrderActive;
    this.ibPaymentOption = ibPaymentOption;
    this.ivOrderActive = ivOrderActive;
    this.linePayment = linePayment;
    this.lineWaiting = lineWaiting;
    this.lineWaitingPayment = lineWaitingPayment;
    this.tvDatetimePayExpired = tvDatetimePayExpired;
    this.tvGrandTotalPay = tvGrandTotalPay;
    this.tvNameOrderActive = tvNameOrderActive;
    this.tvStatusOrderActive = tvStatusOrderActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWaitingOrderActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWaitingOrderActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot is false so the inflater returns
    // the layout root itself; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.component_waiting_order_active, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWaitingOrderActiveBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break out of the labeled block it holds the id
    // that was not found.
    int id;
    // Children are checked in a fixed order and the first missing one ends the block. Example: if
    // btn_retry_pay and cpi_order_active are found but cv_order_active is absent, the third break
    // leaves id as R.id.cv_order_active, and the exception names that view; later ids are never
    // checked.
    missingId: {
      id = R.id.btn_retry_pay;
      MaterialButton btnRetryPay = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPay == null) {
        break missingId;
      }

      id = R.id.cpi_order_active;
      CircularProgressIndicator cpiOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (cpiOrderActive == null) {
        break missingId;
      }

      id = R.id.cv_order_active;
      CardView cvOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderActive == null) {
        break missingId;
      }

      id = R.id.ib_payment_option;
      ImageButton ibPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (ibPaymentOption == null) {
        break missingId;
      }

      id = R.id.iv_order_active;
      ImageView ivOrderActive = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderActive == null) {
        break missingId;
      }

      id = R.id.line_payment;
      LinearLayout linePayment = ViewBindings.findChildViewById(rootView, id);
      if (linePayment == null) {
        break missingId;
      }

      // lineWaiting is the root view itself, so it needs no child lookup or null check. The cast
      // throws ClassCastException if the root is not a LinearLayout, before any later missing id
      // could be reported.
      LinearLayout lineWaiting = (LinearLayout) rootView;

      id = R.id.line_waiting_payment;
      LinearLayout lineWaitingPayment = ViewBindings.findChildViewById(rootView, id);
      if (lineWaitingPayment == null) {
        break missingId;
      }

      id = R.id.tv_datetime_pay_expired;
      TextView tvDatetimePayExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetimePayExpired == null) {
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

      // Reached only when all eleven lookups above succeeded.
      return new ComponentWaitingOrderActiveBinding((LinearLayout) rootView, btnRetryPay,
          cpiOrderActive, cvOrderActive, ibPaymentOption, ivOrderActive, linePayment, lineWaiting,
          lineWaitingPayment, tvDatetimePayExpired, tvGrandTotalPay, tvNameOrderActive,
          tvStatusOrderActive);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
