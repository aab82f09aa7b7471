/*
 * Holds direct references to the views of the ride payment list layout: a toolbar, a back image, a
 * nested scroll view, a loading progress bar and the recycler view of payment items. inflate
 * creates the tree from R.layout.fragment_ride_payment_list and passes its root to bind, which
 * finds the five children in order and builds the binding. If any is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.lorneto.ride.databinding;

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

import com.lorneto.ride.R;

public final class FragmentRidePaymentListBinding implements ViewBinding {
  /**
   * Root of the layout, taken by casting the view given to bind to LinearLayout.
   */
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

  public FragmentRidePaymentListBinding(@NonNull LinearLayout rootView,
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

  /**
   * No parent is passed, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentRidePaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRidePaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the root itself; attachment, when asked for, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidePaymentListBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its search means a break leaves id at the missing view. For example,
    // with the toolbar, back image and scroll view present but pb_loading absent, the fourth
    // lookup breaks out and the message names pb_loading.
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

      // The LinearLayout cast comes after all five lookups, so a root of the wrong type is
      // reported as a ClassCastException only when every child exists.
      return new FragmentRidePaymentListBinding((LinearLayout) rootView, ablPaymentMethode, ivBack,
          nsCheckoutPayment, pbLoading, rvListPayment);
    }
    // Reached only through a break, turning the numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
