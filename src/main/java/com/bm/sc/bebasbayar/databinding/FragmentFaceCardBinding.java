/*
 * Binds the fragment_face_card layout: a ConstraintLayout holding a PreviewView, a Guideline,
 * several image views and a photo button, each exposed as a final non-null field. inflate creates
 * the tree and delegates to bind. bind looks up the seven child ids in declaration order, stops at
 * the first one it cannot find, and reports it by resource name in a NullPointerException. The
 * constructor only stores the references it receives, and getRoot hands back the top-level
 * ConstraintLayout.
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

public final class FragmentFaceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A Guideline is still a View, so it is found and bound like the others, even though it only
   * serves to position sibling views.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ktpRectangle;

  /**
   * Only the reference is held here; binding a camera to this preview surface is left to whoever
   * uses the binding.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final ImageView switchCameraButton;

  /**
   * Typed as ImageButton, unlike backButton and switchCameraButton, so the take_photo_button
   * element must be an ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton takePhotoButton;

  public FragmentFaceCardBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFaceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. Attaching happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.fragment_face_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceCardBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the exception after the block can name exactly
    // the view that failed.
    int id;
    // Any null result jumps past the return to the throw. Lookups run from back_button down to
    // take_photo_button, so the earliest missing id in that sequence is the one reported.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ktp_rectangle;
      ImageView ktpRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ktpRectangle == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Runs only after all seven views are found. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentFaceCardBinding((ConstraintLayout) rootView, backButton, guideline1,
          ktpRectangle, previewView, rlView, switchCameraButton, takePhotoButton);
    }
    // Converts the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
