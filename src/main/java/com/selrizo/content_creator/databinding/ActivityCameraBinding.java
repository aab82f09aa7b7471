/*
 * Holds typed references to the camera screen's views so callers do not repeat id lookups. Both
 * inflate methods load R.layout.activity_camera and pass the root to bind; a caller with an
 * already inflated root calls bind directly. bind finds each child by id and hands them all to the
 * constructor. Every field is final and set once. If any required child is absent, bind throws
 * instead of returning, so a binding obtained through bind has all of its views present.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.content_creator.camera.widgets.CircleProgressBar;
import com.selrizo.content_creator.camera.widgets.ClipsProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built through bind, it is the same object as layoutCreativity.
   */
  public final ConstraintLayout rootView;

  public final @NonNull ImageView btnChangeCamera;

  public final @NonNull ImageView btnChangeCameraOnPaused;

  public final @NonNull ImageView btnCloseCamera;

  public final @NonNull FloatingActionButton btnDoneRecord;

  public final @NonNull TextView btnMaxTime;

  public final @NonNull FloatingActionButton btnPauseRecord;

  public final @NonNull RoundedImageView btnPickFromFiles;

  public final @NonNull FloatingActionButton btnRecord;

  public final @NonNull ImageView btnRemoveLastClip;

  public final @NonNull CheckBox cbUseFlashLight;

  public final @NonNull CircularProgressIndicator cpiProgress;

  public final @NonNull CircleProgressBar indicatorMinRecord;

  public final @NonNull LinearLayout layoutChangeCamera;

  public final @NonNull ConstraintLayout layoutCreativity;

  public final @NonNull LinearLayout layoutDoneTimer;

  public final @NonNull LinearLayout layoutPickFile;

  public final @NonNull ConstraintLayout layoutRecorderControl;

  public final @NonNull ClipsProgressView pbClips;

  public final @NonNull TextView tvTimer;

  public final @NonNull PreviewView viewFinder;

  /**
   * Only stores its arguments and checks nothing, so a caller that bypasses bind must supply
   * non-null views itself.
   */
  public ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnChangeCamera, @NonNull ImageView btnChangeCameraOnPaused,
      @NonNull ImageView btnCloseCamera, @NonNull FloatingActionButton btnDoneRecord,
      @NonNull TextView btnMaxTime, @NonNull FloatingActionButton btnPauseRecord,
      @NonNull RoundedImageView btnPickFromFiles, @NonNull FloatingActionButton btnRecord,
      @NonNull ImageView btnRemoveLastClip, @NonNull CheckBox cbUseFlashLight,
      @NonNull CircularProgressIndicator cpiProgress, @NonNull CircleProgressBar indicatorMinRecord,
      @NonNull LinearLayout layoutChangeCamera, @NonNull ConstraintLayout layoutCreativity,
      @NonNull LinearLayout layoutDoneTimer, @NonNull LinearLayout layoutPickFile,
      @NonNull ConstraintLayout layoutRecorderControl, @NonNull ClipsProgressView pbClips,
      @NonNull TextView tvTimer, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnChangeCamera = btnChangeCamera;
    this.btnChangeCameraOnPaused = btnChangeCameraOnPaused;
    this.btnCloseCamera = btnCloseCamera;
    this.btnDoneRecord = btnDoneRecord;
    this.btnMaxTime = btnMaxTime;
    this.btnPauseRecord = btnPauseRecord;
    this.btnPickFromFiles = btnPickFromFiles;
    this.btnRecord = btnRecord;
    this.btnRemoveLastClip = btnRemoveLastClip;
    this.cbUseFlashLight = cbUseFlashLight;
    this.cpiProgress = cpiProgress;
    this.indicatorMinRecord = indicatorMinRecord;
    this.layoutChangeCamera = layoutChangeCamera;
    this.layoutCreativity = layoutCreativity;
    this.layoutDoneTimer = layoutDoneTimer;
    this.layoutPickFile = layoutPickFile;
    this.layoutRecorderControl = layoutRecorderControl;
    this.pbClips = pbClips;
    this.tvTimer = tvTimer;
    this.viewFinder = viewFinder;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root gets no layout params derived from a parent.
   */
  public static @NonNull ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, even when a parent is given. The parent only supplies the root's
    // layout params, and attaching happens separately below. That way bind receives this layout's
    // own root: inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in the order below and stops at the first that is missing. Only one id is
   * reported, even if several views are absent.
   */
  public static @NonNull ActivityCameraBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.ViewIds.btnChangeCamera;
      // findChildViewById infers its return type from the variable. A view with this id but of
      // another class therefore fails here with a ClassCastException rather than the missing-view
      // error.
      ImageView btnChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCamera == null) {
        break missingId;
      }

      id = R.ViewIds.btnChangeCameraOnPaused;
      ImageView btnChangeCameraOnPaused = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCameraOnPaused == null) {
        break missingId;
      }

      id = R.ViewIds.btnCloseCamera;
      ImageView btnCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCamera == null) {
        break missingId;
      }

      id = R.ViewIds.btnDoneRecord;
      FloatingActionButton btnDoneRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneRecord == null) {
        break missingId;
      }

      id = R.ViewIds.btnMaxTime;
      TextView btnMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxTime == null) {
        break missingId;
      }

      id = R.ViewIds.btnPauseRecord;
      FloatingActionButton btnPauseRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseRecord == null) {
        break missingId;
      }

      id = R.ViewIds.btnPickFromFiles;
      RoundedImageView btnPickFromFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnPickFromFiles == null) {
        break missingId;
      }

      id = R.ViewIds.btnRecord;
      FloatingActionButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.ViewIds.btnRemoveLastClip;
      ImageView btnRemoveLastClip = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLastClip == null) {
        break missingId;
      }

      id = R.ViewIds.cbUseFlashLight;
      CheckBox cbUseFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (cbUseFlashLight == null) {
        break missingId;
      }

      // These layout ids use underscores while the fields are camelCase, so searching the layout
      // for the field name will not find cpi_progress or indicator_min_record.
      id = R.ViewIds.cpi_progress;
      CircularProgressIndicator cpiProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpiProgress == null) {
        break missingId;
      }

      id = R.ViewIds.indicator_min_record;
      CircleProgressBar indicatorMinRecord = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMinRecord == null) {
        break missingId;
      }

      id = R.ViewIds.layoutChangeCamera;
      LinearLayout layoutChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeCamera == null) {
        break missingId;
      }

      // The root itself serves as layoutCreativity, so it is taken by cast instead of a lookup and
      // can never cause the missing-view error. If the root is not a ConstraintLayout, this throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout layoutCreativity = (ConstraintLayout) rootView;

      id = R.ViewIds.layoutDoneTimer;
      LinearLayout layoutDoneTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoneTimer == null) {
        break missingId;
      }

      id = R.ViewIds.layoutPickFile;
      LinearLayout layoutPickFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickFile == null) {
        break missingId;
      }

      id = R.ViewIds.layoutRecorderControl;
      ConstraintLayout layoutRecorderControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecorderControl == null) {
        break missingId;
      }

      id = R.ViewIds.pbClips;
      ClipsProgressView pbClips = ViewBindings.findChildViewById(rootView, id);
      if (pbClips == null) {
        break missingId;
      }

      id = R.ViewIds.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.ViewIds.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView cannot fail here, because
      // the same cast already passed above.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnChangeCamera,
          btnChangeCameraOnPaused, btnCloseCamera, btnDoneRecord, btnMaxTime, btnPauseRecord,
          btnPickFromFiles, btnRecord, btnRemoveLastClip, cbUseFlashLight, cpiProgress,
          indicatorMinRecord, layoutChangeCamera, layoutCreativity, layoutDoneTimer, layoutPickFile,
          layoutRecorderControl, pbClips, tvTimer, viewFinder);
    }
    // id still holds the value assigned just before the failing break. For example, if btnRecord
    // alone is absent, id is R.ViewIds.btnRecord. getResourceName turns it into the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so a caller that does not catch it crashes when the screen
    // is inflated or bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
