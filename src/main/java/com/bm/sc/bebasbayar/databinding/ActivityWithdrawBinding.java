/*
 * Holds typed references to the views of the activity_withdraw layout, so callers can reach each
 * view without looking it up themselves. Both inflate overloads end in bind, and bind can also
 * take a view tree that is already inflated. bind looks up all 34 child views by id, then passes
 * them to the constructor together with the root. Every field is final and is set once in the
 * constructor. If any id is missing under the root, bind throws instead of returning a partly
 * filled binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.library.andexert.RippleView;

/**
 * Implements ViewBinding, so getRoot must return the top view of the bound tree. That view is kept
 * in rootLayout.
 */
public final class ActivityWithdrawBinding implements ViewBinding {

  /**
   * This is the same object that bind received as rootView, not a child found by id. getRoot
   * returns it.
   */
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RippleView btnContainer;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReset;

  /**
   * Each of the eight ImageView fields from here on is found and checked the same way as the
   * buttons above. Only the id differs.
   */
  @NonNull
  public final ImageView fflIdpel;

  @NonNull
  public final ImageView fflName;

  @NonNull
  public final ImageView fflNominal;

  @NonNull
  public final ImageView fflOtp;

  @NonNull
  public final ImageView fflPin;

  @NonNull
  public final ImageView fflProductCode;

  @NonNull
  public final ImageView fflProductGroup;

  @NonNull
  public final ImageView fflReason;

  @NonNull
  public final EditText inputAtasNama;

  @NonNull
  public final RelativeLayout inputAtasNamaLabel;

  @NonNull
  public final EditText inputKeterangan;

  @NonNull
  public final RelativeLayout inputKeteranganLabel;

  /**
   * bind casts the found view to NominalEditText. If the view under input_nominal has another
   * class, bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NominalEditText inputNominal;

  /**
   * Like inputNominal, this depends on the layout declaring a SerialEditText under
   * input_nomor_rekening. Otherwise the cast in bind throws.
   */
  @NonNull
  public final SerialEditText inputNomorRekening;

  @NonNull
  public final RelativeLayout inputNomorRekeningLabel;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final RelativeLayout inputPinLabel;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final RelativeLayout inputProductCodeLabel;

  @NonNull
  public final EditText inputProductGroup;

  @NonNull
  public final EditText inputSecurity;

  @NonNull
  public final RelativeLayout inputSecurityLabel;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final InvoiceTextView transactionInquiryInvoice;

  @NonNull
  public final InvoiceTextView transactionPaymentInvoice;

  @NonNull
  public final ScrollView withdrawScroll;

  /**
   * Assigns every argument without checking it. bind passes only non-null views, but a caller of
   * this public constructor carries the non-null promise alone. The parameter order must stay in
   * step with the argument list at the end of bind.
   */
  public ActivityWithdrawBinding(RelativeLayout rootView, Button btnConfirm,
      RippleView btnContainer, Button btnInquiry, Button btnPayment, Button btnPrint,
      Button btnReset, ImageView fflIdpel, ImageView fflName, ImageView fflNominal,
      ImageView fflOtp, ImageView fflPin, ImageView fflProductCode, ImageView fflProductGroup,
      ImageView fflReason, EditText inputAtasNama, RelativeLayout inputAtasNamaLabel,
      EditText inputKeterangan, RelativeLayout inputKeteranganLabel, NominalEditText inputNominal,
      SerialEditText inputNomorRekening, RelativeLayout inputNomorRekeningLabel, EditText inputPin,
      RelativeLayout inputPinLabel, EditText inputProductCode,
      RelativeLayout inputProductCodeLabel, EditText inputProductGroup, EditText inputSecurity,
      RelativeLayout inputSecurityLabel, LinearLayout layoutForm, RecyclerView rvInvoice,
      ImageView transactionImportIdpel, InvoiceTextView transactionInquiryInvoice,
      InvoiceTextView transactionPaymentInvoice, ScrollView withdrawScroll) {
    this.rootLayout = rootView;
    this.btnConfirm = btnConfirm;
    this.btnContainer = btnContainer;
    this.btnInquiry = btnInquiry;
    this.btnPayment = btnPayment;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.fflIdpel = fflIdpel;
    this.fflName = fflName;
    this.fflNominal = fflNominal;
    this.fflOtp = fflOtp;
    this.fflPin = fflPin;
    this.fflProductCode = fflProductCode;
    this.fflProductGroup = fflProductGroup;
    this.fflReason = fflReason;
    this.inputAtasNama = inputAtasNama;
    this.inputAtasNamaLabel = inputAtasNamaLabel;
    this.inputKeterangan = inputKeterangan;
    this.inputKeteranganLabel = inputKeteranganLabel;
    this.inputNominal = inputNominal;
    this.inputNomorRekening = inputNomorRekening;
    this.inputNomorRekeningLabel = inputNomorRekeningLabel;
    this.inputPin = inputPin;
    this.inputPinLabel = inputPinLabel;
    this.inputProductCode = inputProductCode;
    this.inputProductCodeLabel = inputProductCodeLabel;
    this.inputProductGroup = inputProductGroup;
    this.inputSecurity = inputSecurity;
    this.inputSecurityLabel = inputSecurityLabel;
    this.layoutForm = layoutForm;
    this.rvInvoice = rvInvoice;
    this.transactionImportIdpel = transactionImportIdpel;
    this.transactionInquiryInvoice = transactionInquiryInvoice;
    this.transactionPaymentInvoice = transactionPaymentInvoice;
    this.withdrawScroll = withdrawScroll;
  }

