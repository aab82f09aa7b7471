/*
 * Gives typed, final access to the views of the activity_invoice layout. Control runs from inflate
 * to bind to the constructor: inflate builds the view tree, bind looks up fourteen child views by
 * id, and the constructor stores them together with the root. bind either returns a binding in
 * which every field is set or throws a NullPointerException naming the first id it could not find.
 * getRoot returns the LinearLayout that bind received.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Each field is final and set once in the constructor, so a binding points at the same view
 * objects for its whole life.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayout, so the layout's top element must be that
   * class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbInsertAutoDebet;

  @NonNull
  public final TextView invoiceBackHome;

  @NonNull
  public final TextView invoiceBonusInfoLabel;

  @NonNull
  public final TextView invoiceBonusTotal;

  @NonNull
  public final TextView invoiceBonusTransaction;

  @NonNull
  public final LinearLayout invoiceCashbackTransaksi;

  @NonNull
  public final TextView invoiceCheckResume;

  @NonNull
  public final ImageView invoiceCopyBtn;

  @NonNull
  public final TextView invoiceReffId;

  @NonNull
  public final LinearLayout invoiceSerialNumberContainer;

  @NonNull
  public final TextView labelInvoiceStatus;

  @NonNull
  public final TextView labelInvoiceStatusSubheading;

  @NonNull
  public final ImageView logoInvoiceStatus;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Stores the references as given and checks none of them; bind is what ensures they are
   * non-null, so a direct caller must pass views it has already found.
   */
  public ActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbInsertAutoDebet, @NonNull TextView invoiceBackHome,
      @NonNull TextView invoiceBonusInfoLabel, @NonNull TextView invoiceBonusTotal,
      @NonNull TextView invoiceBonusTransaction, @NonNull LinearLayout invoiceCashbackTransaksi,
      @NonNull TextView invoiceCheckResume, @NonNull ImageView invoiceCopyBtn,
      @NonNull TextView invoiceReffId, @NonNull LinearLayout invoiceSerialNumberContainer,
      @NonNull TextView labelInvoiceStatus, @NonNull TextView labelInvoiceStatusSubheading,
      @NonNull ImageView logoInvoiceStatus, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.cbInsertAutoDebet = cbInsertAutoDebet;
    this.invoiceBackHome = invoiceBackHome;
    this.invoiceBonusInfoLabel = invoiceBonusInfoLabel;
    this.invoiceBonusTotal = invoiceBonusTotal;
    this.invoiceBonusTransaction = invoiceBonusTransaction;
    this.invoiceCashbackTransaksi = invoiceCashbackTransaksi;
    this.invoiceCheckResume = invoiceCheckResume;
    this.invoiceCopyBtn = invoiceCopyBtn;
    this.invoiceReffId = invoiceReffId;
    this.invoiceSerialNumberContainer = invoiceSerialNumberContainer;
    this.labelInvoiceStatus = labelInvoiceStatus;
    this.labelInvoiceStatusSubheading = labelInvoiceStatusSubheading;
    this.logoInvoiceStatus = logoInvoiceStatus;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater uses parent only to build the
    // root's layout params. The addView below attaches it instead, so a caller passing true must
    // also supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both cb_insert_auto_debet and tv_serial_number are absent,
      // the block breaks here and the message names only cb_insert_auto_debet.
      id = R.ViewIds.cb_insert_auto_debet;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has the id. The typed assignment throws ClassCastException if the view under the id
      // has another class.
      CheckBox cbInsertAutoDebet = ViewBindings.findChildViewById(rootView, id);
      if (cbInsertAutoDebet == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_back_home;
      TextView invoiceBackHome = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBackHome == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_bonus_info_label;
      TextView invoiceBonusInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBonusInfoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_bonus_total;
      TextView invoiceBonusTotal = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBonusTotal == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_bonus_transaction;
      TextView invoiceBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBonusTransaction == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_cashback_transaksi;
      LinearLayout invoiceCashbackTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCashbackTransaksi == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_check_resume;
      TextView invoiceCheckResume = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCheckResume == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_copy_btn;
      ImageView invoiceCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCopyBtn == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_reff_id;
      TextView invoiceReffId = ViewBindings.findChildViewById(rootView, id);
      if (invoiceReffId == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_serial_number_container;
      LinearLayout invoiceSerialNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSerialNumberContainer == null) {
        break missingId;
      }

      id = R.ViewIds.label_invoice_status;
      TextView labelInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoiceStatus == null) {
        break missingId;
      }

      id = R.ViewIds.label_invoice_status_subheading;
      TextView labelInvoiceStatusSubheading = ViewBindings.findChildViewById(rootView, id);
      if (labelInvoiceStatusSubheading == null) {
        break missingId;
      }

      id = R.ViewIds.logo_invoice_status;
      ImageView logoInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (logoInvoiceStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityInvoiceBinding((LinearLayout) rootView, cbInsertAutoDebet,
          invoiceBackHome, invoiceBonusInfoLabel, invoiceBonusTotal, invoiceBonusTransaction,
          invoiceCashbackTransaksi, invoiceCheckResume, invoiceCopyBtn, invoiceReffId,
          invoiceSerialNumberContainer, labelInvoiceStatus, labelInvoiceStatusSubheading,
          logoInvoiceStatus, tvSerialNumber);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception and never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
