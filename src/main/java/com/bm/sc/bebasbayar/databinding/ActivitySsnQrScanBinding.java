/*
 * Holds typed references to the views of the activity_ssn_qr_scan layout. inflate turns the layout
 * into a view tree, bind finds five required child views by id, and the constructor stores them
 * together with the RelativeLayout root. If any view is missing, bind throws a
 * NullPointerException naming the first absent id, so no partly filled binding is ever returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivitySsnQrScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final LinearLayout footer;

  /**
   * Typed as the DecoratedBarcodeView of the journeyapps barcode scanner library, so bind succeeds
   * only if the view with id qr_barcode_scanner is that class or a subclass.
   */
  @NonNull
  public final DecoratedBarcodeView qrBarcodeScanner;

  @NonNull
  public final ImageView qrSwitchFlash;

  public ActivitySsnQrScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout customToolbar, @NonNull LinearLayout footer,
      @NonNull DecoratedBarcodeView qrBarcodeScanner, @NonNull ImageView qrSwitchFlash) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.customToolbar = customToolbar;
    this.footer = footer;
    this.qrBarcodeScanner = qrBarcodeScanner;
    this.qrSwitchFlash = qrSwitchFlash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsnQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsnQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens through addView, so that root
    // stays the inflated view and not parent.
    View root = inflater.inflate(R.layout.activity_ssn_qr_scan, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsnQrScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go btn_back, custom_toolbar, footer, qr_barcode_scanner, qr_switch_flash. The first
    // null breaks out with id still holding that view's id, and the lookups after it are skipped.
    missingId: {
      id = R.ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewIds.custom_toolbar;
      RelativeLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.ViewIds.qr_barcode_scanner;
      DecoratedBarcodeView qrBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrBarcodeScanner == null) {
        break missingId;
      }

      id = R.ViewIds.qr_switch_flash;
      ImageView qrSwitchFlash = ViewBindings.findChildViewById(rootView, id);
      if (qrSwitchFlash == null) {
        break missingId;
      }

      // Needs the layout root itself to be a RelativeLayout; customToolbar is a separate
      // RelativeLayout found below the root.
      return new ActivitySsnQrScanBinding((RelativeLayout) rootView, btnBack, customToolbar, footer,
          qrBarcodeScanner, qrSwitchFlash);
    }
    // getResourceName yields a name of the form package:id/entry, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
