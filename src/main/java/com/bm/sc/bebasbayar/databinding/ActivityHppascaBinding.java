/*
 * Binds the activity_hppasca layout, resolving seventeen required child views under a
 * RelativeLayout root. They are buttons, text inputs including an AppCompatAutoCompleteTextView,
 * image and text views, containers, two plain View dividers, a RecyclerView and a WebView. Both
 * inflate overloads lead into bind, which checks each id in a fixed order and builds the binding
 * only when every one is present. The constructor takes the views by position, so the argument
 * list in bind must follow its parameter order exactly.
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

public final class ActivityHppascaBinding implements ViewBinding {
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
   * Declared as plain View, so only View methods are reachable through this field, and the layout
   * may use any view class for divider_wv_content.
   */
  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final RecyclerView hppascaVoucherPromoRv;

  /**
   * Declared as AppCompatAutoCompleteTextView, which requires the layout element under input_idpel
   * to be that class or a subclass.
   */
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
  public final WebView wvContentPasca;

  /**
   * Several parameters share a type: two Buttons, three LinearLayouts, two ImageViews, two
   * TextViews and two Views. Swapping two of the same type in a call still compiles but binds the
   * wrong views, so callers must keep this order.
   */
  public ActivityHppascaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView carouselLogo,
      @NonNull RelativeLayout carouselMoreBtn, @NonNull TextView carouselNamaProduk,
      @NonNull TextView carouselPhone, @NonNull View dividerWvContent,
      @NonNull RecyclerView hppascaVoucherPromoRv,
      @NonNull AppCompatAutoCompleteTextView inputIdpel, @NonNull EditText inputProductCode,
      @NonNull LinearLayout lastTransactionContainer, @NonNull View lastTransactionDivider,
      @NonNull ImageView transactionImportIdpel, @NonNull LinearLayout voucherContainer,
      @NonNull WebView wvContentPasca) {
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
    this.hppascaVoucherPromoRv = hppascaVoucherPromoRv;
    this.inputIdpel = inputIdpel;
    this.inputProductCode = inputProductCode;
    this.lastTransactionContainer = lastTransactionContainer;
    this.lastTransactionDivider = lastTransactionDivider;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherContainer = voucherContainer;
    this.wvContentPasca = wvContentPasca;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHppascaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and unattached, for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHppascaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so attaching stays under this method's control. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_hppasca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHppascaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first id that cannot be found stops the
      // sequence, so later views are never checked.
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

      id = R.id.carousel_logo;
      ImageView carouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (carouselLogo == null) {
        break missingId;
      }

      id = R.id.carousel_more_btn;
      RelativeLayout carouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (carouselMoreBtn == null) {
        break missingId;
      }

      id = R.id.carousel_nama_produk;
      TextView carouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (carouselNamaProduk == null) {
        break missingId;
      }

      id = R.id.carousel_phone;
      TextView carouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (carouselPhone == null) {
        break missingId;
      }

      id = R.id.divider_wv_content;
      // Because the target type is View, any element with this id passes; only its absence fails.
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.id.hppasca_voucher_promo_rv;
      RecyclerView hppascaVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (hppascaVoucherPromoRv == null) {
        break missingId;
      }

      id = R.id.input_idpel;
      // The generic result is cast to the declared type at this assignment. If input_idpel belongs
      // to an element of another class, a ClassCastException is thrown here rather than the
      // missing-view error.
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.id.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.id.last_transaction_container;
      LinearLayout lastTransactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionContainer == null) {
        break missingId;
      }

      id = R.id.last_transaction_divider;
      View lastTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactionDivider == null) {
        break missingId;
      }

      id = R.id.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.wv_content_pasca;
      WebView wvContentPasca = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPasca == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one to one; the root must be a
      // RelativeLayout or the cast throws.
      return new ActivityHppascaBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnReset, buttonsContainer, carouselLogo, carouselMoreBtn, carouselNamaProduk,
          carouselPhone, dividerWvContent, hppascaVoucherPromoRv, inputIdpel, inputProductCode,
          lastTransactionContainer, lastTransactionDivider, transactionImportIdpel, voucherContainer,
          wvContentPasca);
    }
    // For example, if every lookup through input_idpel succeeds and input_product_code is missing,
    // id holds that id when the break happens. The message then names input_product_code, and the
    // remaining five views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
