/*
 * Binds the six required views of the fragment_shop_payment_list layout to typed fields. The
 * inflate methods create the layout and hand its root to bind. bind looks each view up in order
 * and throws, naming the resource, at the first one it cannot find.
 */
package com.lorneto.shop.databinding;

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
import com.lorneto.shop.R;

public final class FragmentShopPaymentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
   * Stores the given references without checking them.
   */
  public FragmentShopPaymentListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout ablCheckoutPay, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nsCheckoutPayment, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvMorePayment, @NonNull Toolbar tbCheckoutPay) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static FragmentShopPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the root is added to it.
   */
  @NonNull
  public static FragmentShopPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so the inflater returns the layout root itself for
    // bind.
    View root = inflater.inflate(R.layout.fragment_shop_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopPaymentListBinding bind(@NonNull View rootView) {
    // Survives the break so the error message can name the view whose lookup failed.
    int id;
    missingId: {
      // Assigned before each lookup; for example, a missing abl_checkout_pay ends the block with
      // id still equal to R.IdRes2.abl_checkout_pay.
      id = R.IdRes2.abl_checkout_pay;
      AppBarLayout ablCheckoutPay = ViewBindings.findChildViewById(rootView, id);
      if (ablCheckoutPay == null) {
        break missingId;
      }

      id = R.IdRes2.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.IdRes2.ns_checkout_payment;
      NestedScrollView nsCheckoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (nsCheckoutPayment == null) {
        break missingId;
      }

      id = R.IdRes2.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.IdRes2.rv_more_payment;
      RecyclerView rvMorePayment = ViewBindings.findChildViewById(rootView, id);
      if (rvMorePayment == null) {
        break missingId;
      }

      id = R.IdRes2.tb_checkout_pay;
      Toolbar tbCheckoutPay = ViewBindings.findChildViewById(rootView, id);
      if (tbCheckoutPay == null) {
        break missingId;
      }

      // Reached only when all six views are found; a root that is not a RelativeLayout raises
      // ClassCastException here.
      return new FragmentShopPaymentListBinding((RelativeLayout) rootView, ablCheckoutPay, ivBack,
          nsCheckoutPayment, pbLoading, rvMorePayment, tbCheckoutPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
