/*
 * Gives typed access to the views of the layout_invoice_pay layout, whose root is a
 * CoordinatorLayout: a toolbar, a bottom sheet, a barcode scanner view, a flash image and a linear
 * layout. Callers either inflate the layout here or pass an already inflated root to bind, which
 * looks up each required child by id and throws if any is absent. The object only holds view
 * references.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class LayoutInvoicePayBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar bbToolbar;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout qrMine;

  @NonNull
  public final ImageView qrSwitchFlash;

  @NonNull
  public final DecoratedBarcodeView qrBarcodeScanner;

  /**
   * The parameters put the scanner before qrMine, unlike the field order, so callers must follow
   * this signature rather than the field list.
   */
  public LayoutInvoicePayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar bbToolbar, @NonNull LinearLayout bottomSheet,
      @NonNull DecoratedBarcodeView qrBarcodeScanner, @NonNull LinearLayout qrMine,
      @NonNull ImageView qrSwitchFlash) {
    this.rootView = rootView;
    this.bbToolbar = bbToolbar;
    this.bottomSheet = bottomSheet;
    this.qrMine = qrMine;
    this.qrSwitchFlash = qrSwitchFlash;
    this.qrBarcodeScanner = qrBarcodeScanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoicePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoicePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent only supply layout parameters, so the returned
    // root is the layout's own root and not the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_invoice_pay, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoicePayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id at the first missing view;
    // for example, if bb_toolbar is found but bottom_sheet is not, the message names bottom_sheet.
    missingId: {
      id = R.id.bb_toolbar;
      Toolbar bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.qr_barcode_scanner;
      DecoratedBarcodeView qrBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.qr_mine;
      LinearLayout qrMine = ViewBindings.findChildViewById(rootView, id);
      if (qrMine == null) {
        break missingId;
      }

      id = R.id.qr_switch_flash;
      ImageView qrSwitchFlash = ViewBindings.findChildViewById(rootView, id);
      if (qrSwitchFlash == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new LayoutInvoicePayBinding((CoordinatorLayout) rootView, bbToolbar, bottomSheet,
          qrBarcodeScanner, qrMine, qrSwitchFlash);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
