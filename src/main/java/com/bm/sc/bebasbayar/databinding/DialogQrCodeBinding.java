/*
 * Binds the dialog_qr_code layout, a RelativeLayout root with nine required child views, to final
 * fields. Among them are a QR ImageView, a ProgressBar, a retry Button and a failure container.
 * inflate creates the tree and hands it to bind, which looks each id up in alphabetical order and
 * throws a NullPointerException naming the first one it cannot find. Otherwise bind passes all
 * views to the constructor, and getRoot returns the RelativeLayout.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogQrCodeBinding implements ViewBinding {
  /**
   * Set from the view given to bind and cast to RelativeLayout after the nine child lookups; any
   * other root class throws ClassCastException at that point.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bbId;

  @NonNull
  public final TextView bbIdLabel;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout navBottom;

  @NonNull
  public final ImageView navBottomIcon;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final LinearLayout qrFailedContainer;

  @NonNull
  public final ProgressBar qrLoading;

  @NonNull
  public final Button qrRetry;

  public DialogQrCodeBinding(RelativeLayout rootView, TextView bbId,
      TextView bbIdLabel, ImageView btnBack, LinearLayout navBottom,
      ImageView navBottomIcon, ImageView qrCodeImg,
      LinearLayout qrFailedContainer, ProgressBar qrLoading,
      Button qrRetry) {
    this.rootView = rootView;
    this.bbId = bbId;
    this.bbIdLabel = bbIdLabel;
    this.btnBack = btnBack;
    this.navBottom = navBottom;
    this.navBottomIcon = navBottomIcon;
    this.qrCodeImg = qrCodeImg;
    this.qrFailedContainer = qrFailedContainer;
    this.qrLoading = qrLoading;
    this.qrRetry = qrRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from bb_id to qr_retry. If both qr_loading and qr_retry are missing, only
   * qr_loading is reported, since the block exits at the first null.
   */
  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.bb_id;
      TextView bbId = ViewBindings.findChildViewById(rootView, id);
      if (bbId == null) {
        break missingId;
      }

      id = R.ViewIds.bb_id_label;
      TextView bbIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (bbIdLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.ViewIds.nav_bottom;
      LinearLayout navBottom = ViewBindings.findChildViewById(rootView, id);
      if (navBottom == null) {
        break missingId;
      }

      id = R.ViewIds.nav_bottom_icon;
      ImageView navBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (navBottomIcon == null) {
        break missingId;
      }

      id = R.ViewIds.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.ViewIds.qr_failed_container;
      LinearLayout qrFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrFailedContainer == null) {
        break missingId;
      }

      id = R.ViewIds.qr_loading;
      ProgressBar qrLoading = ViewBindings.findChildViewById(rootView, id);
      if (qrLoading == null) {
        break missingId;
      }

      id = R.ViewIds.qr_retry;
      // A view under qr_retry that is not a Button throws ClassCastException at this assignment
      // instead of being treated as missing.
      Button qrRetry = ViewBindings.findChildViewById(rootView, id);
      if (qrRetry == null) {
        break missingId;
      }

      return new DialogQrCodeBinding((RelativeLayout) rootView, bbId, bbIdLabel, btnBack, navBottom,
          navBottomIcon, qrCodeImg, qrFailedContainer, qrLoading, qrRetry);
    }
    // Reached only after a break, so id holds the failing lookup's id, and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
