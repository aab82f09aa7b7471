/*
 * Binds the activity_image_chooser layout by resolving, under a RelativeLayout root, seven
 * required children. They are a back ImageView, three FloatingActionButtons, a TextView with id
 * btn_save, a RelativeLayout control panel and a CropImageView. The inflate overloads create the
 * root and delegate to bind, which checks every child before building the holder. Callers then use
 * its fields in place of repeated view lookups, and the binding itself configures none of the
 * views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityImageChooserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Three FloatingActionButton fields share one type, so only their positions in the constructor
   * keep them apart. The order of arguments in bind's call must match the parameter order.
   */
  @NonNull
  public final FloatingActionButton btnCapture;

  @NonNull
  public final FloatingActionButton btnCaptureCamera;

  @NonNull
  public final FloatingActionButton btnCaptureGallery;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are reachable through this
   * field; click handling works through the View listener methods as on any view.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RelativeLayout imageControlPanel;

  /**
   * The cropper view is only held here; crop options and image loading are left to the code that
   * uses the binding.
   */
  @NonNull
  public final CropImageView imageCropper;

  public ActivityImageChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull FloatingActionButton btnCapture,
      @NonNull FloatingActionButton btnCaptureCamera,
      @NonNull FloatingActionButton btnCaptureGallery, @NonNull TextView btnSave,
      @NonNull RelativeLayout imageControlPanel, @NonNull CropImageView imageCropper) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCapture = btnCapture;
    this.btnCaptureCamera = btnCaptureCamera;
    this.btnCaptureGallery = btnCaptureGallery;
    this.btnSave = btnSave;
    this.imageControlPanel = imageControlPanel;
    this.imageCropper = imageCropper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment is done by addView,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_image_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageChooserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The three capture buttons are looked up in the order btn_capture, btn_capture_camera,
      // btn_capture_gallery, which decides which one is reported when several are missing.
      id = R.id.btn_capture;
      FloatingActionButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_capture_camera;
      FloatingActionButton btnCaptureCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureCamera == null) {
        break missingId;
      }

      id = R.id.btn_capture_gallery;
      FloatingActionButton btnCaptureGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureGallery == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image_control_panel;
      RelativeLayout imageControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageControlPanel == null) {
        break missingId;
      }

      id = R.id.image_cropper;
      // If the layout holds an element of another class under image_cropper, the cast at this
      // assignment throws ClassCastException rather than reporting a missing view.
      CropImageView imageCropper = ViewBindings.findChildViewById(rootView, id);
      if (imageCropper == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the seven views are passed in the constructor's
      // parameter order.
      return new ActivityImageChooserBinding((RelativeLayout) rootView, btnBack, btnCapture,
          btnCaptureCamera, btnCaptureGallery, btnSave, imageControlPanel, imageCropper);
    }
    // The id from the failed lookup is still set. For example, with btn_back and all three capture
    // buttons found but btn_save absent, the message names btn_save and the last two views are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
