/*
 * Wraps a layout that is inflated straight into a given parent: the binding's root is that parent,
 * and no child views are looked up, so bind accepts any non-null view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class PanelQrScanBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PanelQrScanBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches the inflated views to parent itself,
    // which is why bind gets parent rather than a new view.
    inflater.inflate(R.layout.panel_qr_scan, parent);
    return bind(parent);
  }

  @NonNull
  public static PanelQrScanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PanelQrScanBinding(rootView);
  }
}