  /**
   * Narrows the return type from ViewBinding's View to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, the inflater has nothing to
   * build LayoutParams from, so the layout's root layout attributes are not applied until the view
   * is attached somewhere.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. LayoutInflater
    // returns the parent instead of the inflated root when it attaches, and bind needs the
    // inflated root. The parent is still passed so its LayoutParams are created for the root.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, the binding wraps the inflated root, never the parent.
    return bind(root);
  }

  /**
   * Runs one lookup per field in a fixed order and stops at the first view that is not found.
   * Having found all of them, it returns a new binding. If not, it falls through to the exception
   * after the labeled block.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. The error message is built from it.
    int id;
    // A break missingId skips the return and lands on the code that builds the exception. Normal
    // completion returns from inside the block, so that code runs only for a missing view.
    missingId: {
      // Each step sets id before its lookup, which is what lets the message name the right view.
      // For example, if btn_confirm is found but btn_container is not, id holds btn_container at
      // the break, and the message reports that name.
      id = R.ViewIds.btn_confirm;
      // findChildViewById searches the descendants of rootView but not rootView itself. It returns
      // null when no descendant has the id.
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.btn_container;
      RippleView btnContainer = (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry;
      Button btnInquiry = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment;
      Button btnPayment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      Button btnPrint = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.ViewIds.btn_reset;
      Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_idpel;
      ImageView fflIdpel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_name;
      ImageView fflName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflName == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_nominal;
      ImageView fflNominal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflNominal == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_otp;
      ImageView fflOtp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflOtp == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_pin;
      ImageView fflPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflPin == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_product_code;
      ImageView fflProductCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_product_group;
      ImageView fflProductGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflProductGroup == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_reason;
      ImageView fflReason = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflReason == null) {
        break missingId;
      }

      id = R.ViewIds.input_atas_nama;
      EditText inputAtasNama = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputAtasNama == null) {
        break missingId;
      }

      id = R.ViewIds.input_atas_nama_label;
      RelativeLayout inputAtasNamaLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputAtasNamaLabel == null) {
        break missingId;
      }

      id = R.ViewIds.input_keterangan;
      EditText inputKeterangan = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputKeterangan == null) {
        break missingId;
      }

      id = R.ViewIds.input_keterangan_label;
      RelativeLayout inputKeteranganLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputKeteranganLabel == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal;
      // The cast happens on the returned object before the null check. A view with this id but of
      // another class throws here, not at the break.
      NominalEditText inputNominal = (NominalEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_nomor_rekening;
      SerialEditText inputNomorRekening = (SerialEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNomorRekening == null) {
        break missingId;
      }

      id = R.ViewIds.input_nomor_rekening_label;
      RelativeLayout inputNomorRekeningLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputNomorRekeningLabel == null) {
        break missingId;
      }

      id = R.ViewIds.input_pin;
      EditText inputPin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.ViewIds.input_pin_label;
      RelativeLayout inputPinLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPinLabel == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      EditText inputProductCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code_label;
      RelativeLayout inputProductCodeLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputProductCodeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_group;
      EditText inputProductGroup = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputProductGroup == null) {
        break missingId;
      }

      id = R.ViewIds.input_security;
      EditText inputSecurity = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputSecurity == null) {
        break missingId;
      }

      id = R.ViewIds.input_security_label;
      RelativeLayout inputSecurityLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputSecurityLabel == null) {
        break missingId;
      }

      id = R.ViewIds.layout_form;
      LinearLayout layoutForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.ViewIds.rv_invoice;
      // RecyclerView here is the androidx class, so the layout must use that type for this id.
      RecyclerView rvInvoice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_inquiry_invoice;
      InvoiceTextView transactionInquiryInvoice = (InvoiceTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionInquiryInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_payment_invoice;
      InvoiceTextView transactionPaymentInvoice = (InvoiceTextView) ViewBindings.findChildViewById(rootView, id);
      if (transactionPaymentInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.withdraw_scroll;
      // Last lookup. Reaching the return below means all 34 views were found.
      ScrollView withdrawScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawScroll == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only at this point. A root of another type throws
      // ClassCastException even though every child was found. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, btnConfirm, btnContainer,
          btnInquiry, btnPayment, btnPrint, btnReset, fflIdpel, fflName, fflNominal, fflOtp, fflPin,
          fflProductCode, fflProductGroup, fflReason, inputAtasNama, inputAtasNamaLabel,
          inputKeterangan, inputKeteranganLabel, inputNominal, inputNomorRekening,
          inputNomorRekeningLabel, inputPin, inputPinLabel, inputProductCode,
          inputProductCodeLabel, inputProductGroup, inputSecurity, inputSecurityLabel, layoutForm,
          rvInvoice, transactionImportIdpel, transactionInquiryInvoice, transactionPaymentInvoice,
          withdrawScroll);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name, so the message names the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field. Only the first
    // missing view is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
