/*
 * Binds the fragment_show_qr_code layout, whose root is a LinearLayout, to typed references for
 * its toolbar, four image views and a nested LinearLayout. inflate builds the tree without letting
 * the inflater attach it, then calls bind. bind finds the six children by id in declaration order.
 * Either all six are found and the constructor stores them, or bind throws with the resource name
 * of the first one absent.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class FragmentShowQrCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloadQrcode;

  @NonNull
  public final ImageView ivNftQrcode;

  @NonNull
  public final ImageView ivShareQrcode;

  @NonNull
  public final LinearLayout lineFailedQrcode;

  @NonNull
  public final Toolbar tbQrCode;

  /**
   * Stores the references as given and performs no checks of its own; only bind verifies that each
   * view was found.
   */
  public FragmentShowQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownloadQrcode, @NonNull ImageView ivNftQrcode,
      @NonNull ImageView ivShareQrcode, @NonNull LinearLayout lineFailedQrcode,
      @NonNull Toolbar tbQrCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownloadQrcode = ivDownloadQrcode;
    this.ivNftQrcode = ivNftQrcode;
    this.ivShareQrcode = ivShareQrcode;
    this.lineFailedQrcode = lineFailedQrcode;
    this.tbQrCode = tbQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; a true attachToParent
    // then adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_show_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so if both iv_back and tb_qr_code are missing, iv_back is
      // the one named in the exception.
      id = R.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.Id.iv_download_qrcode;
      ImageView ivDownloadQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadQrcode == null) {
        break missingId;
      }

      id = R.Id.iv_nft_qrcode;
      ImageView ivNftQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivNftQrcode == null) {
        break missingId;
      }

      id = R.Id.iv_share_qrcode;
      ImageView ivShareQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQrcode == null) {
        break missingId;
      }

      id = R.Id.line_failed_qrcode;
      LinearLayout lineFailedQrcode = ViewBindings.findChildViewById(rootView, id);
      if (lineFailedQrcode == null) {
        break missingId;
      }

      id = R.Id.tb_qr_code;
      Toolbar tbQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tbQrCode == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, the same type getRoot returns.
      return new FragmentShowQrCodeBinding((LinearLayout) rootView, ivBack, ivDownloadQrcode,
          ivNftQrcode, ivShareQrcode, lineFailedQrcode, tbQrCode);
    }
    // Resolves the id recorded at the break into its full resource name; an id these resources do
    // not know makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
