/*
 * Holds typed references to the views of the activity_pdam layout: inquiry and reset buttons,
 * inputs named idpel and idpel2 with ImageViews of matching names, a product-code field, a
 * checkbox row, a carousel block, last-transaction containers, a voucher list and a WebView. Both
 * inflate overloads create the tree without attaching it and pass it to bind, which resolves
 * twenty-four children by id in a fixed order and builds the instance through the constructor. The
 * first absent view aborts binding with a NullPointerException carrying its resource name, so any
 * id removed from or renamed in the layout must also change here. The references are final and are
 * shared by whoever holds the binding.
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
import com.bm.sc.bebasbayar.R.ViewIds;
import com.library.andexert.RippleView;

public final class ActivityPdamBinding implements ViewBinding {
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

  /**
   * Its id constant is ViewIds.checkDefault, in camelCase unlike the snake_case ids around it; the
   * lookup uses that name as it stands.
   */
  @NonNull
  public final CheckBox checkDefault;

  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final ImageView foRecyclerClear;

  /**
   * Must be an AppCompatAutoCompleteTextView in the layout, while inputIdpel2 is only an EditText,
   * so the two inputs cannot trade places in the layout without changing these types.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView inputIdpel;

  @NonNull
  public final EditText inputIdpel2;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final ImageView pdamCarouselLogo;

  @NonNull
  public final RelativeLayout pdamCarouselMoreBtn;

  @NonNull
  public final TextView pdamCarouselNamaProduk;

  @NonNull
  public final TextView pdamCarouselPhone;

  @NonNull
  public final TextView pdamCbCurrentTv;

  @NonNull
  public final LinearLayout pdamCbLayout;

  @NonNull
  public final LinearLayout pdamLastTransactionContainer;

  @NonNull
  public final View pdamLastTransactionDivider;

  @NonNull
  public final RelativeLayout pdamLastTrxContainer;

  @NonNull
  public final RecyclerView pdamVoucherPromoRv;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final ImageView transactionImportIdpel2;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentPdam;

  /**
   * Parameter order follows the lookup order in bind; same-typed neighbours such as the four
   * ImageViews or the four LinearLayouts can be swapped by mistake with no compile error, silently
   * crossing fields.
   */
  public ActivityPdamBinding(@NonNull RelativeLayout rootLayout, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull CheckBox checkDefault,
      @NonNull View dividerWvContent, @NonNull ImageView foRecyclerClear,
      @NonNull AppCompatAutoCompleteTextView inputIdpel, @NonNull EditText inputIdpel2,
      @NonNull EditText inputProductCode, @NonNull ImageView pdamCarouselLogo,
      @NonNull RelativeLayout pdamCarouselMoreBtn, @NonNull TextView pdamCarouselNamaProduk,
      @NonNull TextView pdamCarouselPhone, @NonNull TextView pdamCbCurrentTv,
      @NonNull LinearLayout pdamCbLayout, @NonNull LinearLayout pdamLastTransactionContainer,
      @NonNull View pdamLastTransactionDivider, @NonNull RelativeLayout pdamLastTrxContainer,
      @NonNull RecyclerView pdamVoucherPromoRv, @NonNull ImageView transactionImportIdpel,
      @NonNull ImageView transactionImportIdpel2, @NonNull LinearLayout voucherContainer,
      @NonNull WebView wvContentPdam) {
    this.rootLayout = rootLayout;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.buttonsContainer = buttonsContainer;
    this.checkDefault = checkDefault;
    this.dividerWvContent = dividerWvContent;
    this.foRecyclerClear = foRecyclerClear;
    this.inputIdpel = inputIdpel;
    this.inputIdpel2 = inputIdpel2;
    this.inputProductCode = inputProductCode;
    this.pdamCarouselLogo = pdamCarouselLogo;
    this.pdamCarouselMoreBtn = pdamCarouselMoreBtn;
    this.pdamCarouselNamaProduk = pdamCarouselNamaProduk;
    this.pdamCarouselPhone = pdamCarouselPhone;
    this.pdamCbCurrentTv = pdamCbCurrentTv;
    this.pdamCbLayout = pdamCbLayout;
    this.pdamLastTransactionContainer = pdamLastTransactionContainer;
    this.pdamLastTransactionDivider = pdamLastTransactionDivider;
    this.pdamLastTrxContainer = pdamLastTrxContainer;
    this.pdamVoucherPromoRv = pdamVoucherPromoRv;
    this.transactionImportIdpel = transactionImportIdpel;
    this.transactionImportIdpel2 = transactionImportIdpel2;
    this.voucherContainer = voucherContainer;
    this.wvContentPdam = wvContentPdam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the root that bind received, already narrowed to
    // RelativeLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivityPdamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the binding is built from the tree alone; adding to the
    // parent is a separate step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdamBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // Each lookup sets id first and breaks on null, so after a break id names the first missing
    // view in this order; for example, with pdam_cb_layout and voucher_container both absent,
    // pdam_cb_layout, the sixteenth lookup, is the one reported.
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

      id = ViewIds.checkDefault;
      // The assignment casts the generic result to CheckBox, so a view with this id but of another
      // class throws ClassCastException instead of counting as missing.
      CheckBox checkDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkDefault == null) {
        break missingId;
      }

      id = ViewIds.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = ViewIds.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = ViewIds.input_idpel;
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = ViewIds.input_idpel2;
      EditText inputIdpel2 = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel2 == null) {
        break missingId;
      }

      id = ViewIds.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = ViewIds.pdam_carousel_logo;
      ImageView pdamCarouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (pdamCarouselLogo == null) {
        break missingId;
      }

      id = ViewIds.pdam_carousel_more_btn;
      RelativeLayout pdamCarouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (pdamCarouselMoreBtn == null) {
        break missingId;
      }

      id = ViewIds.pdam_carousel_nama_produk;
      TextView pdamCarouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pdamCarouselNamaProduk == null) {
        break missingId;
      }

      id = ViewIds.pdam_carousel_phone;
      TextView pdamCarouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (pdamCarouselPhone == null) {
        break missingId;
      }

      id = ViewIds.pdam_cb_current_tv;
      TextView pdamCbCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (pdamCbCurrentTv == null) {
        break missingId;
      }

      id = ViewIds.pdam_cb_layout;
      LinearLayout pdamCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdamCbLayout == null) {
        break missingId;
      }

      id = ViewIds.pdam_last_transaction_container;
      LinearLayout pdamLastTransactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdamLastTransactionContainer == null) {
        break missingId;
      }

      id = ViewIds.pdam_last_transaction_divider;
      // Declared as plain View, so any widget class with this id is accepted.
      View pdamLastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (pdamLastTransactionDivider == null) {
        break missingId;
      }

      id = ViewIds.pdam_last_trx_container;
      RelativeLayout pdamLastTrxContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdamLastTrxContainer == null) {
        break missingId;
      }

      id = ViewIds.pdam_voucher_promo_rv;
      RecyclerView pdamVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (pdamVoucherPromoRv == null) {
        break missingId;
      }

      id = ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = ViewIds.transaction_import_idpel2;
      // Looked up separately from transaction_import_idpel; both ids must be present in the layout
      // or binding fails.
      ImageView transactionImportIdpel2 = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel2 == null) {
        break missingId;
      }

      id = ViewIds.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = ViewIds.wv_content_pdam;
      // Final lookup; getting past it means all twenty-four children were found.
      WebView wvContentPdam = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPdam == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown even though every lookup succeeded.
      return new ActivityPdamBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, checkDefault, dividerWvContent, foRecyclerClear, inputIdpel,
          inputIdpel2, inputProductCode, pdamCarouselLogo, pdamCarouselMoreBtn,
          pdamCarouselNamaProduk, pdamCarouselPhone, pdamCbCurrentTv, pdamCbLayout,
          pdamLastTransactionContainer, pdamLastTransactionDivider, pdamLastTrxContainer,
          pdamVoucherPromoRv, transactionImportIdpel, transactionImportIdpel2, voucherContainer,
          wvContentPdam);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from the inflate or bind call, not as an
    // inflation error, so callers see it at that call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
