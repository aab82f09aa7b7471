/*
 * Inflates or wraps the activity_gas layout and exposes its RelativeLayout root and 17 required
 * child views as final fields. Callers either use inflate, which builds the tree from
 * R.layout.activity_gas and hands it to bind, or call bind directly on a tree they already have.
 * bind looks up every child by id in a fixed order and builds the object only when all of them are
 * present; otherwise it throws, so no instance holds a null view. The fields never change after
 * construction, so one binding stays tied to the one tree it was built from.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ActivityGasBinding implements ViewBinding {
  /**
   * getRoot returns this exact object. bind fills it by casting the view it was given, so that
   * view must be a RelativeLayout.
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

  /**
   * dividerWvContent is held as a plain View, so bind accepts any view class under
   * divider_wv_content.
   */
  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final RecyclerView gasVoucherPromoRv;

  @NonNull
  public final AppCompatAutoCompleteTextView inputIdpel;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final LinearLayout lastTransactionContainer;

  @NonNull
  public final View lastTransactionDivider;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentGas;

  public ActivityGasBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull View dividerWvContent,
      @NonNull RecyclerView gasVoucherPromoRv,
      @NonNull AppCompatAutoCompleteTextView inputIdpel, @NonNull EditText inputProductCode,
      @NonNull LinearLayout lastTransactionContainer, @NonNull View lastTransactionDivider,
      @NonNull ImageView transactionImportIdpel, @NonNull LinearLayout voucherContainer,
      @NonNull WebView wvContentGas) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.buttonsContainer = buttonsContainer;
    this.carouselLogo = carouselLogo;
    this.carouselMoreBtn = carouselMoreBtn;
    this.carouselNamaProduk = carouselNamaProduk;
    this.carouselPhone = carouselPhone;
    this.dividerWvContent = dividerWvContent;
    this.gasVoucherPromoRv = gasVoucherPromoRv;
    this.inputIdpel = inputIdpel;
    this.inputProductCode = inputProductCode;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherContainer = voucherContainer;
    this.wvContentGas = wvContentGas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is forced off, because LayoutInflater uses it to
    // build layout params for the root from its layout_ attributes. Attaching is done by hand on
    // the next lines instead.
    View root = inflater.inflate(R.layout.activity_gas, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGasBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When the block is left by break, it still names the
    // view that was not found, and the error message below reports that view.
    int id;
    // The lookups run in a fixed order and the first absent view ends the block. For example, if
    // both btn_inquiry and btn_reset are absent, the break happens at btn_inquiry, so only that
    // name reaches the message.
    missingId: {
      id = R.ViewIds.btn_inquiry;
      // findChildViewById is generic and its result is assigned to Button. A view that has this id
      // but is of another class therefore fails with ClassCastException instead of being reported
      // as missing.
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

      id = R.ViewIds.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.ViewIds.gas_voucher_promo_rv;
      RecyclerView gasVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (gasVoucherPromoRv == null) {
        break missingId;
      }

      id = R.ViewIds.input_idpel;
      // The declared type is the AppCompat subclass, so the view under input_idpel must be that
      // class or a subclass of it.
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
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
      View lastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionDivider == null) {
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

      id = R.ViewIds.wv_content_gas;
      WebView wvContentGas = ViewBindings.findChildViewById(rootView, id);
      if (wvContentGas == null) {
        break missingId;
      }

      // This cast runs only after all 17 lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException, not as the missing-view error.
      return new ActivityGasBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, dividerWvContent, gasVoucherPromoRv, inputIdpel, inputProductCode,
          lastTransactionContainer, lastTransactionDivider, transactionImportIdpel,
          voucherContainer, wvContentGas);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return of bind and of both
    // inflate overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
