/*
 * Holds typed references to the views of the activity_asuransi layout so callers can reach them
 * without repeated lookups. Control runs inflate, then bind, then the constructor. inflate builds
 * the view tree, and bind searches that tree for each required id in a fixed order. Only when
 * every view is found does bind build the binding from the cast root and the found views. If any
 * lookup fails, bind stops at that id and throws a NullPointerException naming its resource, so no
 * binding object is returned with a missing view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.library.andexert.RippleView;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to one inflated
 * tree; inflating the layout again needs a new binding rather than reuse of this one.
 */
public final class ActivityAsuransiBinding implements ViewBinding {
  /**
   * Top-level view of the layout, the very object passed to bind and cast to RelativeLayout there;
   * getRoot returns it.
   */
  public final RelativeLayout root;

  @NonNull
  public final ImageView asuCarouselLogo;

  @NonNull
  public final RelativeLayout asuCarouselMoreBtn;

  @NonNull
  public final TextView asuCarouselNamaProduk;

  @NonNull
  public final TextView asuCarouselPhone;

  @NonNull
  public final LinearLayout asuCbLayout;

  @NonNull
  public final LinearLayout asuLastTransactionContainer;

  /**
   * Declared as plain View, so only View methods are reachable through this field, whatever
   * concrete widget the layout places at this id.
   */
  @NonNull
  public final View asuLastTransactionDivider;

  @NonNull
  public final RelativeLayout asuLastTrxContainer;

  @NonNull
  public final LinearLayout asuPanelProductCode;

  @NonNull
  public final RecyclerView asuVoucherPromoRv;

  @NonNull
  public final LinearLayout asuransiBpjsHolder;

  @NonNull
  public final TextView bpjsCbCurrentTv;

  @NonNull
  public final TextView bpjsPolis;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final Button btnInquiryBpjs;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * The seven ffl fields are all ImageView and each is required by bind, so taking any of them out
   * of the layout makes bind throw.
   */
  @NonNull
  public final ImageView fflBirthDate;

  @NonNull
  public final ImageView fflDate;

  @NonNull
  public final ImageView fflName;

  @NonNull
  public final ImageView fflName3;

  @NonNull
  public final ImageView fflPhone;

  @NonNull
  public final ImageView fflPhone2;

  @NonNull
  public final ImageView fflPhone3;

  /**
   * Four inputs, the Notelp ones, are typed as the app's own SerialEditText while the other text
   * inputs stay plain EditText, so code using these fields gets whatever extra methods that class
   * adds.
   */
  @NonNull
  public final SerialEditText inputBpjsNotelp;

  @NonNull
  public final EditText inputBpjsPeriod;

  @NonNull
  public final EditText inputBtgNama;

  @NonNull
  public final SerialEditText inputBtgNotelp;

  /**
   * Typed as AppCompatAutoCompleteTextView, so a suggestion adapter can be set on this input
   * directly; the layout must declare a compatible class at this id, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputIdPelanggan;

  @NonNull
  public final EditText inputJlnBirthDate;

  @NonNull
  public final EditText inputJlnDepDate;

  @NonNull
  public final EditText inputJlnNama;

  @NonNull
  public final SerialEditText inputJlnNotelp;

  @NonNull
  public final SerialEditText inputJlnNotelpHeir;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final LinearLayout lineInfoBpjsInfo;

  @NonNull
  public final ImageView toastLogo;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final TextView tvBpjsInfoLabel;

  @NonNull
  public final LinearLayout voucherContainer;

  /**
   * The WebView is only located by bind; no settings or content are applied to it here.
   */
  @NonNull
  public final WebView wvContentAsuransi;

