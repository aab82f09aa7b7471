/*
 * Binds the activity_paket_data_reguler layout's views to typed final fields, twenty-six besides
 * the root. The inflate methods build the tree and defer to bind. bind searches each child by id
 * in alphabetical order of the ids and stops at the first miss with an exception that names it;
 * otherwise it casts the root to RelativeLayout and calls the constructor. Several fields hold app
 * widgets, Material views and ConstraintLayout groups, so the layout must declare exactly those
 * types under those ids or the assignments fail at runtime.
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
 * All fields are public and final, so one binding object matches one inflated tree and is never
 * re-pointed at another.
 */
public final class ActivityPaketDataRegulerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnPrint;

  /**
   * The CheckBox's checked state is neither read nor set here; it starts at whatever the layout
   * declares.
   */
  @NonNull
  public final CheckBox cbSaveIdPelPulsa;

  /**
   * Found by searching descendants, so it may sit at any depth under the root, not only as a
   * direct child.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A ConstraintLayout Group has no content of its own; changing its visibility applies to every
   * view it references.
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
  public final ImageView productSelectLogo;

  @NonNull
  public final ImageView pulsaCarouselLogo;

  /**
   * Typed as RelativeLayout, not Button, so click handling must be set on the container itself.
   */
  @NonNull
  public final RelativeLayout pulsaCarouselMoreBtn;

  @NonNull
  public final TextView pulsaCarouselNamaProduk;

  @NonNull
  public final TextView pulsaCarouselPhone;

  /**
   * An app widget type: the generic lookup in bind casts to it unchecked, so a different view
   * class under pulsa_field_nohp fails with ClassCastException during bind.
   */
  @NonNull
  public final AutoCompleteSerialEditText pulsaFieldNohp;

  /**
   * Like pulsaFieldNohp, this app widget must be found under pulsa_invoice as this exact class or
   * a subclass.
   */
  @NonNull
  public final InvoiceTextView pulsaInvoice;

  /**
   * One of two RecyclerViews here. bind checks only that the view exists, and this class attaches
   * no adapter.
   */
  @NonNull
  public final RecyclerView pulsaVoucherPromoRv;

  @NonNull
  public final RecyclerView rvPulsaList;

  @NonNull
  public final TabLayout tabLayoutData;

  /**
   * The id name transaction_import_idpel also appears in ActivityPajakNegaraBinding; each binding
   * resolves it only within its own tree.
   */
  @NonNull
  public final ImageView transactionImportIdpel;

  @NonNull
  public final TextView tvLabel;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewE;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final WebView wvContentPulsa;

  /**
   * Takes all twenty-seven views by position. Many share a type, so when a view is added or
   * removed, the argument order here and in bind's call must stay aligned; otherwise views land in
   * the wrong fields with no compile error.
   */
  public ActivityPaketDataRegulerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnPrint,
      @NonNull CheckBox cbSaveIdPelPulsa, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Group groupPulsaLastTrxContainer, @NonNull Group groupSaveId,
      @NonNull AppCompatImageView imgProvider, @NonNull TextView labelHistoryTrx,
      @NonNull LinearLayout layoutProductNotFound, @NonNull AVLoadingIndicatorView loadingPulsa,
      @NonNull ImageView productSelectLogo, @NonNull ImageView pulsaCarouselLogo,
      @NonNull RelativeLayout pulsaCarouselMoreBtn, @NonNull TextView pulsaCarouselNamaProduk,
      @NonNull TextView pulsaCarouselPhone, @NonNull AutoCompleteSerialEditText pulsaFieldNohp,
      @NonNull InvoiceTextView pulsaInvoice, @NonNull RecyclerView pulsaVoucherPromoRv,
      @NonNull RecyclerView rvPulsaList, @NonNull TabLayout tabLayoutData,
      @NonNull ImageView transactionImportIdpel, @NonNull TextView tvLabel, @NonNull View viewE,
      @NonNull LinearLayout voucherContainer, @NonNull WebView wvContentPulsa) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaketDataRegulerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaketDataRegulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps bind's input the layout root; with
    // attach true the inflater would return the parent instead. A true attachToParent with a null
    // parent fails at addView.
    View view = inflater.inflate(R.layout.activity_paket_data_reguler, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityPaketDataRegulerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // names that view. For example, if every view up to collapsing_toolbar exists but
    // group_pulsa_last_trx_container is missing, the exception reports
    // group_pulsa_last_trx_container and no later id is checked.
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

      // No tabs are added here; the TabLayout is bound as declared in the layout.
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

      // This is the last lookup, so a miss here means all twenty-five before it were found.
      id = R.ViewIds.wv_content_pulsa;
      WebView wvContentPulsa = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPulsa == null) {
        break missingId;
      }

      // Every local is non-null here. The root is cast rather than looked up because
      // findChildViewById only searches under the root, and a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ActivityPaketDataRegulerBinding((RelativeLayout) rootView, btnInquiry,
          btnInquiryContainer, btnPrint, cbSaveIdPelPulsa, collapsingToolbar,
          groupPulsaLastTrxContainer, groupSaveId, imgProvider, labelHistoryTrx,
          layoutProductNotFound, loadingPulsa, productSelectLogo, pulsaCarouselLogo,
          pulsaCarouselMoreBtn, pulsaCarouselNamaProduk, pulsaCarouselPhone, pulsaFieldNohp,
          pulsaInvoice, pulsaVoucherPromoRv, rvPulsaList, tabLayoutData, transactionImportIdpel,
          tvLabel, viewE, voucherContainer, wvContentPulsa);
    }
    // Reached only after a break; getResourceName gives the full resource name of the first
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
