/*
 * Binds the video_trimmer_view layout, a RelativeLayout root with eleven child views: two TextView
 * buttons, a tip TextView, two ImageViews, nested RelativeLayout, LinearLayout and FrameLayout
 * containers, a RecyclerView for frames and a ZVideoView. Both inflate overloads inflate the
 * layout and pass it to bind, which looks up every child by ID in a fixed order. The binding is
 * built only when all eleven are found; otherwise bind throws an exception naming the first
 * missing ID.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.content_creator.editor.clips.widgets.ZVideoView;

/**
 * View Binding implementation.
 */
public final class VideoTrimmerViewBinding implements ViewBinding {

  /**
   * The same object getRoot returns; when built through bind it is the view that was passed in.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final ImageView iconVideoPlay;

  /**
   * A RelativeLayout nested under the root, found by the ID layout; it is a separate view from
   * rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final FrameLayout videoFramesLayout;

  @NonNull
  public final RecyclerView videoFramesRecyclerView;

  /**
   * Typed as the app's ZVideoView, so the view in the layout with ID video_loader must be that
   * class or a subclass.
   */
  @NonNull
  public final ZVideoView videoLoader;

  @NonNull
  public final TextView videoShootTip;

  /**
   * Performs no lookups or null checks itself; bind is what guarantees every argument is non-null
   * before calling it.
   */
  public VideoTrimmerViewBinding(
      RelativeLayout rootView, TextView cancelBtn, TextView finishBtn,
      ImageView iconVideoPlay, RelativeLayout layout, RelativeLayout layoutSurfaceView,
      ImageView positionIcon, LinearLayout seekBarLayout, FrameLayout videoFramesLayout,
      RecyclerView videoFramesRecyclerView, ZVideoView videoLoader, TextView videoShootTip) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.finishBtn = finishBtn;
    this.iconVideoPlay = iconVideoPlay;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.positionIcon = positionIcon;
    this.seekBarLayout = seekBarLayout;
    this.videoFramesLayout = videoFramesLayout;
    this.videoFramesRecyclerView = videoFramesRecyclerView;
    this.videoLoader = videoLoader;
    this.videoShootTip = videoShootTip;
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added separately so the view given to bind is the layout's root,
    // which the final cast needs to be a RelativeLayout.
    View root = inflater.inflate(R.layout.video_trimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTrimmerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID the exception reports when several are
      // missing; for example, if finishBtn and video_loader are both absent, only finishBtn is
      // named because the block is left at the first null.
      id = R.ViewIds.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.ViewIds.finishBtn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.ViewIds.icon_video_play;
      ImageView iconVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.ViewIds.layout;
      // Each findChildViewById result is cast to the local's declared type, so a view found under
      // this ID with a different class throws ClassCastException rather than reporting a missing
      // ID.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.ViewIds.layout_surface_view;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.ViewIds.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.ViewIds.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.video_frames_layout;
      FrameLayout videoFramesLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFramesLayout == null) {
        break missingId;
      }

      id = R.ViewIds.video_frames_recyclerView;
      RecyclerView videoFramesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoFramesRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.video_loader;
      ZVideoView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      id = R.ViewIds.video_shoot_tip;
      TextView videoShootTip = ViewBindings.findChildViewById(rootView, id);
      if (videoShootTip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast requires a RelativeLayout.
      return new VideoTrimmerViewBinding((RelativeLayout) rootView, cancelBtn, finishBtn,
          iconVideoPlay, layout, layoutSurfaceView, positionIcon, seekBarLayout,
          videoFramesLayout, videoFramesRecyclerView, videoLoader, videoShootTip);
    }
    // The id variable still holds whichever ID failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
