/*
 * Maps the activity_record_dub layout onto a holder of its nine required child views plus the
 * ConstraintLayout root. inflate builds the view tree from the layout resource, optionally
 * attaches it, and hands the root to bind. bind looks up each id in field order and either returns
 * a fully filled object or throws, naming the first id not found. Beyond inflation, no views are
 * created or changed here, and the instance keeps nothing but the references.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityRecordDubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelDub;

  @NonNull
  public final TextView btnDoneRecordDub;

  @NonNull
  public final FloatingActionButton btnPauseRecordDub;

  @NonNull
  public final FloatingActionButton btnRecordDub;

  @NonNull
  public final CheckBox cbUseOriSound;

  @NonNull
  public final ConstraintLayout layoutDubNav;

  @NonNull
  public final ConstraintLayout layoutRecord;

  /**
   * Holds the player view from the ExoPlayer UI library. Nothing in this class attaches a player
   * to it; bind only finds it.
   */
  @NonNull
  public final StyledPlayerView pvPreviewDub;

  @NonNull
  public final TextView tvLabelRecordDub;

  /**
   * Keeps each argument as given. The order must match the field list, because several parameters
   * share a type (two TextViews, two FloatingActionButtons, two ConstraintLayouts), and a swap
   * would still compile.
   */
  public ActivityRecordDubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelDub, @NonNull TextView btnDoneRecordDub,
      @NonNull FloatingActionButton btnPauseRecordDub, @NonNull FloatingActionButton btnRecordDub,
      @NonNull CheckBox cbUseOriSound, @NonNull ConstraintLayout layoutDubNav,
      @NonNull ConstraintLayout layoutRecord, @NonNull StyledPlayerView pvPreviewDub,
      @NonNull TextView tvLabelRecordDub) {
    this.rootView = rootView;
    this.btnCancelDub = btnCancelDub;
    this.btnDoneRecordDub = btnDoneRecordDub;
    this.btnPauseRecordDub = btnPauseRecordDub;
    this.btnRecordDub = btnRecordDub;
    this.cbUseOriSound = cbUseOriSound;
    this.layoutDubNav = layoutDubNav;
    this.layoutRecord = layoutRecord;
    this.pvPreviewDub = pvPreviewDub;
    this.tvLabelRecordDub = tvLabelRecordDub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordDubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the root can be added exactly once below when
    // asked.
    View root = inflater.inflate(R.layout.activity_record_dub, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDubBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id tracks the latest lookup for the error message. For example, if btnRecordDub is absent,
    // the block exits with id equal to R.ViewIds.btnRecordDub, and cbUseOriSound and the views
    // after it are never looked up.
    missingId: {
      id = R.ViewIds.btnCancelDub;
      TextView btnCancelDub = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDub == null) {
        break missingId;
      }

      id = R.ViewIds.btnDoneRecordDub;
      TextView btnDoneRecordDub = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneRecordDub == null) {
        break missingId;
      }

      id = R.ViewIds.btnPauseRecordDub;
      FloatingActionButton btnPauseRecordDub = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseRecordDub == null) {
        break missingId;
      }

      id = R.ViewIds.btnRecordDub;
      FloatingActionButton btnRecordDub = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordDub == null) {
        break missingId;
      }

      id = R.ViewIds.cbUseOriSound;
      CheckBox cbUseOriSound = ViewBindings.findChildViewById(rootView, id);
      if (cbUseOriSound == null) {
        break missingId;
      }

      id = R.ViewIds.layoutDubNav;
      ConstraintLayout layoutDubNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutDubNav == null) {
        break missingId;
      }

      id = R.ViewIds.layoutRecord;
      ConstraintLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.ViewIds.pvPreviewDub;
      // The lookup result is cast implicitly to StyledPlayerView, so a view of another class under
      // this id throws ClassCastException here rather than breaking out.
      StyledPlayerView pvPreviewDub = ViewBindings.findChildViewById(rootView, id);
      if (pvPreviewDub == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelRecordDub;
      TextView tvLabelRecordDub = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecordDub == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all nine lookups have
      // succeeded.
      return new ActivityRecordDubBinding((ConstraintLayout) rootView, btnCancelDub,
          btnDoneRecordDub, btnPauseRecordDub, btnRecordDub, cbUseOriSound, layoutDubNav,
          layoutRecord, pvPreviewDub, tvLabelRecordDub);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
