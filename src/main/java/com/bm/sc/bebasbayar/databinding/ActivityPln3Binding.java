/*
 * Binds the widgets of the activity_pln3 layout to typed final fields. inflate builds the tree
 * from that layout and routes it through bind, which looks up each of 30 child views by id. Only
 * if all of them are found does bind hand them to the constructor, together with the root cast to
 * RelativeLayout. Every field here is a plain view with no nested binding, including a
 * RecyclerView, a WebView, and radio buttons alongside their RadioGroup. A missing view makes bind
 * throw, so a returned instance never holds a null field and never changes after construction.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityPln3Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and the single-argument
   * inflate leaves it detached.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bonusContainer;

  @NonNull
  public final TextView bonusTunai;

  @NonNull
  public final ImageView bonusTunaiIcon;

  @NonNull
  public final Button btnInquiry;

  /**
   * Typed as RippleView from an external library, so the view under btn_inquiry_container must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final ImageView fflProductCode;

  /**
   * Declared as the AppCompat autocomplete class rather than plain AutoCompleteTextView, so the
   * view under input_idpel must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputIdpel;

  @NonNull
  public final EditText inputNominal;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final ImageView plnCarouselLogo;

  @NonNull
  public final FrameLayout plnCarouselMoreBtn;

  @NonNull
  public final TextView plnCarouselNamaProduk;

  @NonNull
  public final TextView plnCarouselPhone;

  @NonNull
  public final LinearLayout plnLastTransactionContainer;

  @NonNull
  public final View plnLastTransactionDivider;

  @NonNull
  public final RelativeLayout plnLastTrxContainer;

  @NonNull
  public final LinearLayout plnPanelPlnpra;

  @NonNull
  public final RecyclerView plnVoucherPromoRv;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final RadioButton trxPlnNon;

  @NonNull
  public final RelativeLayout trxPlnPagerContainer;

  @NonNull
  public final RadioButton trxPlnPasca;

  @NonNull
  public final RadioButton trxPlnPra;

  @NonNull
  public final RadioGroup trxPlnProductCode;

  @NonNull
  public final TextView tunaiLabel;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentPln;

  /**
   * Assigns each argument to its field and nothing more; only bind checks that none is null, so
   * direct callers must supply real views themselves.
   */
  public ActivityPln3Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bonusContainer,
      @NonNull TextView bonusTunai, @NonNull ImageView bonusTunaiIcon, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull View dividerWvContent,
      @NonNull ImageView fflProductCode, @NonNull AppCompatAutoCompleteTextView inputIdpel,
      @NonNull EditText inputNominal, @NonNull EditText inputProductCode,
      @NonNull ImageView plnCarouselLogo, @NonNull FrameLayout plnCarouselMoreBtn,
      @NonNull TextView plnCarouselNamaProduk, @NonNull TextView plnCarouselPhone,
      @NonNull LinearLayout plnLastTransactionContainer, @NonNull View plnLastTransactionDivider,
      @NonNull RelativeLayout plnLastTrxContainer, @NonNull LinearLayout plnPanelPlnpra,
      @NonNull RecyclerView plnVoucherPromoRv, @NonNull ImageView transactionImportIdpel,
      @NonNull RadioButton trxPlnNon, @NonNull RelativeLayout trxPlnPagerContainer,
      @NonNull RadioButton trxPlnPasca, @NonNull RadioButton trxPlnPra,
      @NonNull RadioGroup trxPlnProductCode, @NonNull TextView tunaiLabel,
      @NonNull LinearLayout voucherContainer, @NonNull WebView wvContentPln) {
    this.rootView = rootView;
    this.bonusContainer = bonusContainer;
    this.bonusTunai = bonusTunai;
    this.bonusTunaiIcon = bonusTunaiIcon;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.buttonsContainer = buttonsContainer;
    this.dividerWvContent = dividerWvContent;
    this.fflProductCode = fflProductCode;
    this.inputIdpel = inputIdpel;
    this.inputNominal = inputNominal;
    this.inputProductCode = inputProductCode;
    this.plnCarouselLogo = plnCarouselLogo;
    this.plnCarouselMoreBtn = plnCarouselMoreBtn;
    this.plnCarouselNamaProduk = plnCarouselNamaProduk;
    this.plnCarouselPhone = plnCarouselPhone;
    this.plnLastTransactionContainer = plnLastTransactionContainer;
    this.plnLastTransactionDivider = plnLastTransactionDivider;
    this.plnLastTrxContainer = plnLastTrxContainer;
    this.plnPanelPlnpra = plnPanelPlnpra;
    this.plnVoucherPromoRv = plnVoucherPromoRv;
    this.transactionImportIdpel = transactionImportIdpel;
    this.trxPlnNon = trxPlnNon;
    this.trxPlnPagerContainer = trxPlnPagerContainer;
    this.trxPlnPasca = trxPlnPasca;
    this.trxPlnPra = trxPlnPra;
    this.trxPlnProductCode = trxPlnProductCode;
    this.tunaiLabel = tunaiLabel;
    this.voucherContainer = voucherContainer;
    this.wvContentPln = wvContentPln;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls are cheap and give back the
    // same object.
    return rootView;
  }

  @NonNull
  public static ActivityPln3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPln3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params
    // for the root, and the explicit addView below does the attaching, so it happens once.
    View root = inflater.inflate(R.layout.activity_pln3, parent, false);
    // Passing true with a null parent fails on addView, so that combination requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout lacking a required id is rejected
    // whichever entry point is used.
    return bind(root);
  }

  @NonNull
  public static ActivityPln3Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves this block and skips the constructor; control cannot fall off the block's end
    // because its last statement returns, so the code after the block runs only for a missing
    // view.
    missingId: {
      id = R.id.bonus_container;
      // The lookup searches below rootView and casts to the declared type here, so a view with
      // this id but a different class throws ClassCastException at this line instead of being
      // reported as missing.
      LinearLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonus_tunai;
      TextView bonusTunai = ViewBindings.findChildViewById(rootView, id);
      if (bonusTunai == null) {
        break missingId;
      }

      id = R.id.bonus_tunai_icon;
      ImageView bonusTunaiIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusTunaiIcon == null) {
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

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.id.ffl_product_code;
      ImageView fflProductCode = ViewBindings.findChildViewById(rootView, id);
      if (fflProductCode == null) {
        break missingId;
      }

      id = R.id.input_idpel;
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.id.input_nominal;
      // Declared as EditText, so any EditText subclass under input_nominal, including AppCompat
      // variants, passes this assignment.
      EditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.id.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.id.pln_carousel_logo;
      ImageView plnCarouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (plnCarouselLogo == null) {
        break missingId;
      }

      id = R.id.pln_carousel_more_btn;
      FrameLayout plnCarouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (plnCarouselMoreBtn == null) {
        break missingId;
      }

      id = R.id.pln_carousel_nama_produk;
      TextView plnCarouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (plnCarouselNamaProduk == null) {
        break missingId;
      }

      id = R.id.pln_carousel_phone;
      TextView plnCarouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (plnCarouselPhone == null) {
        break missingId;
      }

      id = R.id.pln_last_transaction_container;
      LinearLayout plnLastTransactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (plnLastTransactionContainer == null) {
        break missingId;
      }

      id = R.id.pln_last_transaction_divider;
      View plnLastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (plnLastTransactionDivider == null) {
        break missingId;
      }

      id = R.id.pln_last_trx_container;
      RelativeLayout plnLastTrxContainer = ViewBindings.findChildViewById(rootView, id);
      if (plnLastTrxContainer == null) {
        break missingId;
      }

      id = R.id.pln_panel_plnpra;
      LinearLayout plnPanelPlnpra = ViewBindings.findChildViewById(rootView, id);
      if (plnPanelPlnpra == null) {
        break missingId;
      }

      id = R.id.pln_voucher_promo_rv;
      RecyclerView plnVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (plnVoucherPromoRv == null) {
        break missingId;
      }

      id = R.id.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = R.id.trx_pln_non;
      // Lookups follow the alphabetical order of field names, which splits the radio group:
      // trx_pln_non is checked before trx_pln_pager_container, trx_pln_pasca and trx_pln_pra come
      // after it, and their group trx_pln_product_code comes last. If both trx_pln_non and
      // trx_pln_product_code are missing, the error names trx_pln_non.
      RadioButton trxPlnNon = ViewBindings.findChildViewById(rootView, id);
      if (trxPlnNon == null) {
        break missingId;
      }

      id = R.id.trx_pln_pager_container;
      RelativeLayout trxPlnPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (trxPlnPagerContainer == null) {
        break missingId;
      }

      id = R.id.trx_pln_pasca;
      RadioButton trxPlnPasca = ViewBindings.findChildViewById(rootView, id);
      if (trxPlnPasca == null) {
        break missingId;
      }

      id = R.id.trx_pln_pra;
      RadioButton trxPlnPra = ViewBindings.findChildViewById(rootView, id);
      if (trxPlnPra == null) {
        break missingId;
      }

      id = R.id.trx_pln_product_code;
      RadioGroup trxPlnProductCode = ViewBindings.findChildViewById(rootView, id);
      if (trxPlnProductCode == null) {
        break missingId;
      }

      id = R.id.tunai_label;
      TextView tunaiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tunaiLabel == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.wv_content_pln;
      // This is the last lookup, so when only the WebView is absent all 29 earlier views have
      // already been found and the error names wv_content_pln.
      WebView wvContentPln = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPln == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many parameters share a
      // type such as TextView, ImageView or LinearLayout, so swapping two of them still compiles
      // and binds the wrong widget to a field.
      return new ActivityPln3Binding((RelativeLayout) rootView, bonusContainer, bonusTunai,
          bonusTunaiIcon, btnInquiry, btnInquiryContainer, btnReset, buttonsContainer,
          dividerWvContent, fflProductCode, inputIdpel, inputNominal, inputProductCode,
          plnCarouselLogo, plnCarouselMoreBtn, plnCarouselNamaProduk, plnCarouselPhone,
          plnLastTransactionContainer, plnLastTransactionDivider, plnLastTrxContainer,
          plnPanelPlnpra, plnVoucherPromoRv, transactionImportIdpel, trxPlnNon, trxPlnPagerContainer,
          trxPlnPasca, trxPlnPra, trxPlnProductCode, tunaiLabel, voucherContainer, wvContentPln);
    }
    // id still holds the lookup that failed; getResourceName turns it into a name of the form
    // package:id/entry, so a missing tunai_label yields a message ending in id/tunai_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here replaces any return value, so callers never receive a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
