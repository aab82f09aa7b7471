/*
 * Binds the invoice item entry form: a LinearLayout root with name, price and quantity inputs, an
 * add button and its RippleView container. inflate builds R.layout.layout_invoice_item_form and
 * passes the root to bind, which looks up the five children in order and returns the holder only
 * when all are found. At the first missing child, control leaves the labelled block and a
 * NullPointerException carries that id's resource name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class LayoutInvoiceItemFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as Button here, whereas the invoice creation binding types its view under btn_add_item
   * as a RelativeLayout.
   */
  @NonNull
  public final Button btnAddItem;

  /**
   * Bound under btn_inquiry_container, the same id the invoice creation binding uses for its
   * RippleView.
   */
  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final EditText invoiceItemName;

  /**
   * The price field is held as EditText; this binding only holds the view and does no parsing.
   */
  @NonNull
  public final EditText invoiceItemPrice;

  @NonNull
  public final EditText invoiceItemQty;

  public LayoutInvoiceItemFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddItem,
      @NonNull RippleView btnInquiryContainer, @NonNull EditText invoiceItemName,
      @NonNull EditText invoiceItemPrice, @NonNull EditText invoiceItemQty) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnInquiryContainer = btnInquiryContainer;
    this.invoiceItemName = invoiceItemName;
    this.invoiceItemPrice = invoiceItemPrice;
    this.invoiceItemQty = invoiceItemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so root stays the inflated view; a true attachToParent with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.layout_invoice_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceItemFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving id on the failing view for
    // the message.
    missingId: {
      id = R.ViewIds.btn_add_item;
      Button btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_item_name;
      EditText invoiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemName == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_item_price;
      EditText invoiceItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemPrice == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_item_qty;
      EditText invoiceItemQty = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemQty == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutInvoiceItemFormBinding((LinearLayout) rootView, btnAddItem,
          btnInquiryContainer, invoiceItemName, invoiceItemPrice, invoiceItemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
