/*
 * Binds the fragment_courier_payment layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up five required child views by id. bind then either returns
 * an instance holding them or throws, naming the first id it could not find. Views are looked up
 * once, at construction, so each field keeps the view found at bind time for the life of the
 * instance.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class FragmentCourierPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar ablPaymentMethode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsCheckoutPayment;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvListPayment;

  public FragmentCourierPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar ablPaymentMethode, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nsCheckoutPayment, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvListPayment) {
    this.rootView = rootView;
    this.ablPaymentMethode = ablPaymentMethode;
    this.ivBack = ivBack;
    this.nsCheckoutPayment = nsCheckoutPayment;
    this.pbLoading = pbLoading;
    this.rvListPayment = rvListPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent, which is what bind needs; parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_courier_payment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.abl_payment_methode;
      Toolbar ablPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (ablPaymentMethode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ns_checkout_payment;
      NestedScrollView nsCheckoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (nsCheckoutPayment == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_list_payment;
      RecyclerView rvListPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvListPayment == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentCourierPaymentBinding((LinearLayout) rootView, ablPaymentMethode, ivBack,
          nsCheckoutPayment, pbLoading, rvListPayment);
    }
    // Example: if abl_payment_methode is found but iv_back is not, id still holds R.id.iv_back at
    // the break, so the message names that entry and the last three views are never looked up.
    // getResourceName turns the int id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
