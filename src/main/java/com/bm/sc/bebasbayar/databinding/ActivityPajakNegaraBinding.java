/*
 * Binds the activity_pajak_negara layout's views to typed final fields. inflate builds the view
 * tree and hands it to bind. bind searches for ten children by id in a fixed order, casts the root
 * to RelativeLayout and passes everything to the constructor; if any child is absent it throws
 * instead of returning. getRoot gives back the root so the caller can place it as content or
 * inside a parent.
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
 * Every public field is final and set once, so a layout inflated again needs a new binding object.
 */
public final class ActivityPajakNegaraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final AppCompatAutoCompleteTextView inputIdpel;

  @NonNull
  public final RecyclerView pajakNegaraVoucherPromoRv;

  @NonNull
  public final TextView textViewKode;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentPajakNegara;

  public ActivityPajakNegaraBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull View dividerWvContent, @NonNull AppCompatAutoCompleteTextView inputIdpel,
      @NonNull RecyclerView pajakNegaraVoucherPromoRv, @NonNull TextView textViewKode,
      @NonNull ImageView transactionImportIdpel, @NonNull LinearLayout voucherContainer,
      @NonNull WebView wvContentPajakNegara) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.buttonsContainer = buttonsContainer;
    this.dividerWvContent = dividerWvContent;
    this.inputIdpel = inputIdpel;
    this.pajakNegaraVoucherPromoRv = pajakNegaraVoucherPromoRv;
    this.textViewKode = textViewKode;
    this.transactionImportIdpel = transactionImportIdpel;
    this.voucherContainer = voucherContainer;
    this.wvContentPajakNegara = wvContentPajakNegara;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPajakNegaraBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPajakNegaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself. Attaching happens once in
    // the next step, where a null parent with attachToParent true would fail.
    View view = inflater.inflate(R.layout.activity_pajak_negara, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityPajakNegaraBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: every failed lookup breaks out with id still set to the
    // view it searched for. The search stops at the first miss, so only one missing view is ever
    // reported. For example, if both input_idpel and voucher_container are absent, the message
    // names input_idpel.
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

      id = R.ViewIds.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.ViewIds.input_idpel;
      AppCompatAutoCompleteTextView inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.pajak_negara_voucher_promo_rv;
      RecyclerView pajakNegaraVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (pajakNegaraVoucherPromoRv == null) {
        break missingId;
      }

      id = R.ViewIds.text_view_kode;
      TextView textViewKode = ViewBindings.findChildViewById(rootView, id);
      if (textViewKode == null) {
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

      id = R.ViewIds.wv_content_pajak_negara;
      WebView wvContentPajakNegara = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPajakNegara == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // inflated layout's root is not a RelativeLayout.
      return new ActivityPajakNegaraBinding((RelativeLayout) rootView, btnInquiry,
          btnInquiryContainer, buttonsContainer, dividerWvContent, inputIdpel,
          pajakNegaraVoucherPromoRv, textViewKode, transactionImportIdpel, voucherContainer,
          wvContentPajakNegara);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
