/*
 * Holds typed references to the views of the activity_pbb layout: inquiry and reset buttons, input
 * fields, a carousel block, last-transaction and voucher areas, and a WebView. inflate builds the
 * tree without attaching it, optionally adds it to a parent, and passes it to bind, which resolves
 * eighteen children by id before calling the constructor. A view missing from the layout stops
 * binding with a NullPointerException that names its id, so the layout and this class must change
 * together. All references are final and set only in the constructor.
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
import com.bm.sc.bebasbayar.R.ViewIds;
import com.library.andexert.RippleView;

public final class ActivityPbbBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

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
   * Typed as plain View, so any widget class with this id satisfies the binding.
   */
  @NonNull
  public final View dividerWvContent;

  /**
   * Declared as AppCompatAutoCompleteTextView, so the layout element with this id must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputIdpel;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final EditText inputTahun;

  @NonNull
  public final LinearLayout lastTransactionContainer;

  @NonNull
  public final View lastTransactionDivider;

  @NonNull
  public final RecyclerView pbbVoucherPromoRv;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentPbb;

  /**
   * Parameters mirror the order of the lookups in bind; several share a type (three LinearLayouts,
   * two Buttons, two EditTexts, two ImageViews, two TextViews), so a misordered call compiles yet
   * wires fields to the wrong views.
   */
  public ActivityPbbBinding(@NonNull RelativeLayout rootLayout, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull View dividerWvContent,
      @NonNull AppCompatAutoCompleteTextView inputIdpel, @NonNull EditText inputProductCode,
      @NonNull EditText inputTahun, @NonNull LinearLayout lastTransactionContainer,
      @NonNull View lastTransactionDivider, @NonNull RecyclerView pbbVoucherPromoRv,
      @NonNull ImageView transactionImportIdpel, @NonNull LinearLayout voucherContainer,
      @NonNull WebView wvContentPbb) {
    this.rootLayout = rootLayout;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.buttonsContainer = buttonsContainer;
    this.carouselLogo = carouselLogo;
    this.carouselMoreBtn = carouselMoreBtn;
    this.carouselNamaProduk = carouselNamaProduk;
    this.carouselPhone = carouselPhone;
    this.dividerWvContent = dividerWvContent;
    this.inputIdpel = inputIdpel;
    this.inputProductCode = inputProductCode;
    this.inputTahun = inputTahun;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.pbbVoucherPromoRv = pbbVoucherPromoRv;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherContainer = voucherContainer;
    this.wvContentPbb = wvContentPbb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the tree's top view, the same object bind received as rootView, already narrowed to
    // RelativeLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivityPbbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until some parent sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the tree is created first and added only on
    // request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pbb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPbbBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path below, with
    // id still set to the lookup that failed; for example, a layout lacking input_tahun passes the
    // first eleven lookups and reports input_tahun.
    missingId: {
      id = ViewIds.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = ViewIds.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = ViewIds.carousel_logo;
      ImageView carouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (carouselLogo == null) {
        break missingId;
      }

      id = ViewIds.carousel_more_btn;
      RelativeLayout carouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (carouselMoreBtn == null) {
        break missingId;
      }

      id = ViewIds.carousel_nama_produk;
      TextView carouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (carouselNamaProduk == null) {
        break missingId;
      }

      id = ViewIds.carousel_phone;
      TextView carouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (carouselPhone == null) {
        break missingId;
      }

      id = ViewIds.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = ViewIds.input_idpel;
      // The assignment casts the generic result, so a view with this id but of another class
      // throws ClassCastException here instead of being reported as missing.
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = ViewIds.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = ViewIds.input_tahun;
      EditText inputTahun = ViewBindings.findChildViewById(rootView, id);
      if (inputTahun == null) {
        break missingId;
      }

      id = ViewIds.last_transaction_container;
      LinearLayout lastTransactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionContainer == null) {
        break missingId;
      }

      id = ViewIds.last_transaction_divider;
      View lastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionDivider == null) {
        break missingId;
      }

      id = ViewIds.pbb_voucher_promo_rv;
      RecyclerView pbbVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (pbbVoucherPromoRv == null) {
        break missingId;
      }

      id = ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = ViewIds.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = ViewIds.wv_content_pbb;
      // Final lookup; getting past it means all eighteen children were found.
      WebView wvContentPbb = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPbb == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the inflated root itself to be
      // a RelativeLayout, otherwise ClassCastException is thrown.
      return new ActivityPbbBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, dividerWvContent, inputIdpel, inputProductCode, inputTahun,
          lastTransactionContainer, lastTransactionDivider, pbbVoucherPromoRv,
          transactionImportIdpel, voucherContainer, wvContentPbb);
    }
    // Turns the numeric id into its package:type/entry name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
