/*
 * Wraps the view tree of the finance layout in a holder with final typed fields for the
 * RelativeLayout root and seventeen children. Among them are inquiry and reset buttons, two input
 * fields, a RecyclerView, a WebView and several containers and dividers. Both inflate overloads
 * load R.layout.activity_finance and pass the root to bind. bind looks up each child in a fixed
 * order, throws a NullPointerException naming the first id it cannot find, and otherwise casts the
 * root and calls the constructor. Every holder that bind returns has all eighteen fields set to
 * non-null views.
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

/**
 * Callers reach the views through these public final fields; nothing is looked up again after
 * bind.
 */
public final class ActivityFinanceBinding implements ViewBinding {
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
   * Declared as plain View, so any view type placed at divider_wv_content satisfies the lookup.
   */
  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final RecyclerView financeVoucherPromoRv;

  /**
   * The view with id input_idpel must be an AppCompatAutoCompleteTextView or a subclass; a
   * different class with that id fails with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputIdpel;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final LinearLayout lastTransactionContainer;

  /**
   * Like dividerWvContent, this is typed as View, so its layout element may be of any view class.
   */
  @NonNull
  public final View lastTransactionDivider;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentFinance;

  /**
   * Arguments are stored by position, and several share a type: btnInquiry and btnReset are both
   * Button, and carouselNamaProduk and carouselPhone are both TextView. Swapping such a pair still
   * compiles but wires the wrong views, so callers must keep this order.
   */
  public ActivityFinanceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull View dividerWvContent,
      @NonNull RecyclerView financeVoucherPromoRv, @NonNull AppCompatAutoCompleteTextView inputIdpel,
      @NonNull EditText inputProductCode, @NonNull LinearLayout lastTransactionContainer,
      @NonNull View lastTransactionDivider, @NonNull ImageView transactionImportIdpel,
      @NonNull LinearLayout voucherContainer, @NonNull WebView wvContentFinance) {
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
    this.financeVoucherPromoRv = financeVoucherPromoRv;
    this.inputIdpel = inputIdpel;
    this.inputProductCode = inputProductCode;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherContainer = voucherContainer;
    this.wvContentFinance = wvContentFinance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater compute layout params from it, and
    // the root is added below only when asked; a true attachToParent with a null parent cannot be
    // honoured.
    View root = inflater.inflate(R.layout.activity_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id is reported if one is missing.
    int id;
    // The seventeen lookups run in field order. Each null result breaks out of this labeled block
    // with id still holding the id it just tried, so the return below is skipped. For example, if
    // voucher_container is missing, the first fifteen lookups succeeded and the error names
    // voucher_container.
    missingId: {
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

      // No narrower type is requested here, so this lookup can fail only when the id is absent,
      // never on a cast.
      id = R.ViewIds.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.ViewIds.finance_voucher_promo_rv;
      RecyclerView financeVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (financeVoucherPromoRv == null) {
        break missingId;
      }

      id = R.ViewIds.input_idpel;
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      // The view with id input_product_code must be an EditText or one of its subclasses.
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

      id = R.ViewIds.wv_content_finance;
      WebView wvContentFinance = ViewBindings.findChildViewById(rootView, id);
      if (wvContentFinance == null) {
        break missingId;
      }

      // Every child was found by this point. The remaining failure is a root that is not a
      // RelativeLayout, which throws ClassCastException at this cast.
      return new ActivityFinanceBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, dividerWvContent, financeVoucherPromoRv, inputIdpel, inputProductCode,
          lastTransactionContainer, lastTransactionDivider, transactionImportIdpel,
          voucherContainer, wvContentFinance);
    }
    // getResourceName expands the int id to its package:type/entry form, which is appended to the
    // fixed message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
