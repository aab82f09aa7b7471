/*
 * Binds the payment list widget layout. inflate builds the tree and passes its root to bind, which
 * looks up the loading indicator and then the payment list, and returns a binding only when both
 * exist.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class WidgetListPaymentBinding implements ViewBinding {
  /**
   * Root of the widget; bind casts the passed view to LinearLayout, so any other root type fails
   * with a ClassCastException.
   */
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvListPayment;

  public WidgetListPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvListPayment) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvListPayment = rvListPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static WidgetListPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_list_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListPaymentBinding bind(@NonNull View rootView) {
    int id;
    // If pb_loading is missing, id still holds its ID at the break, so the message names
    // pb_loading and rv_list_payment is never checked.
    missingId: {
      id = R.ViewIds.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list_payment;
      RecyclerView rvListPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvListPayment == null) {
        break missingId;
      }

      return new WidgetListPaymentBinding((LinearLayout) rootView, pbLoading, rvListPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
