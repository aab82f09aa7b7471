/*
 * Binds the activity_transfer_withdraw layout to typed fields so callers reach its views through
 * fields. Both inflate methods end in bind. bind looks up 61 child views by ID under the root and
 * passes them to the constructor, with the root cast to CoordinatorLayout. The constructor stores
 * each view in a public final field, so a binding is a fixed snapshot of one view tree. If any
 * looked-up ID is absent, bind throws NullPointerException naming that ID instead of returning a
 * binding with null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.library.andexert.RippleView;

/**
 * Implements ViewBinding, whose getRoot method is met here with a CoordinatorLayout return type.
 * Every field is final and set only in the constructor, so nothing changes a binding after it is
 * built. If views are later replaced in the tree, the fields still point at the views found when
 * bind ran.
 */
public final class ActivityTransferWithdrawBinding implements ViewBinding {
  /**
   * The view bind received, cast to CoordinatorLayout. Every other field is a view found beneath
   * it by ID.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Each field from here on holds the view whose ID is the field name in snake_case; for example,
   * btnForgotPin comes from R.id.btn_forgot_pin. Its declared type is the type bind expects that
   * view to have in the layout.
   */
  @NonNull
  public final TextView btnForgotPin;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final Button btnInquiry;

  /**
   * RippleView comes from an external library. The layout element with ID btn_inquiry_container
   * must be a RippleView or a subclass, or the typed assignment in bind fails with
   * ClassCastException rather than the missing-view NullPointerException. The same holds for
   * btnPaymentContainer below.
   */
  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final RippleView btnPaymentContainer;

  @NonNull
  public final LinearLayout btnPilihNorek;

  @NonNull
  public final ImageView btnTogglePassword;

  /**
   * Declared as plain View, so any widget class with ID divider_wv_content satisfies bind; only
   * View methods are reachable through this field.
   */
  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final EditText inputKeterangan;

  @NonNull
  public final RelativeLayout inputKeteranganLabel;

  /**
   * This field and inputNominalWithdraw come from two distinct IDs, input_nominal and
   * input_nominal_withdraw. They are separate views, so text set on one does not appear in the
   * other.
   */
  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final NominalEditText inputNominalWithdraw;

  /**
   * SerialEditText is an app widget class, as is transferFieldNohp's type. Changing the element's
   * class in the layout means changing this field type too, or bind throws ClassCastException.
   */
  @NonNull
  public final SerialEditText inputNomorRekening;

  @NonNull
  public final RelativeLayout inputNomorRekeningLabel;

  @NonNull
  public final EditText inputPinConf;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final ConstraintLayout inputProductCodeLabel;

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
  public final LinearLayout lineCashDep;

  @NonNull
  public final LinearLayout lineCashout;

  @NonNull
  public final LinearLayout lineInfoKonfirm;

  @NonNull
  public final LinearLayout lineInfoPin;

  @NonNull
  public final LinearLayout lineInfoTransfer;

  @NonNull
  public final LinearLayout lineInfoWithdraw;

  @NonNull
  public final LinearLayout lineInfoWithdrawContainer;

  @NonNull
  public final ImageView productLogo;

  /**
   * Only the RecyclerView itself is stored. Nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final TextView tfCashDepLabel;

  @NonNull
  public final TextView tfCashoutLabel;

  @NonNull
  public final RelativeLayout tfOtherContainer;

  @NonNull
  public final ImageView tfOtherLogo;

  @NonNull
  public final RelativeLayout tfSelfContainer;

  @NonNull
  public final ImageView tfSelfLogo;

  @NonNull
  public final ImageView tfSelfMoreBtn;

  @NonNull
  public final TextView tfSelfNorek;

  @NonNull
  public final LinearLayout tfSelfNorekDetail;

  @NonNull
  public final ImageView toastLogo;

  /**
   * Like dividerWvContent, typed as plain View, so the layout may use any view class for
   * top_divider.
   */
  @NonNull
  public final View topDivider;

  /**
   * InvoiceTextView is an app widget class; the element with ID transaction_inquiry_invoice must
   * be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final InvoiceTextView transactionInquiryInvoice;

  @NonNull
  public final SerialEditText transferFieldNohp;

  @NonNull
  public final TextView transferNamaBankLabel;

  @NonNull
  public final TextView transferNominalLabel;

  @NonNull
  public final TextView transferNorekLabel;

  /**
   * The field name follows its ID, R.id.wihtdraw_norek, letter for letter. Code that refers to
   * this view must use the same spelling.
   */
  @NonNull
  public final TextView wihtdrawNorek;

