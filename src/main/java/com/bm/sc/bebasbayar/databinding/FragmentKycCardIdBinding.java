/*
 * Binds the fragment_kyc_card_id layout, a ConstraintLayout root holding a CameraX PreviewView,
 * image views and a photo button. inflate creates the view tree and passes its root to bind. bind
 * finds the six required child views by id and then builds the binding. If any of them is absent,
 * bind throws instead and names the missing view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentKycCardIdBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts to ConstraintLayout, so the layout must keep that
   * root type.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ktpRectangle;

  /**
   * The CameraX PreviewView in this layout, exposed as a field so callers can attach a camera
   * preview to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageButton takePhotoButton;

  public FragmentKycCardIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView ktpRectangle,
      @NonNull PreviewView previewView, @NonNull RelativeLayout rlView,
      @NonNull ImageView switchCameraButton, @NonNull ImageButton takePhotoButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ktpRectangle = ktpRectangle;
    this.previewView = previewView;
    this.rlView = rlView;
    this.switchCameraButton = switchCameraButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycCardIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycCardIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the false flag keeps inflate returning
    // the root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_kyc_card_id, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycCardIdBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.ViewIds.back_button;
      // Returns null if no view under rootView carries this id, and that null drives the break
      // below.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.ktp_rectangle;
      ImageView ktpRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ktpRectangle == null) {
        break missingId;
      }

      id = R.ViewIds.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.ViewIds.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.ViewIds.switch_camera_button;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.ViewIds.take_photo_button;
      ImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Runs only after all six views were found, and casts the root to the ConstraintLayout type
      // the constructor takes.
      return new FragmentKycCardIdBinding((ConstraintLayout) rootView, backButton, ktpRectangle,
          previewView, rlView, switchCameraButton, takePhotoButton);
    }
    // For example, if take_photo_button is missing, id still holds its value here and the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
