/*
 * Holds typed references to the views of the activity_zakat layout, so callers reach them without
 * their own findViewById calls and casts. Either inflate overload builds the view tree from that
 * layout and hands it to bind. bind looks up each of the 23 required children by ID and throws an
 * exception naming the first one it cannot find. The constructor runs only after every lookup
 * succeeds, so any returned binding has every field set, and getRoot exposes the RelativeLayout at
 * the top.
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
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.library.andexert.RippleView;

/**
 * All fields are public and final and are assigned once in the constructor, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class ActivityZakatBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view to RelativeLayout, so a layout whose top element is
   * another type fails with ClassCastException rather than with the missing-ID message.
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
   * Declared as plain View, like lastTransactionDivider, so only base View methods apply to it
   * without a cast.
   */
  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final EditText inputAlamat;

  @NonNull
  public final EditText inputKota;

  @NonNull
  public final EditText inputName;

  /**
   * Typed as NominalEditText, and inputNotelp as SerialEditText, so their own methods are
   * reachable without a cast; the layout element must be of that class or a subclass, or bind
   * throws at the assignment.
   */
  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final SerialEditText inputNotelp;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final EditText inputProductGroup;

  @NonNull
  public final EditText inputPropinsi;

  @NonNull
  public final LinearLayout labelNominal;

  @NonNull
  public final LinearLayout lastTransactionContainer;

  @NonNull
  public final View lastTransactionDivider;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentZakat;

  @NonNull
  public final RecyclerView zakatVoucherPromoRv;

  public ActivityZakatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull View dividerWvContent, @NonNull EditText inputAlamat,
      @NonNull EditText inputKota, @NonNull EditText inputName, @NonNull NominalEditText inputNominal,
      @NonNull SerialEditText inputNotelp, @NonNull EditText inputProductCode,
      @NonNull EditText inputProductGroup, @NonNull EditText inputPropinsi,
      @NonNull LinearLayout labelNominal, @NonNull LinearLayout lastTransactionContainer,
      @NonNull View lastTransactionDivider, @NonNull LinearLayout voucherContainer,
      @NonNull WebView wvContentZakat, @NonNull RecyclerView zakatVoucherPromoRv) {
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
    this.inputAlamat = inputAlamat;
    this.inputKota = inputKota;
    this.inputName = inputName;
    this.inputNominal = inputNominal;
    this.inputNotelp = inputNotelp;
    this.inputProductCode = inputProductCode;
    this.inputProductGroup = inputProductGroup;
    this.inputPropinsi = inputPropinsi;
    this.labelNominal = labelNominal;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.voucherContainer = voucherContainer;
    this.wvContentZakat = wvContentZakat;
    this.zakatVoucherPromoRv = zakatVoucherPromoRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZakatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_zakat, parent, false);
    // Passing true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityZakatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed for the message below.
    int id;
    // Each step sets id, searches rootView's descendants and breaks out on null. The lookups run
    // in this fixed order, so only the first missing view is reported: if carousel_logo and
    // input_kota are both absent, the break at carouselLogo leaves id at carousel_logo and
    // input_kota is never searched.
    missingId: {
      id = R.ViewIds.btn_inquiry;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with the right ID but an unrelated class throws ClassCastException here instead of
      // giving null.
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

      id = R.ViewIds.input_alamat;
      EditText inputAlamat = ViewBindings.findChildViewById(rootView, id);
      if (inputAlamat == null) {
        break missingId;
      }

      id = R.ViewIds.input_kota;
      EditText inputKota = ViewBindings.findChildViewById(rootView, id);
      if (inputKota == null) {
        break missingId;
      }

      id = R.ViewIds.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal;
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.ViewIds.input_notelp;
      SerialEditText inputNotelp = ViewBindings.findChildViewById(rootView, id);
      if (inputNotelp == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.ViewIds.input_product_group;
      EditText inputProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputProductGroup == null) {
        break missingId;
      }

      id = R.ViewIds.input_propinsi;
      EditText inputPropinsi = ViewBindings.findChildViewById(rootView, id);
      if (inputPropinsi == null) {
        break missingId;
      }

      id = R.ViewIds.label_nominal;
      LinearLayout labelNominal = ViewBindings.findChildViewById(rootView, id);
      if (labelNominal == null) {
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

      id = R.ViewIds.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.ViewIds.wv_content_zakat;
      WebView wvContentZakat = ViewBindings.findChildViewById(rootView, id);
      if (wvContentZakat == null) {
        break missingId;
      }

      id = R.ViewIds.zakat_voucher_promo_rv;
      RecyclerView zakatVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (zakatVoucherPromoRv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view; the cast is the only check on the root's
      // own type.
      return new ActivityZakatBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, dividerWvContent, inputAlamat, inputKota, inputName, inputNominal,
          inputNotelp, inputProductCode, inputProductGroup, inputPropinsi, labelNominal,
          lastTransactionContainer, lastTransactionDivider, voucherContainer, wvContentZakat,
          zakatVoucherPromoRv);
    }
    // Reached only through a break, so id always comes from one of the lookups above;
    // getResourceName turns the numeric ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
