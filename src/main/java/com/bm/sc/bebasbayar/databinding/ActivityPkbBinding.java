/*
 * Holds typed references to the views of the activity_pkb layout, so callers reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * resolves all 29 child views by ID and passes them, with the root, to the constructor. The fields
 * are final, so a binding never changes after it is created. A tree that lacks any of the required
 * children makes bind throw instead of returning a partly filled binding.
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
 * inflate and bind check every child before calling the public constructor. A direct constructor
 * call gets no such check, so that caller must supply matching views itself.
 */
public final class ActivityPkbBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives to that type; it is the same
   * view object that was passed to bind.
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
   * inputEmail through inputNomesin are five AppCompatAutoCompleteTextView fields. Each declared
   * type must match the view class in the layout. findChildViewById returns its result through an
   * unchecked generic cast, so a mismatch shows up as a ClassCastException at the assignment in
   * bind, not as a null.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputEmail;

  @NonNull
  public final AppCompatAutoCompleteTextView inputIdpel;

  @NonNull
  public final AppCompatAutoCompleteTextView inputNoHp;

  @NonNull
  public final AppCompatAutoCompleteTextView inputNoktp;

  @NonNull
  public final AppCompatAutoCompleteTextView inputNomesin;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelNoHp;

  @NonNull
  public final TextView labelNoktp;

  @NonNull
  public final TextView labelNomesin;

  @NonNull
  public final TextView labelPlat;

  @NonNull
  public final LinearLayout lastTransactionContainer;

  /**
   * Typed only as View, so any view class carrying the last_transaction_divider ID satisfies bind.
   */
  @NonNull
  public final View lastTransactionDivider;

  @NonNull
  public final LinearLayout layoutEngine;

  @NonNull
  public final LinearLayout layoutMail;

  @NonNull
  public final LinearLayout layoutNik;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final RecyclerView pkbVoucherPromoRv;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentPkb;

  /**
   * Stores each argument unchanged. The parameter order matches the argument order in bind, which
   * passes the root followed by 29 children. Adding or removing a view therefore means changing
   * the field, this signature and the call in bind together.
   */
  public ActivityPkbBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull AppCompatAutoCompleteTextView inputEmail,
      @NonNull AppCompatAutoCompleteTextView inputIdpel,
      @NonNull AppCompatAutoCompleteTextView inputNoHp,
      @NonNull AppCompatAutoCompleteTextView inputNoktp,
      @NonNull AppCompatAutoCompleteTextView inputNomesin, @NonNull EditText inputProductCode,
      @NonNull TextView labelEmail, @NonNull TextView labelNoHp, @NonNull TextView labelNoktp,
      @NonNull TextView labelNomesin, @NonNull TextView labelPlat,
      @NonNull LinearLayout lastTransactionContainer, @NonNull View lastTransactionDivider,
      @NonNull LinearLayout layoutEngine, @NonNull LinearLayout layoutMail,
      @NonNull LinearLayout layoutNik, @NonNull LinearLayout layoutPhone,
      @NonNull RecyclerView pkbVoucherPromoRv, @NonNull ImageView transactionImportIdpel,
      @NonNull LinearLayout voucherContainer, @NonNull WebView wvContentPkb) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.buttonsContainer = buttonsContainer;
    this.carouselLogo = carouselLogo;
    this.carouselMoreBtn = carouselMoreBtn;
    this.carouselNamaProduk = carouselNamaProduk;
    this.carouselPhone = carouselPhone;
    this.inputEmail = inputEmail;
    this.inputIdpel = inputIdpel;
    this.inputNoHp = inputNoHp;
    this.inputNoktp = inputNoktp;
    this.inputNomesin = inputNomesin;
    this.inputProductCode = inputProductCode;
    this.labelEmail = labelEmail;
    this.labelNoHp = labelNoHp;
    this.labelNoktp = labelNoktp;
    this.labelNomesin = labelNomesin;
    this.labelPlat = labelPlat;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.layoutEngine = layoutEngine;
    this.layoutMail = layoutMail;
    this.layoutNik = layoutNik;
    this.layoutPhone = layoutPhone;
    this.pkbVoucherPromoRv = pkbVoucherPromoRv;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherContainer = voucherContainer;
    this.wvContentPkb = wvContentPkb;
  }

  /**
   * Returns the root handed to bind, with no further lookup, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the layout root's own layout
   * parameters from the XML are not applied, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityPkbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so LayoutInflater returns the layout root rather
    // than the parent. A non-null parent still supplies the layout parameters for that root.
    // Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_pkb, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child therefore throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one built by inflate, provided its root is a
   * RelativeLayout and it contains all 29 required IDs.
   */
  @NonNull
  public static ActivityPkbBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each break jumps past the return to the error path below, and id still holds
    // the ID whose lookup failed. For example, if btn_reset is absent, the first two lookups
    // succeed. id is then set to R.ViewIds.btn_reset, and the break leaves that value for
    // getResourceName. The label and the String declared after the block share a name, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.ViewIds.btn_inquiry;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID; that null is what triggers the break.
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

      id = R.ViewIds.input_email;
      AppCompatAutoCompleteTextView inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.ViewIds.input_idpel;
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.input_no_hp;
      AppCompatAutoCompleteTextView inputNoHp = ViewBindings.findChildViewById(rootView, id);
      if (inputNoHp == null) {
        break missingId;
      }

      id = R.ViewIds.input_noktp;
      AppCompatAutoCompleteTextView inputNoktp = ViewBindings.findChildViewById(rootView, id);
      if (inputNoktp == null) {
        break missingId;
      }

      id = R.ViewIds.input_nomesin;
      AppCompatAutoCompleteTextView inputNomesin = ViewBindings.findChildViewById(rootView, id);
      if (inputNomesin == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.ViewIds.label_no_hp;
      TextView labelNoHp = ViewBindings.findChildViewById(rootView, id);
      if (labelNoHp == null) {
        break missingId;
      }

      id = R.ViewIds.label_noktp;
      TextView labelNoktp = ViewBindings.findChildViewById(rootView, id);
      if (labelNoktp == null) {
        break missingId;
      }

      id = R.ViewIds.label_nomesin;
      TextView labelNomesin = ViewBindings.findChildViewById(rootView, id);
      if (labelNomesin == null) {
        break missingId;
      }

      id = R.ViewIds.label_plat;
      TextView labelPlat = ViewBindings.findChildViewById(rootView, id);
      if (labelPlat == null) {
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

      id = R.ViewIds.layout_engine;
      LinearLayout layoutEngine = ViewBindings.findChildViewById(rootView, id);
      if (layoutEngine == null) {
        break missingId;
      }

      id = R.ViewIds.layout_mail;
      LinearLayout layoutMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMail == null) {
        break missingId;
      }

      id = R.ViewIds.layout_nik;
      LinearLayout layoutNik = ViewBindings.findChildViewById(rootView, id);
      if (layoutNik == null) {
        break missingId;
      }

      id = R.ViewIds.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.ViewIds.pkb_voucher_promo_rv;
      RecyclerView pkbVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (pkbVoucherPromoRv == null) {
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

      // This is the last of the 29 lookups, so reaching the return below means every required
      // child was found.
      id = R.ViewIds.wv_content_pkb;
      WebView wvContentPkb = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPkb == null) {
        break missingId;
      }

      // The cast is not checked at compile time. A root of any other type throws
      // ClassCastException here, after all child lookups have already passed.
      return new ActivityPkbBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, inputEmail, inputIdpel, inputNoHp, inputNoktp, inputNomesin,
          inputProductCode, labelEmail, labelNoHp, labelNoktp, labelNomesin, labelPlat,
          lastTransactionContainer, lastTransactionDivider, layoutEngine, layoutMail, layoutNik,
          layoutPhone, pkbVoucherPromoRv, transactionImportIdpel, voucherContainer, wvContentPkb);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the ID is not present in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
