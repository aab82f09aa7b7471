/*
 * Binds fragment_qr_code, exposing its RelativeLayout root, an ImageView and the FrameLayout
 * around it. Either inflate overload builds the tree and passes it to bind, which finds the two
 * children by id in order and fails with the name of the first one missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentQrCodeBinding implements ViewBinding {
  public FragmentQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgQr,
      @NonNull FrameLayout imgQrContainer) {
    this.root = rootView;
    this.imgQr = imgQr;
    this.imgQrContainer = imgQrContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final FrameLayout imgQrContainer;

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; addView attaches it only when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // img_qr is checked first, so if both children are missing the message names img_qr only.
      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.img_qr_container;
      FrameLayout imgQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgQrContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after both lookups; a root of another type throws
      // ClassCastException here.
      return new FragmentQrCodeBinding((RelativeLayout) rootView, imgQr, imgQrContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
