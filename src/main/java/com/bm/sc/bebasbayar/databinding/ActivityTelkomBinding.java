/*
 * Gives typed access to the views of the activity_telkom layout, so callers need no findViewById
 * calls of their own. Both inflate overloads end in bind. bind looks up nineteen required children
 * of the root by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. Otherwise it passes every found view, plus the root cast to
 * RelativeLayout, to the constructor. The binding only holds final references, so each inflate
 * call produces a fresh view tree with a new binding over it.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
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

/**
 * Instances come from bind, directly or through inflate, which guarantees that every field refers
 * to a view that existed in the tree at bind time.
 */
public final class ActivityTelkomBinding implements ViewBinding {
  /**
   * Outermost view of the layout, the same object bind received; getRoot hands it out, and the
   * other fields are all its descendants.
   */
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
  public final View dividerWvContent;

  @NonNull
  public final ImageView fflProductCode;

  /**
   * Declared as the AppCompat auto-complete type, so callers can attach suggestion adapters
   * without casting.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputIdpel;

  @NonNull
  public final TextView inputProductCode;

  @NonNull
  public final LinearLayout lastTransactionContainer;

  @NonNull
  public final View lastTransactionDivider;

  @NonNull
  public final LinearLayout telkomDiscountContainer;

  @NonNull
  public final RecyclerView telkomVoucherPromoRv;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentTelkom;

  /**
   * Assigns each argument without null or type checks of its own; the non-null promise of the
   * annotations is kept by bind, which reaches this constructor only after every lookup succeeded.
   */
  public ActivityTelkomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull View dividerWvContent,
      @NonNull ImageView fflProductCode, @NonNull AppCompatAutoCompleteTextView inputIdpel,
      @NonNull TextView inputProductCode, @NonNull LinearLayout lastTransactionContainer,
      @NonNull View lastTransactionDivider, @NonNull LinearLayout telkomDiscountContainer,
      @NonNull RecyclerView telkomVoucherPromoRv, @NonNull ImageView transactionImportIdpel,
      @NonNull LinearLayout voucherContainer, @NonNull WebView wvContentTelkom) {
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
    this.fflProductCode = fflProductCode;
    this.inputIdpel = inputIdpel;
    this.inputProductCode = inputProductCode;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.telkomDiscountContainer = telkomDiscountContainer;
    this.telkomVoucherPromoRv = telkomVoucherPromoRv;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherContainer = voucherContainer;
    this.wvContentTelkom = wvContentTelkom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelkomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelkomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because with true LayoutInflater
    // returns the parent instead of the layout root that bind needs. A non-null parent still lets
    // the inflater build layout parameters suited to it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_telkom, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelkomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code. id is written before each lookup, so after a jump it still holds the ID that
    // failed. For example, if btn_inquiry and btn_inquiry_container are found but btn_reset is
    // not, the third check breaks out with id equal to R.ViewIds.btn_reset, and the sixteen
    // lookups after it never run.
    missingId: {
      id = R.ViewIds.btn_inquiry;
      // findChildViewById is generic, so the result is cast to the local's declared type on
      // assignment; a view of another class under this ID fails here with a ClassCastException
      // rather than reaching the null check.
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

      id = R.ViewIds.ffl_product_code;
      ImageView fflProductCode = ViewBindings.findChildViewById(rootView, id);
      if (fflProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_idpel;
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      TextView inputProductCode = ViewBindings.findChildViewById(rootView, id);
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

      id = R.ViewIds.telkom_discount_container;
      LinearLayout telkomDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (telkomDiscountContainer == null) {
        break missingId;
      }

      id = R.ViewIds.telkom_voucher_promo_rv;
      RecyclerView telkomVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (telkomVoucherPromoRv == null) {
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

      id = R.ViewIds.wv_content_telkom;
      WebView wvContentTelkom = ViewBindings.findChildViewById(rootView, id);
      if (wvContentTelkom == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. The cast assumes the layout's top
      // element is a RelativeLayout, and any other root type fails here with a ClassCastException.
      return new ActivityTelkomBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, dividerWvContent, fflProductCode, inputIdpel, inputProductCode,
          lastTransactionContainer, lastTransactionDivider, telkomDiscountContainer,
          telkomVoucherPromoRv, transactionImportIdpel, voucherContainer, wvContentTelkom);
    }
    // getResourceName turns the numeric ID back into its qualified package:type/entry form, so in
    // the btn_reset case the message names that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout out of step with this class, not a null argument; the caller
    // gets no binding at all rather than one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
