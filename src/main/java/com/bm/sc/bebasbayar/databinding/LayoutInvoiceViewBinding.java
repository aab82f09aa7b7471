/*
 * Gives typed access to the eleven required views of the layout_invoice_view layout, whose root is
 * a ScrollView: three buttons, a text input, three InvoiceTextView fields, a RecyclerView, a
 * BabushkaText view and two LinearLayout sections. Instances come from inflate, which builds the
 * view tree and delegates to bind, or from bind on a root inflated elsewhere. bind resolves the
 * children in a fixed order and either returns a binding with every field set or throws, so a
 * binding from bind never holds a null view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;

public final class LayoutInvoiceViewBinding implements ViewBinding {
  public final ScrollView rootView;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnUbpVoucher;

  @NonNull
  public final EditText inputUserpass;

  @NonNull
  public final InvoiceTextView invBuyer;

  @NonNull
  public final InvoiceTextView invDesc;

  @NonNull
  public final RecyclerView invItems;

  @NonNull
  public final BabushkaText invNominal;

  @NonNull
  public final InvoiceTextView invTitle;

  @NonNull
  public final LinearLayout transactionAfterInquiry;

  @NonNull
  public final LinearLayout transactionAfterPayment;

  /**
   * Stores the given views as they are, with no lookup or checks; bind is the path that verifies
   * each view exists before calling this.
   */
  public LayoutInvoiceViewBinding(@NonNull ScrollView rootView, @NonNull Button btnPayment,
      @NonNull Button btnPrint, @NonNull Button btnUbpVoucher, @NonNull EditText inputUserpass,
      @NonNull InvoiceTextView invBuyer, @NonNull InvoiceTextView invDesc,
      @NonNull RecyclerView invItems, @NonNull BabushkaText invNominal,
      @NonNull InvoiceTextView invTitle, @NonNull LinearLayout transactionAfterInquiry,
      @NonNull LinearLayout transactionAfterPayment) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.btnPrint = btnPrint;
    this.btnUbpVoucher = btnUbpVoucher;
    this.inputUserpass = inputUserpass;
    this.invBuyer = invBuyer;
    this.invDesc = invDesc;
    this.invItems = invItems;
    this.invNominal = invNominal;
    this.invTitle = invTitle;
    this.transactionAfterInquiry = transactionAfterInquiry;
    this.transactionAfterPayment = transactionAfterPayment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout's ScrollView root; the parent,
    // if given, only supplies layout parameters, and attaching happens afterwards with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_invoice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceViewBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup, so on a break it holds the id of the first view
    // not found; for example, if the three buttons and input_userpass exist but inv_buyer does
    // not, the exception names inv_buyer and the later ids are never checked.
    missingId: {
      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_ubp_voucher;
      Button btnUbpVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnUbpVoucher == null) {
        break missingId;
      }

      id = R.id.input_userpass;
      EditText inputUserpass = ViewBindings.findChildViewById(rootView, id);
      if (inputUserpass == null) {
        break missingId;
      }

      id = R.id.inv_buyer;
      InvoiceTextView invBuyer = ViewBindings.findChildViewById(rootView, id);
      if (invBuyer == null) {
        break missingId;
      }

      id = R.id.inv_desc;
      InvoiceTextView invDesc = ViewBindings.findChildViewById(rootView, id);
      if (invDesc == null) {
        break missingId;
      }

      // The items list is only looked up here; this class sets no adapter or layout manager on it.
      id = R.id.inv_items;
      RecyclerView invItems = ViewBindings.findChildViewById(rootView, id);
      if (invItems == null) {
        break missingId;
      }

      id = R.id.inv_nominal;
      BabushkaText invNominal = ViewBindings.findChildViewById(rootView, id);
      if (invNominal == null) {
        break missingId;
      }

      id = R.id.inv_title;
      InvoiceTextView invTitle = ViewBindings.findChildViewById(rootView, id);
      if (invTitle == null) {
        break missingId;
      }

      id = R.id.transaction_after_inquiry;
      LinearLayout transactionAfterInquiry = ViewBindings.findChildViewById(rootView, id);
      if (transactionAfterInquiry == null) {
        break missingId;
      }

      id = R.id.transaction_after_payment;
      LinearLayout transactionAfterPayment = ViewBindings.findChildViewById(rootView, id);
      if (transactionAfterPayment == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView, otherwise ClassCastException is
      // thrown after all eleven lookups succeed.
      return new LayoutInvoiceViewBinding((ScrollView) rootView, btnPayment, btnPrint,
          btnUbpVoucher, inputUserpass, invBuyer, invDesc, invItems, invNominal, invTitle,
          transactionAfterInquiry, transactionAfterPayment);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
