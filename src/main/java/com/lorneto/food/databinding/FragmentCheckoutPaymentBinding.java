/*
 * Gives typed access to the views of R.layout.fragment_checkout_payment through the same
 * inflate-then-bind path as the checkout-detail binding, with six required children and no nested
 * bindings. bind looks them up in the order the fields are listed, stops at the first absent id
 * and throws with that id's resource name.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.food.R;

public final class FragmentCheckoutPaymentBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout ablCheckoutPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsCheckoutPayment;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvMorePayment;

  @NonNull
  public final Toolbar tbCheckoutPay;

  /**
   * Only stores the resolved views. Parameters follow the same order bind uses for its lookups, so
   * adding a view needs a matching field, parameter and lookup.
   */
  public FragmentCheckoutPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablCheckoutPay, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nsCheckoutPayment, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvMorePayment, @NonNull Toolbar tbCheckoutPay) {
    this.rootLayout = rootView;
    this.ablCheckoutPay = ablCheckoutPay;
    this.ivBack = ivBack;
    this.nsCheckoutPayment = nsCheckoutPayment;
    this.pbLoading = pbLoading;
    this.rvMorePayment = rvMorePayment;
    this.tbCheckoutPay = tbCheckoutPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. parent, if
    // given, only supplies layout params until addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so after a break id names the view that was not
    // found. For example, a layout without pb_loading fails after abl_checkout_pay, iv_back and
    // ns_checkout_payment were found.
    missingId: {
      id = R.ViewIds.abl_checkout_pay;
      AppBarLayout ablCheckoutPay = ViewBindings.findChildViewById(rootView, id);
      if (ablCheckoutPay == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ns_checkout_payment;
      NestedScrollView nsCheckoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (nsCheckoutPayment == null) {
        break missingId;
      }

      id = R.ViewIds.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.ViewIds.rv_more_payment;
      RecyclerView rvMorePayment = ViewBindings.findChildViewById(rootView, id);
      if (rvMorePayment == null) {
        break missingId;
      }

      id = R.ViewIds.tb_checkout_pay;
      Toolbar tbCheckoutPay = ViewBindings.findChildViewById(rootView, id);
      if (tbCheckoutPay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six children were found, so a
      // different root class throws ClassCastException at this point.
      return new FragmentCheckoutPaymentBinding((RelativeLayout) rootView, ablCheckoutPay, ivBack,
          nsCheckoutPayment, pbLoading, rvMorePayment, tbCheckoutPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
