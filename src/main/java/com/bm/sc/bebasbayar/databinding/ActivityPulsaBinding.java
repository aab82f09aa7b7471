/*
 * Holds typed references to the views of the activity_pulsa layout so callers reach them through
 * fields instead of repeated lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and pass the result to bind, or calls bind directly on a view tree that
 * is already inflated. bind finds each required child by ID in a fixed order and passes them all
 * to the constructor. If any child is absent, bind throws instead of returning a partial binding.
 * Every field is final, so the references stay fixed at the views found when bind ran.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AutoCompleteSerialEditText;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.library.andexert.RippleView;
import com.library.wang.avi.AVLoadingIndicatorView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The root type is
 * narrowed to RelativeLayout because bind casts the layout root to that class.
 */
public final class ActivityPulsaBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the same object getRoot returns. It is not looked up by ID;
   * it is the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CheckBox cbSaveIdPelPulsa;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A ConstraintLayout Group draws nothing itself and is used to switch the visibility of the
   * views it references together.
   */
  @NonNull
  public final Group groupPulsaLastTrxContainer;

  @NonNull
  public final Group groupSaveId;

  @NonNull
  public final AppCompatImageView imgProvider;

  @NonNull
  public final TextView labelHistoryTrx;

  @NonNull
  public final LinearLayout layoutProductNotFound;

  @NonNull
  public final AVLoadingIndicatorView loadingPulsa;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView productSelectLogo;

  @NonNull
  public final ImageView pulsaCarouselLogo;

  @NonNull
  public final RelativeLayout pulsaCarouselMoreBtn;

  @NonNull
  public final TextView pulsaCarouselNamaProduk;

  @NonNull
  public final TextView pulsaCarouselPhone;

  @NonNull
  public final AutoCompleteSerialEditText pulsaFieldNohp;

  @NonNull
  public final InvoiceTextView pulsaInvoice;

  @NonNull
  public final RecyclerView pulsaVoucherPromoRv;

  @NonNull
  public final RecyclerView rvPulsaList;

  @NonNull
  public final TabLayout tabLayoutData;

  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewE;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentPulsa;

  public ActivityPulsaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnPrint,
      @NonNull CheckBox cbSaveIdPelPulsa, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Group groupPulsaLastTrxContainer, @NonNull Group groupSaveId,
      @NonNull AppCompatImageView imgProvider, @NonNull TextView labelHistoryTrx,
      @NonNull LinearLayout layoutProductNotFound, @NonNull AVLoadingIndicatorView loadingPulsa,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView productSelectLogo,
      @NonNull ImageView pulsaCarouselLogo, @NonNull RelativeLayout pulsaCarouselMoreBtn,
      @NonNull TextView pulsaCarouselNamaProduk, @NonNull TextView pulsaCarouselPhone,
      @NonNull AutoCompleteSerialEditText pulsaFieldNohp, @NonNull InvoiceTextView pulsaInvoice,
      @NonNull RecyclerView pulsaVoucherPromoRv, @NonNull RecyclerView rvPulsaList,
      @NonNull TabLayout tabLayoutData, @NonNull ImageView transactionImportIdpel,
      @NonNull TextView tvLabel, @NonNull View viewE, @NonNull LinearLayout voucherContainer,
      @NonNull WebView wvContentPulsa) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnPrint = btnPrint;
    this.cbSaveIdPelPulsa = cbSaveIdPelPulsa;
    this.collapsingToolbar = collapsingToolbar;
    this.groupPulsaLastTrxContainer = groupPulsaLastTrxContainer;
    this.groupSaveId = groupSaveId;
    this.imgProvider = imgProvider;
    this.labelHistoryTrx = labelHistoryTrx;
    this.layoutProductNotFound = layoutProductNotFound;
    this.loadingPulsa = loadingPulsa;
    this.nestedScrollView = nestedScrollView;
    this.productSelectLogo = productSelectLogo;
    this.pulsaCarouselLogo = pulsaCarouselLogo;
    this.pulsaCarouselMoreBtn = pulsaCarouselMoreBtn;
    this.pulsaCarouselNamaProduk = pulsaCarouselNamaProduk;
    this.pulsaCarouselPhone = pulsaCarouselPhone;
    this.pulsaFieldNohp = pulsaFieldNohp;
    this.pulsaInvoice = pulsaInvoice;
    this.pulsaVoucherPromoRv = pulsaVoucherPromoRv;
    this.rvPulsaList = rvPulsaList;
    this.tabLayoutData = tabLayoutData;
    this.transactionImportIdpel = transactionImportIdpel;
    this.tvLabel = tvLabel;
    this.viewE = viewE;
    this.voucherContainer = voucherContainer;
    this.wvContentPulsa = wvContentPulsa;
  }

  /**
   * Returns the same object as the rootView field, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not turned into layout params.
   * This suits a root handed straight to an activity as its content.
   */
  @NonNull
  public static ActivityPulsaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so the root's layout_ attributes become params that fit that
   * parent, while attaching is left to the explicit addView below. When attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPulsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_pulsa, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a view is missing the exception is thrown after
      // the root is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. rootView must be
   * a RelativeLayout, or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static ActivityPulsaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves this labeled block,
    // id names the view that was not found. Lookups run in field order and stop at the first
    // missing view. For example, if btn_inquiry and btn_print are both absent, only btn_inquiry is
    // reported.
    missingId: {
      id = R.ViewIds.btn_inquiry;
      // findChildViewById returns null rather than throwing when no child matches. The result is
      // cast to the declared type at this assignment, so a view of another class with this ID
      // fails with ClassCastException here.
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.ViewIds.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.ViewIds.cb_save_id_pel_pulsa;
      CheckBox cbSaveIdPelPulsa = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveIdPelPulsa == null) {
        break missingId;
      }

      id = R.ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.group_pulsa_last_trx_container;
      // A Group is found like any other view, so the Group element itself must carry this ID in
      // the layout for bind to succeed.
      Group groupPulsaLastTrxContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupPulsaLastTrxContainer == null) {
        break missingId;
      }

      id = R.ViewIds.group_save_id;
      Group groupSaveId = ViewBindings.findChildViewById(rootView, id);
      if (groupSaveId == null) {
        break missingId;
      }

      id = R.ViewIds.img_provider;
      AppCompatImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.ViewIds.label_history_trx;
      TextView labelHistoryTrx = ViewBindings.findChildViewById(rootView, id);
      if (labelHistoryTrx == null) {
        break missingId;
      }

      id = R.ViewIds.layout_product_not_found;
      LinearLayout layoutProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNotFound == null) {
        break missingId;
      }

      id = R.ViewIds.loading_pulsa;
      AVLoadingIndicatorView loadingPulsa = ViewBindings.findChildViewById(rootView, id);
      if (loadingPulsa == null) {
        break missingId;
      }

      id = R.ViewIds.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.product_select_logo;
      ImageView productSelectLogo = ViewBindings.findChildViewById(rootView, id);
      if (productSelectLogo == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_carousel_logo;
      ImageView pulsaCarouselLogo = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselLogo == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_carousel_more_btn;
      RelativeLayout pulsaCarouselMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_carousel_nama_produk;
      TextView pulsaCarouselNamaProduk = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselNamaProduk == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_carousel_phone;
      TextView pulsaCarouselPhone = ViewBindings.findChildViewById(rootView, id);
      if (pulsaCarouselPhone == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_field_nohp;
      // Custom widget types are matched the same way as framework views. A plain text field with
      // this ID would fail the cast, not return null.
      AutoCompleteSerialEditText pulsaFieldNohp = ViewBindings.findChildViewById(rootView, id);
      if (pulsaFieldNohp == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_invoice;
      InvoiceTextView pulsaInvoice = ViewBindings.findChildViewById(rootView, id);
      if (pulsaInvoice == null) {
        break missingId;
      }

      id = R.ViewIds.pulsa_voucher_promo_rv;
      RecyclerView pulsaVoucherPromoRv = ViewBindings.findChildViewById(rootView, id);
      if (pulsaVoucherPromoRv == null) {
        break missingId;
      }

      id = R.ViewIds.rv_pulsa_list;
      RecyclerView rvPulsaList = ViewBindings.findChildViewById(rootView, id);
      if (rvPulsaList == null) {
        break missingId;
      }

      id = R.ViewIds.tab_layout_data;
      TabLayout tabLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutData == null) {
        break missingId;
      }

      id = R.ViewIds.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.view_e;
      View viewE = ViewBindings.findChildViewById(rootView, id);
      if (viewE == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_container;
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.ViewIds.wv_content_pulsa;
      // This is the last check. Getting past it means every one of the 27 child views was found.
      WebView wvContentPulsa = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPulsa == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null. The
      // cast here is the one place the root's class is checked.
      return new ActivityPulsaBinding((RelativeLayout) rootView, btnInquiry, btnInquiryContainer,
          btnPrint, cbSaveIdPelPulsa, collapsingToolbar, groupPulsaLastTrxContainer, groupSaveId,
          imgProvider, labelHistoryTrx, layoutProductNotFound, loadingPulsa, nestedScrollView,
          productSelectLogo, pulsaCarouselLogo, pulsaCarouselMoreBtn, pulsaCarouselNamaProduk,
          pulsaCarouselPhone, pulsaFieldNohp, pulsaInvoice, pulsaVoucherPromoRv, rvPulsaList,
          tabLayoutData, transactionImportIdpel, tvLabel, viewE, voucherContainer, wvContentPulsa);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name. For example, a missing print button is reported by the resource name of
    // R.ViewIds.btn_print instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws as NullPointerException, so a layout that lacks a required view fails at bind time
    // and not later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
