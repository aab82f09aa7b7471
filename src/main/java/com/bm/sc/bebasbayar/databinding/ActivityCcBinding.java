/*
 * Turns an inflated layout with twenty views into one object with a typed final field per view.
 * inflate creates the tree, and bind resolves nineteen required children by id in the order of the
 * constructor's parameters. bind builds the binding only when every child is found, and the root
 * becomes the twentieth field. The first absent id ends the lookups with a NullPointerException
 * naming it. Callers can therefore use any field of a returned instance without null checks.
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
import com.bm.sc.bebasbayar.ui.widget.AutoCompleteSerialEditText;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.library.andexert.RippleView;

public final class ActivityCcBinding implements ViewBinding {
  /**
   * The root layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView carouselLogo;

  @NonNull
  public final RelativeLayout carouselMoreBtn;

  @NonNull
  public final TextView carouselNamaProduk;

  @NonNull
  public final TextView carouselPhone;

  @NonNull
  public final RecyclerView ccVoucherPromoRv;

  @NonNull
  public final TextView ccWarning;

  @NonNull
  public final AutoCompleteSerialEditText inputIdpel;

  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final LinearLayout lastTransactionContainer;

  @NonNull
  public final View lastTransactionDivider;

  @NonNull
  public final ImageView toastLogo;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentCc;

  /**
   * Stores twenty views as given without any checks, so creating a binding directly skips what
   * bind verifies.
   */
  public ActivityCcBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull RecyclerView ccVoucherPromoRv,
      @NonNull TextView ccWarning, @NonNull AutoCompleteSerialEditText inputIdpel,
      @NonNull NominalEditText inputNominal, @NonNull EditText inputProductCode,
      @NonNull LinearLayout lastTransactionContainer, @NonNull View lastTransactionDivider,
      @NonNull ImageView toastLogo, @NonNull ImageView transactionImportIdpel,
      @NonNull LinearLayout voucherContainer, @NonNull WebView wvContentCc) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.buttonsContainer = buttonsContainer;
    this.carouselLogo = carouselLogo;
    this.carouselMoreBtn = carouselMoreBtn;
    this.carouselNamaProduk = carouselNamaProduk;
    this.carouselPhone = carouselPhone;
    this.ccVoucherPromoRv = ccVoucherPromoRv;
    this.ccWarning = ccWarning;
    this.inputIdpel = inputIdpel;
    this.inputNominal = inputNominal;
    this.inputProductCode = inputProductCode;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.toastLogo = toastLogo;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherContainer = voucherContainer;
    this.wvContentCc = wvContentCc;
  }

  /**
   * Returns the declared RelativeLayout type rather than View, which ViewBinding's getRoot allows
   * through a covariant return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; layout parameters on the root element that
   * depend on a parent are therefore ignored.
   */
  @NonNull
  public static ActivityCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than the parent, which bind relies
    // on; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_cc, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and this order decides which id is
      // reported when several are missing.
      id = R.ViewIds.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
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

      id = R.ViewIds.carousel_logo;
      ImageView carouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (carouselLogo == null) {
        break missingId;
      }

      id = R.ViewIds.carousel_more_btn;
      RelativeLayout carouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (carouselMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.carousel_nama_produk;
      TextView carouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (carouselNamaProduk == null) {
        break missingId;
      }

      id = R.ViewIds.carousel_phone;
      TextView carouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (carouselPhone == null) {
        break missingId;
      }

      id = R.ViewIds.cc_voucher_promo_rv;
      RecyclerView ccVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (ccVoucherPromoRv == null) {
        break missingId;
      }

      id = R.ViewIds.cc_warning;
      TextView ccWarning = ViewBindings.findChildViewById(rootView, id);
      if (ccWarning == null) {
        break missingId;
      }

      id = R.ViewIds.input_idpel;
      // The declared local type sets the class checked at this assignment, so a plain text field
      // under input_idpel throws ClassCastException here instead of reaching the missing-view
      // message.
      AutoCompleteSerialEditText inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal;
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.last_transaction_container;
      LinearLayout lastTransactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionContainer == null) {
        break missingId;
      }

      id = R.ViewIds.last_transaction_divider;
      // Declared as a plain View, so any view class under this id is accepted; the typed lookups
      // are the ones that throw ClassCastException when the class differs.
      View lastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionDivider == null) {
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

      id = R.ViewIds.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.ViewIds.wv_content_cc;
      // Checked last, so its absence is reported only when all eighteen earlier children exist.
      WebView wvContentCc = ViewBindings.findChildViewById(rootView, id);
      if (wvContentCc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityCcBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, ccVoucherPromoRv, ccWarning, inputIdpel, inputNominal, inputProductCode,
          lastTransactionContainer, lastTransactionDivider, toastLogo, transactionImportIdpel,
          voucherContainer, wvContentCc);
    }
    // Reached only through a break, with id holding the first absent child: if carousel_logo and
    // wv_content_cc are both missing, the message names carousel_logo in the package:id/name form
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
