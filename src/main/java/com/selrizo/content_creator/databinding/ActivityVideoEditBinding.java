/*
 * Holds typed references to the views of the activity_video_edit layout, including the custom
 * VideoEditView. inflate builds the tree and hands its root to bind, which checks each child ID in
 * a fixed order. It throws on the first one it cannot find. The editParent field is not looked up:
 * it is the root itself, so it and rootView always refer to the same object.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.content_creator.editor.text.widgets.VideoEditView;

public final class ActivityVideoEditBinding implements ViewBinding {
  /**
   * Same object as editParent; both come from the single rootView given to bind.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editParent;

  @NonNull
  public final TextView editVideoNextTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddSubtitle;

  @NonNull
  public final VideoEditView llEditSeekbar;

  @NonNull
  public final LinearLayout llSelectBar;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvTest;

  public ActivityVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editParent, @NonNull TextView editVideoNextTv,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAddSubtitle,
      @NonNull VideoEditView llEditSeekbar, @NonNull LinearLayout llSelectBar,
      @NonNull ConstraintLayout rlTitle, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.editParent = editParent;
    this.editVideoNextTv = editVideoNextTv;
    this.ivBack = ivBack;
    this.llAddSubtitle = llAddSubtitle;
    this.llEditSeekbar = llEditSeekbar;
    this.llSelectBar = llSelectBar;
    this.rlTitle = rlTitle;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the returned root is the layout's own root
    // even when a parent is given. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported. For example, if ll_add_subtitle and ll_select_bar
    // are both absent, id holds ll_add_subtitle when the break happens, and the exception names
    // only that one.
    missingId: {
      // The root view serves as editParent, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout editParent = (ConstraintLayout) rootView;

      id = R.id.edit_video_next_tv;
      TextView editVideoNextTv = ViewBindings.findChildViewById(rootView, id);
      if (editVideoNextTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_subtitle;
      LinearLayout llAddSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llAddSubtitle == null) {
        break missingId;
      }

      id = R.id.ll_edit_seekbar;
      // findChildViewById returns a type inferred from the assignment. A view with this ID that is
      // not a VideoEditView makes the assignment throw ClassCastException, not return null.
      VideoEditView llEditSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llEditSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_select_bar;
      LinearLayout llSelectBar = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new ActivityVideoEditBinding((ConstraintLayout) rootView, editParent, editVideoNextTv,
          ivBack, llAddSubtitle, llEditSeekbar, llSelectBar, rlTitle, tvTest);
    }
    // Reached only through a break, so id has always been assigned a lookup's ID by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
