/*
 * Gives typed access to the views of the cancel-order-payment layout, so callers do not need their
 * own findViewById calls. The static inflate methods inflate the layout and pass its root to bind,
 * and bind can also be called directly on a tree that is already inflated. bind looks up thirteen
 * child views by ID and passes them, with the root, to the constructor. All fields are final and
 * set once, so an instance stays tied to one view tree. If a view is missing, construction stops
 * with an exception that names its ID.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentCancelOrderPaymentBinding implements ViewBinding {
  /**
   * This is the top of the tree that the other fields belong to, and getRoot returns it. bind
   * casts the root to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablCancelOrder;

  @NonNull
  public final CardView cvLayanan;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLayanan;

  @NonNull
  public final MaterialButton mbCancelPaycancel;

  @NonNull
  public final MaterialButton mbSubmitPaycancel;

  @NonNull
  public final NestedScrollView nsCheckoutPayment;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvListAlasanCancelOrder;

  @NonNull
  public final Toolbar toolbarCancelOrder;

  @NonNull
  public final TextView tvNamaLayanan;

  @NonNull
  public final TextView tvNominal;

  /**
   * Stores the views without any checks. bind calls it only after every lookup has returned
   * non-null.
   */
  public FragmentCancelOrderPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablCancelOrder, @NonNull CardView cvLayanan,
      @NonNull LinearLayout footer, @NonNull ImageView ivBack, @NonNull ImageView ivLayanan,
      @NonNull MaterialButton mbCancelPaycancel, @NonNull MaterialButton mbSubmitPaycancel,
      @NonNull NestedScrollView nsCheckoutPayment, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvListAlasanCancelOrder, @NonNull Toolbar toolbarCancelOrder,
      @NonNull TextView tvNamaLayanan, @NonNull TextView tvNominal) {
    this.rootView = rootView;
    this.ablCancelOrder = ablCancelOrder;
    this.cvLayanan = cvLayanan;
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivLayanan = ivLayanan;
    this.mbCancelPaycancel = mbCancelPaycancel;
    this.mbSubmitPaycancel = mbSubmitPaycancel;
    this.nsCheckoutPayment = nsCheckoutPayment;
    this.pbLoading = pbLoading;
    this.rvListAlasanCancelOrder = rvListAlasanCancelOrder;
    this.toolbarCancelOrder = toolbarCancelOrder;
    this.tvNamaLayanan = tvNamaLayanan;
    this.tvNominal = tvNominal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a non-null parent can
    // still supply layout params. Attaching happens afterwards through addView, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_cancel_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelOrderPaymentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. A failed lookup breaks out with id still set to that ID, and
    // the exception below reports it.
    int id;
    // A failed check breaks out of this labeled block and skips the constructor. The checks run in
    // a fixed order, so only the first missing view is reported. For example, if cv_layanan and
    // footer are both absent, id stays at R.id.cv_layanan and the message names that resource.
    missingId: {
      id = R.id.abl_cancel_order;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has this ID.
      AppBarLayout ablCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (ablCancelOrder == null) {
        break missingId;
      }

      id = R.id.cv_layanan;
      CardView cvLayanan = ViewBindings.findChildViewById(rootView, id);
      if (cvLayanan == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_layanan;
      ImageView ivLayanan = ViewBindings.findChildViewById(rootView, id);
      if (ivLayanan == null) {
        break missingId;
      }

      id = R.id.mb_cancel_paycancel;
      MaterialButton mbCancelPaycancel = ViewBindings.findChildViewById(rootView, id);
      if (mbCancelPaycancel == null) {
        break missingId;
      }

      id = R.id.mb_submit_paycancel;
      MaterialButton mbSubmitPaycancel = ViewBindings.findChildViewById(rootView, id);
      if (mbSubmitPaycancel == null) {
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

      id = R.id.rv_list_alasan_cancel_order;
      RecyclerView rvListAlasanCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvListAlasanCancelOrder == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel_order;
      Toolbar toolbarCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_nama_layanan;
      TextView tvNamaLayanan = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaLayanan == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCancelOrderPaymentBinding((LinearLayout) rootView, ablCancelOrder,
          cvLayanan, footer, ivBack, ivLayanan, mbCancelPaycancel, mbSubmitPaycancel,
          nsCheckoutPayment, pbLoading, rvListAlasanCancelOrder, toolbarCancelOrder, tvNamaLayanan,
          tvNominal);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding that holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
