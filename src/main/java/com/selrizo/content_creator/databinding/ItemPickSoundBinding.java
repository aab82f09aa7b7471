/*
 * Binds the item_pick_sound layout to typed fields: a play button, bookmark checkbox, option and
 * thumbnail images, their containers, and title, author and duration text. The inflate methods
 * create the tree and delegate to bind. bind looks up nine children in a fixed order and throws on
 * the first missing ID, naming it. The root is used both as getRoot's value and as
 * layoutPickSound, so those two fields share one view.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class ItemPickSoundBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind also stores it as layoutPickSound.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSoundPlay;

  /**
   * A CheckBox, so its checked state lives in the view itself and is kept only while this view
   * instance lives.
   */
  @NonNull
  public final CheckBox cbBookmark;

  @NonNull
  public final ImageView ivSoundOption;

  @NonNull
  public final ImageView ivSoundThumb;

  /**
   * Filled with the root rather than found by ID, so it is always the same object as rootView when
   * made by bind.
   */
  @NonNull
  public final ConstraintLayout layoutPickSound;

  /**
   * A ConstraintLayout nested inside the root and distinct from layoutPickSound, found by its own
   * ID.
   */
  @NonNull
  public final ConstraintLayout layoutSoundOption;

  @NonNull
  public final FrameLayout layoutSoundThumb;

  @NonNull
  public final TextView tvSoundAuthor;

  @NonNull
  public final TextView tvSoundDuration;

  @NonNull
  public final TextView tvSoundTitle;

  /**
   * Does no checking; callers using it directly must keep layoutPickSound the same object as
   * rootView to match bind's result.
   */
  public ItemPickSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSoundPlay, @NonNull CheckBox cbBookmark,
      @NonNull ImageView ivSoundOption, @NonNull ImageView ivSoundThumb,
      @NonNull ConstraintLayout layoutPickSound, @NonNull ConstraintLayout layoutSoundOption,
      @NonNull FrameLayout layoutSoundThumb, @NonNull TextView tvSoundAuthor,
      @NonNull TextView tvSoundDuration, @NonNull TextView tvSoundTitle) {
    this.rootView = rootView;
    this.btnSoundPlay = btnSoundPlay;
    this.cbBookmark = cbBookmark;
    this.ivSoundOption = ivSoundOption;
    this.ivSoundThumb = ivSoundThumb;
    this.layoutPickSound = layoutPickSound;
    this.layoutSoundOption = layoutSoundOption;
    this.layoutSoundThumb = layoutSoundThumb;
    this.tvSoundAuthor = tvSoundAuthor;
    this.tvSoundDuration = tvSoundDuration;
    this.tvSoundTitle = tvSoundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is controlled by the flag; a true flag requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_pick_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickSoundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Each lookup first records its ID in id, which is what lets the throw after the block
      // report the right view.
      id = R.ViewIds.btnSoundPlay;
      ImageView btnSoundPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnSoundPlay == null) {
        break missingId;
      }

      id = R.ViewIds.cbBookmark;
      CheckBox cbBookmark = ViewBindings.findChildViewById(rootView, id);
      if (cbBookmark == null) {
        break missingId;
      }

      id = R.ViewIds.ivSoundOption;
      ImageView ivSoundOption = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundOption == null) {
        break missingId;
      }

      id = R.ViewIds.ivSoundThumb;
      ImageView ivSoundThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundThumb == null) {
        break missingId;
      }

      // The root is cast here between lookups. A root of another type throws ClassCastException
      // after the first four children were found, not a missing-view error.
      ConstraintLayout layoutPickSound = (ConstraintLayout) rootView;

      id = R.ViewIds.layoutSoundOption;
      ConstraintLayout layoutSoundOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundOption == null) {
        break missingId;
      }

      id = R.ViewIds.layoutSoundThumb;
      FrameLayout layoutSoundThumb = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundThumb == null) {
        break missingId;
      }

      id = R.ViewIds.tvSoundAuthor;
      TextView tvSoundAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tvSoundDuration;
      TextView tvSoundDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tvSoundTitle;
      TextView tvSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundTitle == null) {
        break missingId;
      }

      // layoutPickSound and the cast root are the same ConstraintLayout, passed as two arguments.
      return new ItemPickSoundBinding((ConstraintLayout) rootView, btnSoundPlay, cbBookmark,
          ivSoundOption, ivSoundThumb, layoutPickSound, layoutSoundOption, layoutSoundThumb,
          tvSoundAuthor, tvSoundDuration, tvSoundTitle);
    }
    // For example, if tvSoundDuration is absent, the message ends in
    // com.selrizo.content_creator:id/tvSoundDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
