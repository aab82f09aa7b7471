/*
 * Keeps typed references to the voucher layout's views: an EditText, two Buttons, a RippleView
 * frame, an InvoiceTextView, a LinearLayout and several TextViews. inflate builds
 * R.layout.activity_voucher and hands it to bind. bind looks up eleven children by id and reuses
 * the root itself as voucher_scroll, so rootView and voucherScroll refer to one ScrollView. Any
 * absent child ends binding with a NullPointerException naming the first missing id. The result is
 * immutable, and callers do all text, listener and visibility work on the exposed fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.library.andexert.RippleView;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final RippleView btnRedeemFrame;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText inputVoucher;

  @NonNull
  public final InvoiceTextView textInvoice;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherExpired;

  @NonNull
  public final LinearLayout voucherInvoice;

  @NonNull
  public final TextView voucherNominal;

  /**
   * Always the same object as rootView, since bind assigns the root to both fields; a change made
   * through either reference affects the one view.
   */
  @NonNull
  public final ScrollView voucherScroll;

  @NonNull
  public final TextView voucherStatus;

  @NonNull
  public final TextView voucherSubject;

  /**
   * Copies the references as given. voucherScroll is expected to be the root, as bind arranges,
   * but nothing here enforces that.
   */
  public ActivityVoucherBinding(@NonNull ScrollView rootView, @NonNull Button btnRedeem,
      @NonNull RippleView btnRedeemFrame, @NonNull Button btnSubmit,
      @NonNull EditText inputVoucher, @NonNull InvoiceTextView textInvoice,
      @NonNull TextView voucherCode, @NonNull TextView voucherExpired,
      @NonNull LinearLayout voucherInvoice, @NonNull TextView voucherNominal,
      @NonNull ScrollView voucherScroll, @NonNull TextView voucherStatus,
      @NonNull TextView voucherSubject) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.btnRedeemFrame = btnRedeemFrame;
    this.btnSubmit = btnSubmit;
    this.inputVoucher = inputVoucher;
    this.textInvoice = textInvoice;
    this.voucherCode = voucherCode;
    this.voucherExpired = voucherExpired;
    this.voucherInvoice = voucherInvoice;
    this.voucherNominal = voucherNominal;
    this.voucherScroll = voucherScroll;
    this.voucherStatus = voucherStatus;
    this.voucherSubject = voucherSubject;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below only on request; attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, so the error path below can name the view that broke the
    // chain.
    int id;
    // Each null result breaks to the error path. Reaching the return means all eleven looked-up
    // children exist, and lookups run in declaration order, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.btn_redeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.btn_redeem_frame;
      RippleView btnRedeemFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemFrame == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.input_voucher;
      EditText inputVoucher = ViewBindings.findChildViewById(rootView, id);
      if (inputVoucher == null) {
        break missingId;
      }

      id = R.id.text_invoice;
      // findChildViewById is generic, so the result is cast to InvoiceTextView at this assignment;
      // a view of another type under text_invoice throws a ClassCastException instead of returning
      // null.
      InvoiceTextView textInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textInvoice == null) {
        break missingId;
      }

      id = R.id.voucher_code;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_expired;
      TextView voucherExpired = ViewBindings.findChildViewById(rootView, id);
      if (voucherExpired == null) {
        break missingId;
      }

      id = R.id.voucher_invoice;
      LinearLayout voucherInvoice = ViewBindings.findChildViewById(rootView, id);
      if (voucherInvoice == null) {
        break missingId;
      }

      id = R.id.voucher_nominal;
      TextView voucherNominal = ViewBindings.findChildViewById(rootView, id);
      if (voucherNominal == null) {
        break missingId;
      }

      // The root view itself is the voucher_scroll view.
      ScrollView voucherScroll = (ScrollView) rootView;

      // voucher_scroll needed no check above because the root is already in hand. id was not
      // changed for it, so a failure from here on still reports the view actually being looked up.
      id = R.id.voucher_status;
      TextView voucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (voucherStatus == null) {
        break missingId;
      }

      id = R.id.voucher_subject;
      TextView voucherSubject = ViewBindings.findChildViewById(rootView, id);
      if (voucherSubject == null) {
        break missingId;
      }

      // rootView is cast to ScrollView twice, once for voucherScroll and once here; both casts
      // need a ScrollView root.
      return new ActivityVoucherBinding((ScrollView) rootView, btnRedeem, btnRedeemFrame,
          btnSubmit, inputVoucher, textInvoice, voucherCode, voucherExpired, voucherInvoice,
          voucherNominal, voucherScroll, voucherStatus, voucherSubject);
    }
    // Converts the stored id to its resource name, for example a missing voucher_status gives a
    // message ending in package:id/voucher_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
