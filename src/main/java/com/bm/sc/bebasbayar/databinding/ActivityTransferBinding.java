/*
 * Binds the views of the activity_transfer layout to typed, final fields, so callers reach each
 * widget without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up 36 child views by ID in a fixed order. It stops at the first one that is absent and
 * throws with that view's resource name; otherwise it passes all of them, with the root, to the
 * constructor. Beyond those view references, which are final and set once, an instance holds no
 * state.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Implements ViewBinding so generic code can get the layout's top view through getRoot; the class
 * adds no behaviour beyond holding the views.
 */
public final class ActivityTransferBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns this reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This and every field below hold a descendant of rootView, found by bind under the snake_case
   * ID matching the field name, for example balance_insufficient_container_1 here; bind never
   * builds an instance with any of them null.
   */
  @NonNull
  public final LinearLayout balanceInsufficientContainer1;

  @NonNull
  public final TextView btnForgotPin;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final RippleView btnPaymentContainer;

  @NonNull
  public final ImageView btnTogglePassword;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final RippleView btnTopUpContainer;

  /**
   * Typed as the app's own NominalEditText subclass, so the view under input_nominal must really
   * be that class or bind fails on the cast when it assigns the lookup result.
   */
  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final EditText inputPinConf;

  @NonNull
  public final EditText inputReason;

  @NonNull
  public final EditText inputSecurity;

  @NonNull
  public final LinearLayout inquirySaldoContainer;

  @NonNull
  public final ImageView inquirySaldoLogo;

  @NonNull
  public final TextView inquirySaldoTv;

  @NonNull
  public final TextView invoiceBeritaConf;

  @NonNull
  public final LinearLayout invoiceDataTransaksiContainer;

  @NonNull
  public final TextView invoiceIdConf;

  @NonNull
  public final TextView invoiceNameConf;

  @NonNull
  public final TextView invoiceNominalAdminConf;

  @NonNull
  public final TextView invoiceNominalConf;

  @NonNull
  public final TextView invoiceTotalNominalConf;

  @NonNull
  public final LinearLayout lineInfoKonfirm;

  @NonNull
  public final LinearLayout lineInfoPin;

  @NonNull
  public final LinearLayout lineInfoTransfer;

  @NonNull
  public final ImageView productLogo;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final TextView scLabelBalance;

  @NonNull
  public final TextView textViewInputPin;

  @NonNull
  public final TextView topupBtn;

  @NonNull
  public final InvoiceTextView transactionInquiryInvoice;

  @NonNull
  public final SerialEditText transferFieldNohp;

  @NonNull
  public final TextView transferIdLabel;

  @NonNull
  public final TextView transferNominalLabel;

  @NonNull
  public final WebView wvContentScti;

  public ActivityTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout balanceInsufficientContainer1, @NonNull TextView btnForgotPin,
      @NonNull Button btnInquiry, @NonNull RippleView btnInquiryContainer,
      @NonNull Button btnPayment, @NonNull RippleView btnPaymentContainer,
      @NonNull ImageView btnTogglePassword, @NonNull Button btnTopUp,
      @NonNull RippleView btnTopUpContainer, @NonNull NominalEditText inputNominal,
      @NonNull EditText inputPinConf, @NonNull EditText inputReason,
      @NonNull EditText inputSecurity, @NonNull LinearLayout inquirySaldoContainer,
      @NonNull ImageView inquirySaldoLogo, @NonNull TextView inquirySaldoTv,
      @NonNull TextView invoiceBeritaConf, @NonNull LinearLayout invoiceDataTransaksiContainer,
      @NonNull TextView invoiceIdConf, @NonNull TextView invoiceNameConf,
      @NonNull TextView invoiceNominalAdminConf, @NonNull TextView invoiceNominalConf,
      @NonNull TextView invoiceTotalNominalConf, @NonNull LinearLayout lineInfoKonfirm,
      @NonNull LinearLayout lineInfoPin, @NonNull LinearLayout lineInfoTransfer,
      @NonNull ImageView productLogo,
      @NonNull RecyclerView rvInvoice, @NonNull TextView scLabelBalance,
      @NonNull TextView textViewInputPin, @NonNull TextView topupBtn,
      @NonNull InvoiceTextView transactionInquiryInvoice,
      @NonNull SerialEditText transferFieldNohp, @NonNull TextView transferIdLabel,
      @NonNull TextView transferNominalLabel, @NonNull WebView wvContentScti) {
    this.rootView = rootView;
    this.balanceInsufficientContainer1 = balanceInsufficientContainer1;
    this.btnForgotPin = btnForgotPin;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnPayment = btnPayment;
    this.btnPaymentContainer = btnPaymentContainer;
    this.btnTogglePassword = btnTogglePassword;
    this.btnTopUp = btnTopUp;
    this.btnTopUpContainer = btnTopUpContainer;
    this.inputNominal = inputNominal;
    this.inputPinConf = inputPinConf;
    this.inputReason = inputReason;
    this.inputSecurity = inputSecurity;
    this.inquirySaldoContainer = inquirySaldoContainer;
    this.inquirySaldoLogo = inquirySaldoLogo;
    this.inquirySaldoTv = inquirySaldoTv;
    this.invoiceBeritaConf = invoiceBeritaConf;
    this.invoiceDataTransaksiContainer = invoiceDataTransaksiContainer;
    this.invoiceIdConf = invoiceIdConf;
    this.invoiceNameConf = invoiceNameConf;
    this.invoiceNominalAdminConf = invoiceNominalAdminConf;
    this.invoiceNominalConf = invoiceNominalConf;
    this.invoiceTotalNominalConf = invoiceTotalNominalConf;
    this.lineInfoKonfirm = lineInfoKonfirm;
    this.lineInfoPin = lineInfoPin;
    this.lineInfoTransfer = lineInfoTransfer;
    this.productLogo = productLogo;
    this.rvInvoice = rvInvoice;
    this.scLabelBalance = scLabelBalance;
    this.textViewInputPin = textViewInputPin;
    this.topupBtn = topupBtn;
    this.transactionInquiryInvoice = transactionInquiryInvoice;
    this.transferFieldNohp = transferFieldNohp;
    this.transferIdLabel = transferIdLabel;
    this.transferNominalLabel = transferNominalLabel;
    this.wvContentScti = wvContentScti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root itself, never a parent it was added to.
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent-generated
    // LayoutParams until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so LayoutInflater returns the layout's
    // own root rather than parent, which is the view bind needs; parent is still passed so the
    // root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // Attaching is done by hand afterwards; attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a child is missing the exception comes only after the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree came from this layout, not just one inflated by the methods
   * above; the lookups search the children of rootView, and rootView itself becomes the root
   * field.
   */
  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Labelled block: every failed lookup breaks out to the throw after the block, while full
    // success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.ViewIds.balance_insufficient_container_1;
      // findChildViewById hands back its result as the type it is assigned to, so a view that
      // exists but has another class fails here with ClassCastException rather than with the
      // missing-view message.
      LinearLayout balanceInsufficientContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (balanceInsufficientContainer1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_forgot_pin;
      TextView btnForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPin == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacked btn_inquiry, the two lookups above succeed, id is left at
      // R.ViewIds.btn_inquiry, the break skips every later lookup, and the exception names
      // btn_inquiry.
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment_container;
      RippleView btnPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_toggle_password;
      ImageView btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      id = R.ViewIds.btn_top_up;
      Button btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.ViewIds.btn_top_up_container;
      RippleView btnTopUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpContainer == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal;
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_pin_conf;
      EditText inputPinConf = ViewBindings.findChildViewById(rootView, id);
      if (inputPinConf == null) {
        break missingId;
      }

      id = R.ViewIds.input_reason;
      EditText inputReason = ViewBindings.findChildViewById(rootView, id);
      if (inputReason == null) {
        break missingId;
      }

      id = R.ViewIds.input_security;
      EditText inputSecurity = ViewBindings.findChildViewById(rootView, id);
      if (inputSecurity == null) {
        break missingId;
      }

      id = R.ViewIds.inquiry_saldo_container;
      LinearLayout inquirySaldoContainer = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.inquiry_saldo_logo;
      ImageView inquirySaldoLogo = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoLogo == null) {
        break missingId;
      }

      id = R.ViewIds.inquiry_saldo_tv;
      TextView inquirySaldoTv = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoTv == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_berita_conf;
      TextView invoiceBeritaConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBeritaConf == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_data_transaksi_container;
      LinearLayout invoiceDataTransaksiContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataTransaksiContainer == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_id_conf;
      TextView invoiceIdConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdConf == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_name_conf;
      TextView invoiceNameConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNameConf == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_nominal_admin_conf;
      TextView invoiceNominalAdminConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNominalAdminConf == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_nominal_conf;
      TextView invoiceNominalConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNominalConf == null) {
        break missingId;
      }

      id = R.ViewIds.invoice_total_nominal_conf;
      TextView invoiceTotalNominalConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalNominalConf == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_konfirm;
      LinearLayout lineInfoKonfirm = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoKonfirm == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_pin;
      LinearLayout lineInfoPin = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoPin == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_transfer;
      LinearLayout lineInfoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTransfer == null) {
        break missingId;
      }

      id = R.ViewIds.product_logo;
      ImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      // Only presence and type are checked; this class sets no adapter or layout manager on the
      // RecyclerView.
      id = R.ViewIds.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.sc_label_balance;
      TextView scLabelBalance = ViewBindings.findChildViewById(rootView, id);
      if (scLabelBalance == null) {
        break missingId;
      }

      id = R.ViewIds.text_view_input_pin;
      TextView textViewInputPin = ViewBindings.findChildViewById(rootView, id);
      if (textViewInputPin == null) {
        break missingId;
      }

      id = R.ViewIds.topup_btn;
      TextView topupBtn = ViewBindings.findChildViewById(rootView, id);
      if (topupBtn == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_inquiry_invoice;
      InvoiceTextView transactionInquiryInvoice = ViewBindings.findChildViewById(rootView, id);
      if (transactionInquiryInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.transfer_field_nohp;
      SerialEditText transferFieldNohp = ViewBindings.findChildViewById(rootView, id);
      if (transferFieldNohp == null) {
        break missingId;
      }

      id = R.ViewIds.transfer_id_label;
      TextView transferIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferIdLabel == null) {
        break missingId;
      }

      id = R.ViewIds.transfer_nominal_label;
      TextView transferNominalLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferNominalLabel == null) {
        break missingId;
      }

      id = R.ViewIds.wv_content_scti;
      WebView wvContentScti = ViewBindings.findChildViewById(rootView, id);
      // Last lookup; getting past it means all 36 views were found.
      if (wvContentScti == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup succeeded, so a root of
      // another class passes all the checks and then fails with ClassCastException.
      return new ActivityTransferBinding((RelativeLayout) rootView, balanceInsufficientContainer1,
          btnForgotPin, btnInquiry, btnInquiryContainer, btnPayment, btnPaymentContainer,
          btnTogglePassword, btnTopUp, btnTopUpContainer, inputNominal, inputPinConf, inputReason,
          inputSecurity, inquirySaldoContainer, inquirySaldoLogo, inquirySaldoTv, invoiceBeritaConf,
          invoiceDataTransaksiContainer, invoiceIdConf, invoiceNameConf, invoiceNominalAdminConf,
          invoiceNominalConf, invoiceTotalNominalConf, lineInfoKonfirm, lineInfoPin,
          lineInfoTransfer, productLogo, rvInvoice, scLabelBalance, textViewInputPin,
          topupBtn, transactionInquiryInvoice, transferFieldNohp,
          transferIdLabel, transferNominalLabel, wvContentScti);
    }
    // id still holds the ID of the lookup that failed; getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same type a null dereference gives,
    // with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
