/*
 * Holds typed references to the views of the activity_doc_selfie layout so callers reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up six child ids in a fixed order and, when all are found, passes them
 * with the FrameLayout root to the constructor. A lookup that returns null ends the search with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityDocSelfieBinding implements ViewBinding {
  /**
   * The top of the inflated tree and the value getRoot returns. bind casts the given view to
   * FrameLayout, so a layout with a different root type fails with a ClassCastException.
   */
  public final FrameLayout rootView;

  @NonNull
  public final TextView cameraCd;

  @NonNull
  public final LinearLayout cameraControl;

  @NonNull
  public final ImageView cameraCover;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final ImageView flash;

  @NonNull
  public final ImageView rotate;

  public ActivityDocSelfieBinding(@NonNull FrameLayout rootView, @NonNull TextView cameraCd,
      @NonNull LinearLayout cameraControl, @NonNull ImageView cameraCover,
      @NonNull ImageView capture, @NonNull ImageView flash, @NonNull ImageView rotate) {
    this.rootView = rootView;
    this.cameraCd = cameraCd;
    this.cameraControl = cameraControl;
    this.cameraCover = cameraCover;
    this.capture = capture;
    this.flash = flash;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and inflate returns the
    // inflated view rather than the parent. Attaching happens below instead, which means passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doc_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocSelfieBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the same error path. id is
    // overwritten before each lookup, so after a break it still holds the id that was not found.
    // For example, if camera_cd resolves but camera_control does not, the message names
    // camera_control.
    missingId: {
      id = R.id.camera_cd;
      TextView cameraCd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraCd == null) {
        break missingId;
      }

      id = R.id.camera_control;
      LinearLayout cameraControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraControl == null) {
        break missingId;
      }

      id = R.id.camera_cover;
      ImageView cameraCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraCover == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      return new ActivityDocSelfieBinding((FrameLayout) rootView, cameraCd, cameraControl,
          cameraCover, capture, flash, rotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
