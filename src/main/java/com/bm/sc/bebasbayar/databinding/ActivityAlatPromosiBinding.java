/*
 * Gives typed access to the views of the activity_alat_promosi layout, so callers read fields
 * instead of calling findViewById themselves. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up every required child by id in a fixed order, stops at the
 * first one that is absent, and throws a NullPointerException that names it. The progress_promo
 * child is wrapped in a nested ComponentListWaitingBinding rather than kept as a plain view. All
 * fields are final and set once by the constructor, so a binding is a fixed snapshot of one
 * inflated view tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityAlatPromosiBinding implements ViewBinding {
  /**
   * The outermost view of the layout, as passed to bind; every other view field refers to a view
   * found beneath it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnAlatPromosiInfo;

  @NonNull
  public final LinearLayout btnAlatPromosiStatistik;

  @NonNull
  public final LinearLayout btnCopyLinkApp;

  @NonNull
  public final LinearLayout btnCopyLinkWeb;

  @NonNull
  public final TextView btnCreateLinkReferral;

  @NonNull
  public final TextView btnEditLinkReferral;

  @NonNull
  public final LinearLayout btnShareLinkApp;

  @NonNull
  public final LinearLayout btnShareLinkWeb;

  @NonNull
  public final CardView cvCopyLinkApp;

  @NonNull
  public final LinearLayout cvCopyLinkReferral;

  @NonNull
  public final LinearLayout cvCopyLinkWeb;

  @NonNull
  public final LinearLayout layoutNotFound;

  @NonNull
  public final LinearLayout linePromoMain;

  @NonNull
  public final LinearLayout linearLayoutLinkApp;

  @NonNull
  public final LinearLayout linearLayoutRvContent;

  /**
   * Holds a nested binding rather than a View, so the included children are reached through that
   * object's fields; its root is the view found under R.id.progress_promo.
   */
  @NonNull
  public final ComponentListWaitingBinding progressPromo;

  @NonNull
  public final RecyclerView rvContentPromosi;

  @NonNull
  public final TextView tvAboutReferral;

  @NonNull
  public final TextView tvAboutReferralCode;

  @NonNull
  public final TextView tvAlatPromoLinkDownload;

  @NonNull
  public final TextView tvAlatPromoLinkReferral;

  @NonNull
  public final TextView tvAlatPromoLinkWeb;

  public ActivityAlatPromosiBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnAlatPromosiInfo, @NonNull LinearLayout btnAlatPromosiStatistik,
      @NonNull LinearLayout btnCopyLinkApp, @NonNull LinearLayout btnCopyLinkWeb,
      @NonNull TextView btnCreateLinkReferral, @NonNull TextView btnEditLinkReferral,
      @NonNull LinearLayout btnShareLinkApp, @NonNull LinearLayout btnShareLinkWeb,
      @NonNull CardView cvCopyLinkApp, @NonNull LinearLayout cvCopyLinkReferral,
      @NonNull LinearLayout cvCopyLinkWeb, @NonNull LinearLayout layoutNotFound,
      @NonNull LinearLayout linePromoMain, @NonNull LinearLayout linearLayoutLinkApp,
      @NonNull LinearLayout linearLayoutRvContent, @NonNull ComponentListWaitingBinding progressPromo,
      @NonNull RecyclerView rvContentPromosi, @NonNull TextView tvAboutReferral,
      @NonNull TextView tvAboutReferralCode, @NonNull TextView tvAlatPromoLinkDownload,
      @NonNull TextView tvAlatPromoLinkReferral, @NonNull TextView tvAlatPromoLinkWeb) {
    this.rootView = rootView;
    this.btnAlatPromosiInfo = btnAlatPromosiInfo;
    this.btnAlatPromosiStatistik = btnAlatPromosiStatistik;
    this.btnCopyLinkApp = btnCopyLinkApp;
    this.btnCopyLinkWeb = btnCopyLinkWeb;
    this.btnCreateLinkReferral = btnCreateLinkReferral;
    this.btnEditLinkReferral = btnEditLinkReferral;
    this.btnShareLinkApp = btnShareLinkApp;
    this.btnShareLinkWeb = btnShareLinkWeb;
    this.cvCopyLinkApp = cvCopyLinkApp;
    this.cvCopyLinkReferral = cvCopyLinkReferral;
    this.cvCopyLinkWeb = cvCopyLinkWeb;
    this.layoutNotFound = layoutNotFound;
    this.linePromoMain = linePromoMain;
    this.linearLayoutLinkApp = linearLayoutLinkApp;
    this.linearLayoutRvContent = linearLayoutRvContent;
    this.progressPromo = progressPromo;
    this.rvContentPromosi = rvContentPromosi;
    this.tvAboutReferral = tvAboutReferral;
    this.tvAboutReferralCode = tvAboutReferralCode;
    this.tvAlatPromoLinkDownload = tvAlatPromoLinkDownload;
    this.tvAlatPromoLinkReferral = tvAlatPromoLinkReferral;
    this.tvAlatPromoLinkWeb = tvAlatPromoLinkWeb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object on every call; no views are created or looked up here.
    return rootView;
  }

  @NonNull
  public static ActivityAlatPromosiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, so its own
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlatPromosiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that parent.
    // Passing false keeps the inflater from attaching it, so the returned view is the layout's
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_alat_promosi, parent, false);
    // Attaching by hand keeps the result the layout's root either way; when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlatPromosiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found, and the code after the block runs only on such a break.
    // The checks run in order, so if both btn_copy_link_app and tv_about_referral were absent,
    // only btn_copy_link_app would be reported.
    missingId: {
      id = R.id.btn_alat_promosi_info;
      // findChildViewById searches beneath rootView and returns null when no view there has this
      // id; the check below turns that null into a break.
      LinearLayout btnAlatPromosiInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlatPromosiInfo == null) {
        break missingId;
      }

      id = R.id.btn_alat_promosi_statistik;
      LinearLayout btnAlatPromosiStatistik = ViewBindings.findChildViewById(rootView, id);
      if (btnAlatPromosiStatistik == null) {
        break missingId;
      }

      id = R.id.btn_copy_link_app;
      LinearLayout btnCopyLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLinkApp == null) {
        break missingId;
      }

      id = R.id.btn_copy_link_web;
      LinearLayout btnCopyLinkWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyLinkWeb == null) {
        break missingId;
      }

      id = R.id.btn_create_link_referral;
      TextView btnCreateLinkReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLinkReferral == null) {
        break missingId;
      }

      id = R.id.btn_edit_link_referral;
      TextView btnEditLinkReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLinkReferral == null) {
        break missingId;
      }

      id = R.id.btn_share_link_app;
      LinearLayout btnShareLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLinkApp == null) {
        break missingId;
      }

      id = R.id.btn_share_link_web;
      LinearLayout btnShareLinkWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLinkWeb == null) {
        break missingId;
      }

      id = R.id.cv_copy_link_app;
      CardView cvCopyLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (cvCopyLinkApp == null) {
        break missingId;
      }

      id = R.id.cv_copy_link_referral;
      LinearLayout cvCopyLinkReferral = ViewBindings.findChildViewById(rootView, id);
      if (cvCopyLinkReferral == null) {
        break missingId;
      }

      id = R.id.cv_copy_link_web;
      LinearLayout cvCopyLinkWeb = ViewBindings.findChildViewById(rootView, id);
      if (cvCopyLinkWeb == null) {
        break missingId;
      }

      id = R.id.layout_not_found;
      LinearLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = R.id.line_promo_main;
      LinearLayout linePromoMain = ViewBindings.findChildViewById(rootView, id);
      if (linePromoMain == null) {
        break missingId;
      }

      id = R.id.linearLayout_link_app;
      LinearLayout linearLayoutLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLinkApp == null) {
        break missingId;
      }

      id = R.id.linearLayout_rv_content;
      LinearLayout linearLayoutRvContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRvContent == null) {
        break missingId;
      }

      id = R.id.progress_promo;
      // Looked up as a plain View because its children belong to a separate layout;
      // ComponentListWaitingBinding.bind then maps those children into the nested binding.
      View progressPromo = ViewBindings.findChildViewById(rootView, id);
      if (progressPromo == null) {
        break missingId;
      }
      ComponentListWaitingBinding binding_progressPromo = ComponentListWaitingBinding.bind(progressPromo);

      id = R.id.rv_content_promosi;
      RecyclerView rvContentPromosi = ViewBindings.findChildViewById(rootView, id);
      if (rvContentPromosi == null) {
        break missingId;
      }

      id = R.id.tv_about_referral;
      TextView tvAboutReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutReferral == null) {
        break missingId;
      }

      id = R.id.tv_about_referral_code;
      TextView tvAboutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_alat_promo_link_download;
      TextView tvAlatPromoLinkDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAlatPromoLinkDownload == null) {
        break missingId;
      }

      id = R.id.tv_alat_promo_link_referral;
      TextView tvAlatPromoLinkReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvAlatPromoLinkReferral == null) {
        break missingId;
      }

      id = R.id.tv_alat_promo_link_web;
      TextView tvAlatPromoLinkWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvAlatPromoLinkWeb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; binding a view of another type
      // throws ClassCastException here, but only after every lookup has succeeded.
      return new ActivityAlatPromosiBinding((NestedScrollView) rootView, btnAlatPromosiInfo,
          btnAlatPromosiStatistik, btnCopyLinkApp, btnCopyLinkWeb, btnCreateLinkReferral,
          btnEditLinkReferral, btnShareLinkApp, btnShareLinkWeb, cvCopyLinkApp, cvCopyLinkReferral,
          cvCopyLinkWeb, layoutNotFound, linePromoMain, linearLayoutLinkApp, linearLayoutRvContent,
          binding_progressPromo, rvContentPromosi, tvAboutReferral, tvAboutReferralCode,
          tvAlatPromoLinkDownload, tvAlatPromoLinkReferral, tvAlatPromoLinkWeb);
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built only on failure, so a successful bind does no string work.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
