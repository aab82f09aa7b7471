/*
 * Wraps the camera_kyc_camera_face layout so callers get typed references to its back button,
 * guideline, ktp rectangle, camera preview, relative layout, switch-camera button and take-photo
 * button. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or pass an already inflated view straight to bind. bind looks up every child by id and
 * builds the object only once all seven are found; otherwise it throws, so a returned object never
 * holds a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CameraKycCameraFaceBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to ConstraintLayout, and getRoot returns it so
   * callers can place or attach the whole layout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ktpRectangle;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageButton takePhotoButton;

  public CameraKycCameraFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Guideline guideline1,
      @NonNull ImageView ktpRectangle, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlView, @NonNull ImageView switchCameraButton,
      @NonNull ImageButton takePhotoButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideline1 = guideline1;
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
  public static CameraKycCameraFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraKycCameraFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // kept false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.camera_kyc_camera_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraKycCameraFaceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below. Because id
    // still holds the id that was just tried, the message names the first missing view in lookup
    // order.
    missingId: {
      id = R.ViewIds.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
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

      // This line is reached only when all seven lookups succeeded. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      return new CameraKycCameraFaceBinding((ConstraintLayout) rootView, backButton, guideline1,
          ktpRectangle, previewView, rlView, switchCameraButton, takePhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
