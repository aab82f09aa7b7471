/*
 * Binds the QR scanner layout: a camera preview with a graphic overlay, a flash toggle, a bottom
 * sheet inside a NestedScrollView, and several clickable cards and labels. inflate creates
 * R.layout.activity_new_qrscanner and delegates to bind. bind resolves nineteen children by ID and
 * takes qrTopLayout from the root itself. The constructor gets all twenty views plus the root. A
 * single absent child makes bind throw, so the layout file and this class must list the same IDs.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.qr.camera.CameraSourcePreview;
import com.bm.sc.bebasbayar.ui.qr.camera.GraphicOverlay;

public final class ActivityNewQrscannerBinding implements ViewBinding {
  /**
   * Layout root, also stored a second time as qrTopLayout; both fields refer to the same object.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView btnMerchantWeb;

  /**
   * One of the five CardView fields, alongside gopay, linkAja, ovo and sc; each is resolved by its
   * own ID in bind.
   */
  @NonNull
  public final CardView dana;

  @NonNull
  public final CardView gopay;

  @NonNull
  public final ImageView icQris;

  @NonNull
  public final ImageView ivImageClose;

  @NonNull
  public final ImageView ivStateBottomSheet;

  @NonNull
  public final ConstraintLayout lineInfoQrCode;

  @NonNull
  public final LinearLayout linearLayoutDapatkanQr;

  @NonNull
  public final CardView linkAja;

  @NonNull
  public final NestedScrollView nsBottomSheet;

  @NonNull
  public final CardView ovo;

  /**
   * App class from the ui.qr.camera package. Like qrPreview, it is only located here; drawing and
   * camera setup are left to whoever holds the binding.
   */
  @NonNull
  public final GraphicOverlay qrGraphicOverlay;

  @NonNull
  public final LinearLayout qrMine;

  @NonNull
  public final CameraSourcePreview qrPreview;

  @NonNull
  public final ImageView qrSwitchFlash;

  @NonNull
  public final ConstraintLayout qrTopLayout;

  @NonNull
  public final CardView sc;

  @NonNull
  public final TextView textViewlistMerchant;

  @NonNull
  public final View viewTengah;

  /**
   * Copies each argument into its field unchanged and makes no checks of its own. Code that calls
   * this directly, instead of bind, must supply views from one matching tree and a root that
   * qrTopLayout equals.
   */
  public ActivityNewQrscannerBinding(ConstraintLayout rootView,
      LinearLayout bottomSheet, TextView btnMerchantWeb, CardView dana,
      CardView gopay, ImageView icQris, ImageView ivImageClose,
      ImageView ivStateBottomSheet, ConstraintLayout lineInfoQrCode,
      LinearLayout linearLayoutDapatkanQr, CardView linkAja,
      NestedScrollView nsBottomSheet, CardView ovo,
      GraphicOverlay qrGraphicOverlay, LinearLayout qrMine,
      CameraSourcePreview qrPreview, ImageView qrSwitchFlash,
      ConstraintLayout qrTopLayout, CardView sc,
      TextView textViewlistMerchant, View viewTengah) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnMerchantWeb = btnMerchantWeb;
    this.dana = dana;
    this.gopay = gopay;
    this.icQris = icQris;
    this.ivImageClose = ivImageClose;
    this.ivStateBottomSheet = ivStateBottomSheet;
    this.lineInfoQrCode = lineInfoQrCode;
    this.linearLayoutDapatkanQr = linearLayoutDapatkanQr;
    this.linkAja = linkAja;
    this.nsBottomSheet = nsBottomSheet;
    this.ovo = ovo;
    this.qrGraphicOverlay = qrGraphicOverlay;
    this.qrMine = qrMine;
    this.qrPreview = qrPreview;
    this.qrSwitchFlash = qrSwitchFlash;
    this.qrTopLayout = qrTopLayout;
    this.sc = sc;
    this.textViewlistMerchant = textViewlistMerchant;
    this.viewTengah = viewTengah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewQrscannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewQrscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root and not the
    // parent, which is what bind needs. The manual addView afterwards requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_qrscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewQrscannerBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks from this labeled block to the error path after it. Because id is
    // set just before each lookup, it names exactly the view that was missing.
    missingId: {
      id = R.ViewIds.bottom_sheet;
      // findChildViewById returns null for an absent ID. The assignment casts to the local's type,
      // so a mismatch such as a TextView under bottom_sheet throws ClassCastException, not the
      // missing-view error.
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.ViewIds.btn_merchant_web;
      TextView btnMerchantWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantWeb == null) {
        break missingId;
      }

      id = R.ViewIds.dana;
      CardView dana = ViewBindings.findChildViewById(rootView, id);
      if (dana == null) {
        break missingId;
      }

      id = R.ViewIds.gopay;
      CardView gopay = ViewBindings.findChildViewById(rootView, id);
      if (gopay == null) {
        break missingId;
      }

      id = R.ViewIds.ic_qris;
      ImageView icQris = ViewBindings.findChildViewById(rootView, id);
      if (icQris == null) {
        break missingId;
      }

      id = R.ViewIds.iv_image_close;
      ImageView ivImageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivImageClose == null) {
        break missingId;
      }

      id = R.ViewIds.iv_state_bottom_sheet;
      ImageView ivStateBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBottomSheet == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_qr_code;
      ConstraintLayout lineInfoQrCode = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoQrCode == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayoutDapatkanQr;
      LinearLayout linearLayoutDapatkanQr = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDapatkanQr == null) {
        break missingId;
      }

      id = R.ViewIds.link_aja;
      CardView linkAja = ViewBindings.findChildViewById(rootView, id);
      if (linkAja == null) {
        break missingId;
      }

      id = R.ViewIds.ns_bottom_sheet;
      NestedScrollView nsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (nsBottomSheet == null) {
        break missingId;
      }

      id = R.ViewIds.ovo;
      CardView ovo = ViewBindings.findChildViewById(rootView, id);
      if (ovo == null) {
        break missingId;
      }

      id = R.ViewIds.qr_graphicOverlay;
      GraphicOverlay qrGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (qrGraphicOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.qr_mine;
      LinearLayout qrMine = ViewBindings.findChildViewById(rootView, id);
      if (qrMine == null) {
        break missingId;
      }

      id = R.ViewIds.qr_preview;
      CameraSourcePreview qrPreview = ViewBindings.findChildViewById(rootView, id);
      if (qrPreview == null) {
        break missingId;
      }

      id = R.ViewIds.qr_switch_flash;
      ImageView qrSwitchFlash = ViewBindings.findChildViewById(rootView, id);
      if (qrSwitchFlash == null) {
        break missingId;
      }

      // qrTopLayout is not searched for; it is the root cast directly, so id is not updated here.
      // If the root is not a ConstraintLayout, this cast throws before the remaining lookups run.
      ConstraintLayout qrTopLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.sc;
      CardView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.ViewIds.textViewlistMerchant;
      TextView textViewlistMerchant = ViewBindings.findChildViewById(rootView, id);
      if (textViewlistMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.view_tengah;
      // Declared as plain View, so any widget carrying this ID is accepted.
      View viewTengah = ViewBindings.findChildViewById(rootView, id);
      if (viewTengah == null) {
        break missingId;
      }

      // The root is cast again here. For this layout both rootView and qrTopLayout end up as the
      // same ConstraintLayout reference.
      return new ActivityNewQrscannerBinding((ConstraintLayout) rootView, bottomSheet,
          btnMerchantWeb, dana, gopay, icQris, ivImageClose, ivStateBottomSheet, lineInfoQrCode,
          linearLayoutDapatkanQr, linkAja, nsBottomSheet, ovo, qrGraphicOverlay, qrMine, qrPreview,
          qrSwitchFlash, qrTopLayout, sc, textViewlistMerchant, viewTengah);
    }
    // getResourceName gives the full name of the ID that broke out of the block, for example
    // qr_preview, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
