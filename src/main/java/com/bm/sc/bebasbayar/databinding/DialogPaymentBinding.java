/*
 * Binds the dialog_payment layout, whose root is a ScrollView, to sixteen required child views.
 * These include text views, three RelativeLayouts, an ImageView and a single EditText. Either
 * inflate overload creates the tree, and bind resolves each child by ID in field order. bind
 * constructs the binding only after all sixteen are found. A missing child stops the lookups at
 * that point and produces a NullPointerException naming its resource, so a partial binding is
 * never returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogPaymentBinding implements ViewBinding {
  /**
   * A ScrollView takes one direct child, so every lookup below resolves somewhere inside that
   * single child's subtree.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnVoucher;

  @NonNull
  public final TextView cashback;

  @NonNull
  public final RelativeLayout layoutCashback;

  @NonNull
  public final RelativeLayout layoutFormVoucher;

  @NonNull
  public final TextView productDetail;

  @NonNull
  public final TextView productDetailLabel;

  @NonNull
  public final ImageView productLogo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNameLabel;

  /**
   * The only editable view in this binding; every other text holder is a plain TextView.
   */
  @NonNull
  public final EditText pulsaFieldVoucher;

  /**
   * totalPay and totalPay2 are separate views bound from separate IDs, so setting text on one does
   * not change the other.
   */
  @NonNull
  public final TextView totalPay;

  @NonNull
  public final TextView totalPay2;

  @NonNull
  public final TextView voucher;

  @NonNull
  public final TextView voucherDelete;

  @NonNull
  public final RelativeLayout voucherLayout;

  /**
   * Argument order must match the call in bind; most parameters share the TextView type, so
   * swapping two of them still compiles and silently binds the wrong views.
   */
  public DialogPaymentBinding(@NonNull ScrollView rootView, @NonNull TextView btnPay,
      @NonNull TextView btnVoucher, @NonNull TextView cashback,
      @NonNull RelativeLayout layoutCashback, @NonNull RelativeLayout layoutFormVoucher,
      @NonNull TextView productDetail, @NonNull TextView productDetailLabel,
      @NonNull ImageView productLogo, @NonNull TextView productName,
      @NonNull TextView productNameLabel, @NonNull EditText pulsaFieldVoucher,
      @NonNull TextView totalPay, @NonNull TextView totalPay2, @NonNull TextView voucher,
      @NonNull TextView voucherDelete, @NonNull RelativeLayout voucherLayout) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnVoucher = btnVoucher;
    this.cashback = cashback;
    this.layoutCashback = layoutCashback;
    this.layoutFormVoucher = layoutFormVoucher;
    this.productDetail = productDetail;
    this.productDetailLabel = productDetailLabel;
    this.productLogo = productLogo;
    this.productName = productName;
    this.productNameLabel = productNameLabel;
    this.pulsaFieldVoucher = pulsaFieldVoucher;
    this.totalPay = totalPay;
    this.totalPay2 = totalPay2;
    this.voucher = voucher;
    this.voucherDelete = voucherDelete;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation. bind therefore receives the ScrollView
    // itself, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The sixteen lookups run in field order, each recording its ID in id first. A layout
      // missing both btn_pay and voucher is reported as missing btn_pay, because the search stops
      // at the first failure.
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_voucher;
      TextView btnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucher == null) {
        break missingId;
      }

      id = R.id.cashback;
      TextView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.id.layout_cashback;
      RelativeLayout layoutCashback = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashback == null) {
        break missingId;
      }

      id = R.id.layout_form_voucher;
      RelativeLayout layoutFormVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormVoucher == null) {
        break missingId;
      }

      id = R.id.product_detail;
      TextView productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.product_detail_label;
      TextView productDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLabel == null) {
        break missingId;
      }

      id = R.id.product_logo;
      ImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_label;
      TextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNameLabel == null) {
        break missingId;
      }

      id = R.id.pulsa_field_voucher;
      EditText pulsaFieldVoucher = ViewBindings.findChildViewById(rootView, id);
      if (pulsaFieldVoucher == null) {
        break missingId;
      }

      id = R.id.total_pay;
      TextView totalPay = ViewBindings.findChildViewById(rootView, id);
      if (totalPay == null) {
        break missingId;
      }

      id = R.id.total_pay2;
      TextView totalPay2 = ViewBindings.findChildViewById(rootView, id);
      if (totalPay2 == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.voucher_delete;
      TextView voucherDelete = ViewBindings.findChildViewById(rootView, id);
      if (voucherDelete == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      RelativeLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      // All sixteen views were found by this point. The cast still throws ClassCastException if
      // the given root is not a ScrollView.
      return new DialogPaymentBinding((ScrollView) rootView, btnPay, btnVoucher, cashback,
          layoutCashback, layoutFormVoucher, productDetail, productDetailLabel, productLogo,
          productName, productNameLabel, pulsaFieldVoucher, totalPay, totalPay2, voucher,
          voucherDelete, voucherLayout);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
