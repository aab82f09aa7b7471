/*
 * Binds the fragment_trim_sound layout, whose ConstraintLayout root holds an AudioTrimmerView,
 * three TextViews, an ImageView and a FrameLayout. inflate creates the tree and passes its root to
 * bind, which looks up each child by ID in a fixed order and throws on the first absent one. The
 * root is exposed twice, as rootView and as layoutTrimAudio.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.audio_trimmer.AudioTrimmerView;
import com.selrizo.content_creator.R;

public final class FragmentTrimSoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AudioTrimmerView audioTrimmer;

  @NonNull
  public final TextView btnCancelTrimSound;

  @NonNull
  public final TextView btnDoneTrimSound;

  @NonNull
  public final ImageView ivPlayerControl;

  @NonNull
  public final FrameLayout layoutSoundThumb;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout layoutTrimAudio;

  @NonNull
  public final TextView lineBottomSheet;

  public FragmentTrimSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioTrimmerView audioTrimmer, @NonNull TextView btnCancelTrimSound,
      @NonNull TextView btnDoneTrimSound, @NonNull ImageView ivPlayerControl,
      @NonNull FrameLayout layoutSoundThumb, @NonNull ConstraintLayout layoutTrimAudio,
      @NonNull TextView lineBottomSheet) {
    this.rootView = rootView;
    this.audioTrimmer = audioTrimmer;
    this.btnCancelTrimSound = btnCancelTrimSound;
    this.btnDoneTrimSound = btnDoneTrimSound;
    this.ivPlayerControl = ivPlayerControl;
    this.layoutSoundThumb = layoutSoundThumb;
    this.layoutTrimAudio = layoutTrimAudio;
    this.lineBottomSheet = lineBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrimSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrimSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the root is added to
    // the parent afterwards, which throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.fragment_trim_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrimSoundBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the view that was
    // not found. For example, with layoutSoundThumb absent the message names it, even if
    // lineBottomSheet is also absent.
    missingId: {
      id = R.id.audioTrimmer;
      AudioTrimmerView audioTrimmer = ViewBindings.findChildViewById(rootView, id);
      if (audioTrimmer == null) {
        break missingId;
      }

      id = R.id.btnCancelTrimSound;
      TextView btnCancelTrimSound = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTrimSound == null) {
        break missingId;
      }

      id = R.id.btnDoneTrimSound;
      TextView btnDoneTrimSound = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneTrimSound == null) {
        break missingId;
      }

      id = R.id.ivPlayerControl;
      ImageView ivPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerControl == null) {
        break missingId;
      }

      id = R.id.layoutSoundThumb;
      FrameLayout layoutSoundThumb = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundThumb == null) {
        break missingId;
      }

      // No lookup or null check is made for layoutTrimAudio; the root itself is cast, so this step
      // cannot break to the error path. A root that is not a ConstraintLayout throws
      // ClassCastException here, before lineBottomSheet is checked.
      ConstraintLayout layoutTrimAudio = (ConstraintLayout) rootView;

      id = R.id.lineBottomSheet;
      TextView lineBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomSheet == null) {
        break missingId;
      }

      return new FragmentTrimSoundBinding((ConstraintLayout) rootView, audioTrimmer,
          btnCancelTrimSound, btnDoneTrimSound, ivPlayerControl, layoutSoundThumb, layoutTrimAudio,
          lineBottomSheet);
    }
    // Converts id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
