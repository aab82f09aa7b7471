/*
 * Binds the component_invoice_item layout: a LinearLayout root with an ImageView invoiceItemDelete
 * and three TextViews for name, quantity and total. Both inflate overloads funnel into bind, which
 * checks the four children in a fixed order and only constructs the binding when all are present.
 * The instance just holds the references; it does not set text or listeners.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentInvoiceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView invoiceItemDelete;

  @NonNull
  public final TextView invoiceItemName;

  @NonNull
  public final TextView invoiceItemQty;

  @NonNull
  public final TextView invoiceItemTotal;

  public ComponentInvoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView invoiceItemDelete, @NonNull TextView invoiceItemName,
      @NonNull TextView invoiceItemQty, @NonNull TextView invoiceItemTotal) {
    this.rootView = rootView;
    this.invoiceItemDelete = invoiceItemDelete;
    this.invoiceItemName = invoiceItemName;
    this.invoiceItemQty = invoiceItemQty;
    this.invoiceItemTotal = invoiceItemTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, and nothing is attached.
   */
  @NonNull
  public static ComponentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInvoiceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in declaration order and stop at the first gap. If delete and name exist but
    // invoiceItemQty is absent, id still holds R.ViewIds.invoice_item_qty, invoiceItemTotal is
    // never searched, and the exception names the qty view.
    missingId: {
      id = R.ViewIds.invoice_item_delete;
      ImageView invoiceItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemDelete == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_item_name;
      TextView invoiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemName == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_item_qty;
      TextView invoiceItemQty = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemQty == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_item_total;
      TextView invoiceItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemTotal == null) {
        break missingId;
      }

      return new ComponentInvoiceItemBinding((LinearLayout) rootView, invoiceItemDelete,
          invoiceItemName, invoiceItemQty, invoiceItemTotal);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    // getResourceName itself throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