  @NonNull
  public final TextView withdrawAnrek;

  @NonNull
  public final TextView withdrawBankTag;

  @NonNull
  public final TextView withdrawInfoLabel;

  @NonNull
  public final TextView withdrawKodebank;

  /**
   * Last in field order and last looked up in bind. No settings or content are applied to this
   * WebView here.
   */
  @NonNull
  public final WebView wvContentTransfer;

  public ActivityTransferWithdrawBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnForgotPin, @NonNull ImageView btnHistory, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnPayment,
      @NonNull RippleView btnPaymentContainer, @NonNull LinearLayout btnPilihNorek,
      @NonNull ImageView btnTogglePassword, @NonNull View dividerWvContent,
      @NonNull EditText inputKeterangan, @NonNull RelativeLayout inputKeteranganLabel,
      @NonNull NominalEditText inputNominal, @NonNull NominalEditText inputNominalWithdraw,
      @NonNull SerialEditText inputNomorRekening, @NonNull RelativeLayout inputNomorRekeningLabel,
      @NonNull EditText inputPinConf, @NonNull EditText inputProductCode,
      @NonNull ConstraintLayout inputProductCodeLabel, @NonNull EditText inputReason,
      @NonNull EditText inputSecurity, @NonNull LinearLayout inquirySaldoContainer,
      @NonNull ImageView inquirySaldoLogo, @NonNull TextView inquirySaldoTv,
      @NonNull TextView invoiceBeritaConf, @NonNull LinearLayout invoiceDataTransaksiContainer,
      @NonNull TextView invoiceIdConf, @NonNull TextView invoiceNameConf,
      @NonNull TextView invoiceNominalAdminConf, @NonNull TextView invoiceNominalConf,
      @NonNull TextView invoiceTotalNominalConf, @NonNull LinearLayout lineCashDep,
      @NonNull LinearLayout lineCashout, @NonNull LinearLayout lineInfoKonfirm,
      @NonNull LinearLayout lineInfoPin, @NonNull LinearLayout lineInfoTransfer,
      @NonNull LinearLayout lineInfoWithdraw, @NonNull LinearLayout lineInfoWithdrawContainer,
      @NonNull ImageView productLogo, @NonNull RecyclerView rvInvoice,
      @NonNull TextView tfCashDepLabel, @NonNull TextView tfCashoutLabel,
      @NonNull RelativeLayout tfOtherContainer, @NonNull ImageView tfOtherLogo,
      @NonNull RelativeLayout tfSelfContainer, @NonNull ImageView tfSelfLogo,
      @NonNull ImageView tfSelfMoreBtn, @NonNull TextView tfSelfNorek,
      @NonNull LinearLayout tfSelfNorekDetail, @NonNull ImageView toastLogo,
      @NonNull View topDivider, @NonNull InvoiceTextView transactionInquiryInvoice,
      @NonNull SerialEditText transferFieldNohp, @NonNull TextView transferNamaBankLabel,
      @NonNull TextView transferNominalLabel, @NonNull TextView transferNorekLabel,
      @NonNull TextView wihtdrawNorek, @NonNull TextView withdrawAnrek,
      @NonNull TextView withdrawBankTag, @NonNull TextView withdrawInfoLabel,
      @NonNull TextView withdrawKodebank, @NonNull WebView wvContentTransfer) {
    // Each statement copies one reference into its field. Their relative order carries no meaning,
    // and each of the 62 fields is written exactly once.
    this.rootView = rootView;
    this.btnForgotPin = btnForgotPin;
    this.btnHistory = btnHistory;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnPayment = btnPayment;
    this.btnPaymentContainer = btnPaymentContainer;
    this.btnPilihNorek = btnPilihNorek;
    this.btnTogglePassword = btnTogglePassword;
    this.dividerWvContent = dividerWvContent;
    this.inputKeterangan = inputKeterangan;
    this.inputKeteranganLabel = inputKeteranganLabel;
    this.inputNominal = inputNominal;
    this.inputNominalWithdraw = inputNominalWithdraw;
    this.inputNomorRekening = inputNomorRekening;
    this.inputNomorRekeningLabel = inputNomorRekeningLabel;
    this.inputPinConf = inputPinConf;
    this.inputProductCode = inputProductCode;
    this.inputProductCodeLabel = inputProductCodeLabel;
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
    this.lineCashDep = lineCashDep;
    this.lineCashout = lineCashout;
    this.lineInfoKonfirm = lineInfoKonfirm;
    this.lineInfoPin = lineInfoPin;
    this.lineInfoTransfer = lineInfoTransfer;
    this.lineInfoWithdraw = lineInfoWithdraw;
    this.lineInfoWithdrawContainer = lineInfoWithdrawContainer;
    this.productLogo = productLogo;
    this.rvInvoice = rvInvoice;
    this.tfCashDepLabel = tfCashDepLabel;
    this.tfCashoutLabel = tfCashoutLabel;
    this.tfOtherContainer = tfOtherContainer;
    this.tfOtherLogo = tfOtherLogo;
    this.tfSelfContainer = tfSelfContainer;
    this.tfSelfLogo = tfSelfLogo;
    this.tfSelfMoreBtn = tfSelfMoreBtn;
    this.tfSelfNorek = tfSelfNorek;
    this.tfSelfNorekDetail = tfSelfNorekDetail;
    this.toastLogo = toastLogo;
    this.topDivider = topDivider;
    this.transactionInquiryInvoice = transactionInquiryInvoice;
    this.transferFieldNohp = transferFieldNohp;
    this.transferNamaBankLabel = transferNamaBankLabel;
    this.transferNominalLabel = transferNominalLabel;
    this.transferNorekLabel = transferNorekLabel;
    this.wihtdrawNorek = wihtdrawNorek;
    this.withdrawAnrek = withdrawAnrek;
    this.withdrawBankTag = withdrawBankTag;
    this.withdrawInfoLabel = withdrawInfoLabel;
    this.withdrawKodebank = withdrawKodebank;
    this.wvContentTransfer = wvContentTransfer;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get a CoordinatorLayout without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same object bind received; when built through inflate, it is the top of the inflated
    // layout.
    return rootView;
  }

  /**
   * Convenience form for when there is no parent view, for example when the result is used as a
   * whole screen.
   */
  @NonNull
  public static ActivityTransferWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // layout_ attributes in the XML are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to parent. If attachToParent is true, parent
   * must be non-null.
   */
  @NonNull
  public static ActivityTransferWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent. A non-null parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_transfer_withdraw, parent, false);
    // Attaching is done by hand so the method can keep a reference to the layout root for bind.
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      // The root is appended as the parent's last child, using the LayoutParams created during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one from these inflate methods. It needs a CoordinatorLayout
   * holding all 61 IDs beneath it; otherwise it throws NullPointerException for a missing ID or
   * ClassCastException for a wrong type.
   */
  @NonNull
  public static ActivityTransferWithdrawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block can only be left early by break, because its last statement is a return.
    // The code after the block therefore runs only when a lookup returned null. id still holds the
    // value written just before the failed lookup, which is why every step assigns id first and
    // then searches with it.
    missingId: {
      // First lookup in the chain. If both btn_forgot_pin and wv_content_transfer were absent,
      // only btn_forgot_pin would be named in the exception.
      id = R.id.btn_forgot_pin;
      TextView btnForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPin == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_payment_container;
      RippleView btnPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentContainer == null) {
        break missingId;
      }

      id = R.id.btn_pilih_norek;
      LinearLayout btnPilihNorek = ViewBindings.findChildViewById(rootView, id);
      if (btnPilihNorek == null) {
        break missingId;
      }

      id = R.id.btn_toggle_password;
      ImageView btnTogglePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePassword == null) {
        break missingId;
      }

      // Any view class with this ID passes, since the expected type is View.
      id = R.id.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.id.input_keterangan;
      EditText inputKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (inputKeterangan == null) {
        break missingId;
      }

      id = R.id.input_keterangan_label;
      RelativeLayout inputKeteranganLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputKeteranganLabel == null) {
        break missingId;
      }

      id = R.id.input_nominal;
      // The assignment casts to NominalEditText. A TextView with this ID would raise
      // ClassCastException here instead of reaching the missing-ID report.
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.id.input_nominal_withdraw;
      NominalEditText inputNominalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (inputNominalWithdraw == null) {
        break missingId;
      }

      id = R.id.input_nomor_rekening;
      SerialEditText inputNomorRekening = ViewBindings.findChildViewById(rootView, id);
      if (inputNomorRekening == null) {
        break missingId;
      }

      id = R.id.input_nomor_rekening_label;
      RelativeLayout inputNomorRekeningLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputNomorRekeningLabel == null) {
        break missingId;
      }

      id = R.id.input_pin_conf;
      EditText inputPinConf = ViewBindings.findChildViewById(rootView, id);
      if (inputPinConf == null) {
        break missingId;
      }

      id = R.id.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.id.input_product_code_label;
      ConstraintLayout inputProductCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCodeLabel == null) {
        break missingId;
      }

      id = R.id.input_reason;
      EditText inputReason = ViewBindings.findChildViewById(rootView, id);
      if (inputReason == null) {
        break missingId;
      }

      id = R.id.input_security;
      EditText inputSecurity = ViewBindings.findChildViewById(rootView, id);
      if (inputSecurity == null) {
        break missingId;
      }

      id = R.id.inquiry_saldo_container;
      LinearLayout inquirySaldoContainer = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoContainer == null) {
        break missingId;
      }

      id = R.id.inquiry_saldo_logo;
      ImageView inquirySaldoLogo = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoLogo == null) {
        break missingId;
      }

      id = R.id.inquiry_saldo_tv;
      TextView inquirySaldoTv = ViewBindings.findChildViewById(rootView, id);
      if (inquirySaldoTv == null) {
        break missingId;
      }

      id = R.id.invoice_berita_conf;
      TextView invoiceBeritaConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBeritaConf == null) {
        break missingId;
      }

      id = R.id.invoice_data_transaksi_container;
      LinearLayout invoiceDataTransaksiContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDataTransaksiContainer == null) {
        break missingId;
      }

      id = R.id.invoice_id_conf;
      TextView invoiceIdConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIdConf == null) {
        break missingId;
      }

      id = R.id.invoice_name_conf;
      TextView invoiceNameConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNameConf == null) {
        break missingId;
      }

      id = R.id.invoice_nominal_admin_conf;
      TextView invoiceNominalAdminConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNominalAdminConf == null) {
        break missingId;
      }

      id = R.id.invoice_nominal_conf;
      TextView invoiceNominalConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNominalConf == null) {
        break missingId;
      }

      id = R.id.invoice_total_nominal_conf;
      TextView invoiceTotalNominalConf = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalNominalConf == null) {
        break missingId;
      }

      id = R.id.line_cash_dep;
      LinearLayout lineCashDep = ViewBindings.findChildViewById(rootView, id);
      if (lineCashDep == null) {
        break missingId;
      }

      id = R.id.line_cashout;
      LinearLayout lineCashout = ViewBindings.findChildViewById(rootView, id);
      if (lineCashout == null) {
        break missingId;
      }

      id = R.id.line_info_konfirm;
      LinearLayout lineInfoKonfirm = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoKonfirm == null) {
        break missingId;
      }

      id = R.id.line_info_pin;
      LinearLayout lineInfoPin = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoPin == null) {
        break missingId;
      }

      id = R.id.line_info_transfer;
      LinearLayout lineInfoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTransfer == null) {
        break missingId;
      }

      id = R.id.line_info_withdraw;
      LinearLayout lineInfoWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoWithdraw == null) {
        break missingId;
      }

      id = R.id.line_info_withdraw_container;
      LinearLayout lineInfoWithdrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoWithdrawContainer == null) {
        break missingId;
      }

      id = R.id.product_logo;
      ImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      // The assignment casts to RecyclerView, so the layout element must be a RecyclerView or a
      // subclass.
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.tf_cash_dep_label;
      TextView tfCashDepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tfCashDepLabel == null) {
        break missingId;
      }

      id = R.id.tf_cashout_label;
      TextView tfCashoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tfCashoutLabel == null) {
        break missingId;
      }

      id = R.id.tf_other_container;
      RelativeLayout tfOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfOtherContainer == null) {
        break missingId;
      }

      id = R.id.tf_other_logo;
      ImageView tfOtherLogo = ViewBindings.findChildViewById(rootView, id);
      if (tfOtherLogo == null) {
        break missingId;
      }

      id = R.id.tf_self_container;
      RelativeLayout tfSelfContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfSelfContainer == null) {
        break missingId;
      }

      id = R.id.tf_self_logo;
      ImageView tfSelfLogo = ViewBindings.findChildViewById(rootView, id);
      if (tfSelfLogo == null) {
        break missingId;
      }

      id = R.id.tf_self_more_btn;
      ImageView tfSelfMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (tfSelfMoreBtn == null) {
        break missingId;
      }

      id = R.id.tf_self_norek;
      TextView tfSelfNorek = ViewBindings.findChildViewById(rootView, id);
      if (tfSelfNorek == null) {
        break missingId;
      }

      id = R.id.tf_self_norek_detail;
      LinearLayout tfSelfNorekDetail = ViewBindings.findChildViewById(rootView, id);
      if (tfSelfNorekDetail == null) {
        break missingId;
      }

      id = R.id.toast_logo;
      ImageView toastLogo = ViewBindings.findChildViewById(rootView, id);
      if (toastLogo == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // Like divider_wv_content, accepted with any view class.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.transaction_inquiry_invoice;
      InvoiceTextView transactionInquiryInvoice = ViewBindings.findChildViewById(rootView, id);
      if (transactionInquiryInvoice == null) {
        break missingId;
      }

      id = R.id.transfer_field_nohp;
      SerialEditText transferFieldNohp = ViewBindings.findChildViewById(rootView, id);
      if (transferFieldNohp == null) {
        break missingId;
      }

      id = R.id.transfer_nama_bank_label;
      TextView transferNamaBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferNamaBankLabel == null) {
        break missingId;
      }

      id = R.id.transfer_nominal_label;
      TextView transferNominalLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferNominalLabel == null) {
        break missingId;
      }

      id = R.id.transfer_norek_label;
      TextView transferNorekLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferNorekLabel == null) {
        break missingId;
      }

      id = R.id.wihtdraw_norek;
      TextView wihtdrawNorek = ViewBindings.findChildViewById(rootView, id);
      if (wihtdrawNorek == null) {
        break missingId;
      }

      id = R.id.withdraw_anrek;
      TextView withdrawAnrek = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAnrek == null) {
        break missingId;
      }

      id = R.id.withdraw_bank_tag;
      TextView withdrawBankTag = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankTag == null) {
        break missingId;
      }

      id = R.id.withdraw_info_label;
      TextView withdrawInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (withdrawInfoLabel == null) {
        break missingId;
      }

      id = R.id.withdraw_kodebank;
      TextView withdrawKodebank = ViewBindings.findChildViewById(rootView, id);
      if (withdrawKodebank == null) {
        break missingId;
      }

      id = R.id.wv_content_transfer;
      // Last required lookup. Reaching the return below means all 61 IDs were found with the
      // expected types.
      WebView wvContentTransfer = ViewBindings.findChildViewById(rootView, id);
      if (wvContentTransfer == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after every child was found. A root of another
      // type therefore fails with ClassCastException, not the missing-view message. Arguments are
      // positional and must follow the constructor's parameter order exactly.
      return new ActivityTransferWithdrawBinding((CoordinatorLayout) rootView, btnForgotPin,
          btnHistory, btnInquiry, btnInquiryContainer, btnPayment, btnPaymentContainer,
          btnPilihNorek, btnTogglePassword, dividerWvContent, inputKeterangan,
          inputKeteranganLabel, inputNominal, inputNominalWithdraw, inputNomorRekening,
          inputNomorRekeningLabel, inputPinConf, inputProductCode, inputProductCodeLabel,
          inputReason, inputSecurity, inquirySaldoContainer, inquirySaldoLogo, inquirySaldoTv,
          invoiceBeritaConf, invoiceDataTransaksiContainer, invoiceIdConf, invoiceNameConf,
          invoiceNominalAdminConf, invoiceNominalConf, invoiceTotalNominalConf, lineCashDep,
          lineCashout, lineInfoKonfirm, lineInfoPin, lineInfoTransfer, lineInfoWithdraw,
          lineInfoWithdrawContainer, productLogo, rvInvoice, tfCashDepLabel, tfCashoutLabel,
          tfOtherContainer, tfOtherLogo, tfSelfContainer, tfSelfLogo, tfSelfMoreBtn, tfSelfNorek,
          tfSelfNorekDetail, toastLogo, topDivider, transactionInquiryInvoice, transferFieldNohp,
          transferNamaBankLabel, transferNominalLabel, transferNorekLabel, wihtdrawNorek,
          withdrawAnrek, withdrawBankTag, withdrawInfoLabel, withdrawKodebank, wvContentTransfer);
    }
    // Runs only on the failure path, so a successful bind never touches Resources. getResourceName
    // gives the full name with package, type and entry, such as "<package>:id/btn_history" when
    // btn_history was the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name, for example "Missing required
    // view with ID: <package>:id/btn_history". Callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
