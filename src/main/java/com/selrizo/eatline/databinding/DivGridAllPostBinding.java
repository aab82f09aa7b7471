package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

/**
 * Every field is set once in the constructor, and the holder does no further lookups.
 */
public final class DivGridAllPostBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnUseHashtag;

  @NonNull
  public final ImageView ivIconUse;

  @NonNull
  public final TextView labelProgressPercentage;

  @NonNull
  public final LinearLayout layoutProgressUploading;

  @NonNull
  public final ConstraintLayout layoutTitleVideo;

  @NonNull
  public final ProgressBar progressBarUiPercentage;

  @NonNull
  public final RecyclerView rvGridVideo;

  @NonNull
  public final TextView tvCountPost;

  @NonNull
  public final TextView tvLabelUploading;

  @NonNull
  public final TextView tvUse;

  /**
   * The constructor runs no checks of its own. bind is the path that confirms each view exists
   * before calling it.
   */
  public DivGridAllPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnUseHashtag, @NonNull ImageView ivIconUse,
      @NonNull TextView labelProgressPercentage, @NonNull LinearLayout layoutProgressUploading,
      @NonNull ConstraintLayout layoutTitleVideo, @NonNull ProgressBar progressBarUiPercentage,
      @NonNull RecyclerView rvGridVideo, @NonNull TextView tvCountPost,
      @NonNull TextView tvLabelUploading, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.btnUseHashtag = btnUseHashtag;
    this.ivIconUse = ivIconUse;
    this.labelProgressPercentage = labelProgressPercentage;
    this.layoutProgressUploading = layoutProgressUploading;
    this.layoutTitleVideo = layoutTitleVideo;
    this.progressBarUiPercentage = progressBarUiPercentage;
    this.rvGridVideo = rvGridVideo;
    this.tvCountPost = tvCountPost;
    this.tvLabelUploading = tvLabelUploading;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivGridAllPostBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root element's layout attributes have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivGridAllPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not the parent, is returned and
    // then bound. Attaching happens separately below.
    View root = inflater.inflate(R.layout.div_grid_all_post, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivGridAllPostBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failed lookups. Each step writes its ID to id before
    // the lookup, so a break carries the exact ID that is missing to the code after the block.
    missingId: {
      id = R.IdResources.btnUseHashtag;
      LinearLayout btnUseHashtag = ViewBindings.findChildViewById(rootView, id);
      if (btnUseHashtag == null) {
        break missingId;
      }

      id = R.IdResources.ivIconUse;
      ImageView ivIconUse = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUse == null) {
        break missingId;
      }

      // This ID and progress_bar_ui_percentage below use snake case, unlike the other IDs. The
      // layout must define them with exactly these spellings.
      id = R.IdResources.label_progress_percentage;
      TextView labelProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (labelProgressPercentage == null) {
        break missingId;
      }

      id = R.IdResources.layoutProgressUploading;
      LinearLayout layoutProgressUploading = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressUploading == null) {
        break missingId;
      }

      id = R.IdResources.layoutTitleVideo;
      ConstraintLayout layoutTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleVideo == null) {
        break missingId;
      }

      id = R.IdResources.progress_bar_ui_percentage;
      ProgressBar progressBarUiPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUiPercentage == null) {
        break missingId;
      }

      id = R.IdResources.rvGridVideo;
      RecyclerView rvGridVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvGridVideo == null) {
        break missingId;
      }

      id = R.IdResources.tvCountPost;
      TextView tvCountPost = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPost == null) {
        break missingId;
      }

      id = R.IdResources.tvLabelUploading;
      TextView tvLabelUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelUploading == null) {
        break missingId;
      }

      id = R.IdResources.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new DivGridAllPostBinding((ConstraintLayout) rootView, btnUseHashtag, ivIconUse,
          labelProgressPercentage, layoutProgressUploading, layoutTitleVideo,
          progressBarUiPercentage, rvGridVideo, tvCountPost, tvLabelUploading, tvUse);
    }
    // getResourceName turns the numeric ID into the form package:id/name. For example, if tvUse is
    // absent, the message ends in ":id/tvUse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