  /**
   * Stores each reference without checking it; the non-null promise on the fields holds for
   * instances built by bind, which calls this only after every lookup succeeded.
   */
  public ActivityAsuransiBinding(RelativeLayout root, ImageView asuCarouselLogo,
      RelativeLayout asuCarouselMoreBtn, TextView asuCarouselNamaProduk, TextView asuCarouselPhone,
      LinearLayout asuCbLayout, LinearLayout asuLastTransactionContainer, View asuLastTransactionDivider,
      RelativeLayout asuLastTrxContainer, LinearLayout asuPanelProductCode,
      RecyclerView asuVoucherPromoRv, LinearLayout asuransiBpjsHolder, TextView bpjsCbCurrentTv,
      TextView bpjsPolis, Button btnInquiry, Button btnInquiryBpjs, RippleView btnInquiryContainer,
      Button btnReset, LinearLayout buttonsContainer, CheckBox cbAgreement, ImageView fflBirthDate,
      ImageView fflDate, ImageView fflName, ImageView fflName3, ImageView fflPhone,
      ImageView fflPhone2, ImageView fflPhone3, SerialEditText inputBpjsNotelp,
      EditText inputBpjsPeriod, EditText inputBtgNama, SerialEditText inputBtgNotelp,
      AppCompatAutoCompleteTextView inputIdPelanggan, EditText inputJlnBirthDate,
      EditText inputJlnDepDate, EditText inputJlnNama, SerialEditText inputJlnNotelp,
      SerialEditText inputJlnNotelpHeir, EditText inputProductCode,
      LinearLayout lineInfoBpjsInfo, ImageView toastLogo, ImageView transactionImportIdpel,
      TextView tvBpjsInfoLabel, LinearLayout voucherContainer, WebView wvContentAsuransi) {
    // Assignments follow the parameter order, which matches the argument order in bind; reordering
    // parameters of the same type without updating that call would silently swap views.
    this.root = root;
    this.asuCarouselLogo = asuCarouselLogo;
    this.asuCarouselMoreBtn = asuCarouselMoreBtn;
    this.asuCarouselNamaProduk = asuCarouselNamaProduk;
    this.asuCarouselPhone = asuCarouselPhone;
    this.asuCbLayout = asuCbLayout;
    this.asuLastTransactionContainer = asuLastTransactionContainer;
    this.asuLastTransactionDivider = asuLastTransactionDivider;
    this.asuLastTrxContainer = asuLastTrxContainer;
    this.asuPanelProductCode = asuPanelProductCode;
    this.asuVoucherPromoRv = asuVoucherPromoRv;
    this.asuransiBpjsHolder = asuransiBpjsHolder;
    this.bpjsCbCurrentTv = bpjsCbCurrentTv;
    this.bpjsPolis = bpjsPolis;
    this.btnInquiry = btnInquiry;
    this.btnInquiryBpjs = btnInquiryBpjs;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.buttonsContainer = buttonsContainer;
    this.cbAgreement = cbAgreement;
    this.fflBirthDate = fflBirthDate;
    this.fflDate = fflDate;
    this.fflName = fflName;
    this.fflName3 = fflName3;
    this.fflPhone = fflPhone;
    this.fflPhone2 = fflPhone2;
    this.fflPhone3 = fflPhone3;
    this.inputBpjsNotelp = inputBpjsNotelp;
    this.inputBpjsPeriod = inputBpjsPeriod;
    this.inputBtgNama = inputBtgNama;
    this.inputBtgNotelp = inputBtgNotelp;
    this.inputIdPelanggan = inputIdPelanggan;
    this.inputJlnBirthDate = inputJlnBirthDate;
    this.inputJlnDepDate = inputJlnDepDate;
    this.inputJlnNama = inputJlnNama;
    this.inputJlnNotelp = inputJlnNotelp;
    this.inputJlnNotelpHeir = inputJlnNotelpHeir;
    this.inputProductCode = inputProductCode;
    this.lineInfoBpjsInfo = lineInfoBpjsInfo;
    this.toastLogo = toastLogo;
    this.transactionImportIdpel = transactionImportIdpel;
    this.tvBpjsInfoLabel = tvBpjsInfoLabel;
    this.voucherContainer = voucherContainer;
    this.wvContentAsuransi = wvContentAsuransi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored field unchanged, so repeated calls yield the same view object.
    return root;
  }

