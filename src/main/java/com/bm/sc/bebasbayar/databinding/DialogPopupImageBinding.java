/*
 * Binds the dialog_popup_image layout: a LinearLayout root with a TextView and a ZoomInImageView.
 * bind looks up the two children by ID but does not look up the container. It reuses the root view
 * as popupContainer, so two fields point at one view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.zoomimageview.ZoomInImageView;

public final class DialogPopupImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnUploadProfile;

  /**
   * Refers to the same object as rootView; changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final ZoomInImageView popupImage;

  public DialogPopupImageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUploadProfile,
      @NonNull LinearLayout popupContainer, @NonNull ZoomInImageView popupImage) {
    this.rootView = rootView;
    this.btnUploadProfile = btnUploadProfile;
    this.popupContainer = popupContainer;
    this.popupImage = popupImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_upload_profile;
      TextView btnUploadProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadProfile == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById searches only below the root and
      // would not match an ID set on the root itself. This cast runs before popup_image is
      // checked, so a non-LinearLayout root throws ClassCastException first.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.popup_image;
      ZoomInImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      return new DialogPopupImageBinding((LinearLayout) rootView, btnUploadProfile, popupContainer,
          popupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
