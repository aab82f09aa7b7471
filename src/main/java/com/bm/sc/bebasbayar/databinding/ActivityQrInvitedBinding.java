/*
 * Gives typed access to the four required child views of the activity_qr_invited layout: an image,
 * a progress bar and two text views under a LinearLayout root. inflate builds the view tree and
 * passes it to bind. bind looks up each child by ID and either returns a complete binding or
 * throws, naming the first missing ID.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityQrInvitedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final ProgressBar qrLoading;

  @NonNull
  public final TextView tvQrNamaMerchant;

  @NonNull
  public final TextView tvQrNoidMerchant;

  /**
   * Keeps the given references as they are. Only bind checks them for null.
   */
  public ActivityQrInvitedBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCodeImg,
      @NonNull ProgressBar qrLoading, @NonNull TextView tvQrNamaMerchant,
      @NonNull TextView tvQrNoidMerchant) {
    this.rootView = rootView;
    this.qrCodeImg = qrCodeImg;
    this.qrLoading = qrLoading;
    this.tvQrNamaMerchant = tvQrNamaMerchant;
    this.tvQrNoidMerchant = tvQrNoidMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, which bind then casts to
    // LinearLayout. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_qr_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrInvitedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID in it. When several
    // views are absent, the lookup order decides which one is reported.
    missingId: {
      id = R.ViewIds.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.ViewIds.qr_loading;
      ProgressBar qrLoading = ViewBindings.findChildViewById(rootView, id);
      if (qrLoading == null) {
        break missingId;
      }

      id = R.ViewIds.tv_qr_nama_merchant;
      TextView tvQrNamaMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvQrNamaMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.tv_qr_noid_merchant;
      TextView tvQrNoidMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvQrNoidMerchant == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityQrInvitedBinding((LinearLayout) rootView, qrCodeImg, qrLoading,
          tvQrNamaMerchant, tvQrNoidMerchant);
    }
    // Converts the failed ID to its resource name so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