  @NonNull
  public static ActivityAsuransiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout parameters from a container
    // and is not attached anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsuransiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_asuransi, parent, false);
    // Attachment is done by hand after inflation; if attachToParent is true while parent is null,
    // addView throws a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root already added stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAsuransiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The labelled block has a single failure exit: each step writes id before searching, so after
    // a break id still holds the view that was not found, and the code after the block turns it
    // into the error.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is named in the exception.
      id = R.ViewIds.asu_carousel_logo;
      // findChildViewById returns null when no view with this id exists under rootView; its
      // generic return type lets the result land in the declared widget type through an unchecked
      // cast.
      ImageView asuCarouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (asuCarouselLogo == null) {
        break missingId;
      }

      id = R.ViewIds.asu_carousel_more_btn;
      RelativeLayout asuCarouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (asuCarouselMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.asu_carousel_nama_produk;
      TextView asuCarouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (asuCarouselNamaProduk == null) {
        break missingId;
      }

      id = R.ViewIds.asu_carousel_phone;
      TextView asuCarouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (asuCarouselPhone == null) {
        break missingId;
      }

      id = R.ViewIds.asu_cb_layout;
      LinearLayout asuCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (asuCbLayout == null) {
        break missingId;
      }

      id = R.ViewIds.asu_last_transaction_container;
      LinearLayout asuLastTransactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (asuLastTransactionContainer == null) {
        break missingId;
      }

      id = R.ViewIds.asu_last_transaction_divider;
      View asuLastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (asuLastTransactionDivider == null) {
        break missingId;
      }

      id = R.ViewIds.asu_last_trx_container;
      RelativeLayout asuLastTrxContainer = ViewBindings.findChildViewById(rootView, id);
      if (asuLastTrxContainer == null) {
        break missingId;
      }

      id = R.ViewIds.asu_panel_product_code;
      LinearLayout asuPanelProductCode = ViewBindings.findChildViewById(rootView, id);
      if (asuPanelProductCode == null) {
        break missingId;
      }

      // The RecyclerView is bound like any other view; bind sets no adapter or layout manager, so
      // that setup falls to the code using this binding.
      id = R.ViewIds.asu_voucher_promo_rv;
      RecyclerView asuVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (asuVoucherPromoRv == null) {
        break missingId;
      }

      id = R.ViewIds.asuransi_bpjs_holder;
      LinearLayout asuransiBpjsHolder = ViewBindings.findChildViewById(rootView, id);
      if (asuransiBpjsHolder == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_cb_current_tv;
      TextView bpjsCbCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (bpjsCbCurrentTv == null) {
        break missingId;
      }

      id = R.ViewIds.bpjs_polis;
      TextView bpjsPolis = ViewBindings.findChildViewById(rootView, id);
      if (bpjsPolis == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_bpjs;
      Button btnInquiryBpjs = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryBpjs == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.ViewIds.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_birth_date;
      ImageView fflBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (fflBirthDate == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_date;
      ImageView fflDate = ViewBindings.findChildViewById(rootView, id);
      if (fflDate == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_name;
      ImageView fflName = ViewBindings.findChildViewById(rootView, id);
      if (fflName == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_name3;
      ImageView fflName3 = ViewBindings.findChildViewById(rootView, id);
      if (fflName3 == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_phone;
      ImageView fflPhone = ViewBindings.findChildViewById(rootView, id);
      if (fflPhone == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_phone2;
      ImageView fflPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (fflPhone2 == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_phone3;
      ImageView fflPhone3 = ViewBindings.findChildViewById(rootView, id);
      if (fflPhone3 == null) {
        break missingId;
      }

      // Custom widget types are located the same way as platform ones; only the cast into
      // SerialEditText depends on the layout declaring that class at this id.
      id = R.ViewIds.input_bpjs_notelp;
      SerialEditText inputBpjsNotelp = ViewBindings.findChildViewById(rootView, id);
      if (inputBpjsNotelp == null) {
        break missingId;
      }

      id = R.ViewIds.input_bpjs_period;
      EditText inputBpjsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (inputBpjsPeriod == null) {
        break missingId;
      }

      id = R.ViewIds.input_btg_nama;
      EditText inputBtgNama = ViewBindings.findChildViewById(rootView, id);
      if (inputBtgNama == null) {
        break missingId;
      }

      id = R.ViewIds.input_btg_notelp;
      SerialEditText inputBtgNotelp = ViewBindings.findChildViewById(rootView, id);
      if (inputBtgNotelp == null) {
        break missingId;
      }

      // A view found with the wrong widget type is not reported as missing; it fails at the cast
      // on this line instead of reaching the error below.
      id = R.ViewIds.input_id_pelanggan;
      AppCompatAutoCompleteTextView inputIdPelanggan = ViewBindings.findChildViewById(rootView, id);
      if (inputIdPelanggan == null) {
        break missingId;
      }

      id = R.ViewIds.input_jln_birth_date;
      EditText inputJlnBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (inputJlnBirthDate == null) {
        break missingId;
      }

      id = R.ViewIds.input_jln_dep_date;
      EditText inputJlnDepDate = ViewBindings.findChildViewById(rootView, id);
      if (inputJlnDepDate == null) {
        break missingId;
      }

      id = R.ViewIds.input_jln_nama;
      EditText inputJlnNama = ViewBindings.findChildViewById(rootView, id);
      if (inputJlnNama == null) {
        break missingId;
      }

      id = R.ViewIds.input_jln_notelp;
      SerialEditText inputJlnNotelp = ViewBindings.findChildViewById(rootView, id);
      if (inputJlnNotelp == null) {
        break missingId;
      }

      id = R.ViewIds.input_jln_notelp_heir;
      SerialEditText inputJlnNotelpHeir = ViewBindings.findChildViewById(rootView, id);
      if (inputJlnNotelpHeir == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_bpjs_info;
      LinearLayout lineInfoBpjsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoBpjsInfo == null) {
        break missingId;
      }

      id = R.ViewIds.toast_logo;
      ImageView toastLogo = ViewBindings.findChildViewById(rootView, id);
      if (toastLogo == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bpjs_info_label;
      TextView tvBpjsInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBpjsInfoLabel == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // Last lookup; once this is found every required reference is non-null and control falls
      // through to the constructor call.
      id = R.ViewIds.wv_content_asuransi;
      WebView wvContentAsuransi = ViewBindings.findChildViewById(rootView, id);
      if (wvContentAsuransi == null) {
        break missingId;
      }

      // The root is cast rather than searched because it is rootView itself; if the layout's
      // top-level element is not a RelativeLayout, this cast throws a ClassCastException even
      // though every child lookup passed.
      return new ActivityAsuransiBinding((RelativeLayout) rootView, asuCarouselLogo,
          asuCarouselMoreBtn, asuCarouselNamaProduk, asuCarouselPhone, asuCbLayout,
          asuLastTransactionContainer, asuLastTransactionDivider, asuLastTrxContainer,
          asuPanelProductCode, asuVoucherPromoRv, asuransiBpjsHolder, bpjsCbCurrentTv, bpjsPolis,
          btnInquiry, btnInquiryBpjs, btnInquiryContainer, btnReset, buttonsContainer, cbAgreement,
          fflBirthDate, fflDate, fflName, fflName3, fflPhone, fflPhone2, fflPhone3, inputBpjsNotelp,
          inputBpjsPeriod, inputBtgNama, inputBtgNotelp, inputIdPelanggan, inputJlnBirthDate,
          inputJlnDepDate, inputJlnNama, inputJlnNotelp, inputJlnNotelpHeir, inputProductCode,
          lineInfoBpjsInfo, toastLogo, transactionImportIdpel, tvBpjsInfoLabel, voucherContainer,
          wvContentAsuransi);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing btn_reset, for example, yields a name ending in
    // id/btn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause, and no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
