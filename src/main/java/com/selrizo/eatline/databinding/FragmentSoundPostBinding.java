/*
 * Binds the sound-post screen layout to typed references for two checkboxes, an icon, title and
 * stats labels, and two included layouts. inflate builds R.layout.fragment_sound_post and passes
 * the root to bind. bind checks eleven ids in a fixed order and, for the two included ones, builds
 * AppbarHashtagBinding and DivGridAllPostBinding from the found views. It reuses the hashtag
 * screen binding's ids and field names for incABHashtagFragment, incRvHashtagPosts, hashtagIcon,
 * layoutHashtagInfo and tvTitleHashtag, with the same types. Any absent id ends in a
 * NullPointerException naming it.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class FragmentSoundPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox cbBookmarkSound;

  @NonNull
  public final CheckBox cbPlaySound;

  @NonNull
  public final ImageView hashtagIcon;

  /**
   * Nested binding made by AppbarHashtagBinding.bind from the view found under
   * incABHashtagFragment, which carries its own required children.
   */
  @NonNull
  public final AppbarHashtagBinding incABHashtagFragment;

  /**
   * Nested binding made by DivGridAllPostBinding.bind from the view found under incRvHashtagPosts.
   */
  @NonNull
  public final DivGridAllPostBinding incRvHashtagPosts;

  @NonNull
  public final ConstraintLayout layoutHashtagInfo;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitleHashtag;

  @NonNull
  public final TextView tvTotalViews;

  /**
   * Takes twelve references in field order; bind is the path that checks each one exists before
   * calling this.
   */
  public FragmentSoundPostBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox cbBookmarkSound, @NonNull CheckBox cbPlaySound,
      @NonNull ImageView hashtagIcon, @NonNull AppbarHashtagBinding incABHashtagFragment,
      @NonNull DivGridAllPostBinding incRvHashtagPosts,
      @NonNull ConstraintLayout layoutHashtagInfo, @NonNull FrameLayout layoutIcon,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvDuration,
      @NonNull TextView tvTitleHashtag, @NonNull TextView tvTotalViews) {
    this.rootLayout = rootLayout;
    this.cbBookmarkSound = cbBookmarkSound;
    this.cbPlaySound = cbPlaySound;
    this.hashtagIcon = hashtagIcon;
    this.incABHashtagFragment = incABHashtagFragment;
    this.incRvHashtagPosts = incRvHashtagPosts;
    this.layoutHashtagInfo = layoutHashtagInfo;
    this.layoutIcon = layoutIcon;
    this.layoutTitle = layoutTitle;
    this.tvDuration = tvDuration;
    this.tvTitleHashtag = tvTitleHashtag;
    this.tvTotalViews = tvTotalViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSoundPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, if requested, is done by hand below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sound_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates, and when attachToParent was true the root has already been
    // added to parent by then.
    return bind(root);
  }

  @NonNull
  public static FragmentSoundPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With eleven checks in sequence, only the first missing id is reported and later ones are not
    // examined.
    missingId: {
      id = R.IdResources.cbBookmarkSound;
      CheckBox cbBookmarkSound = ViewBindings.findChildViewById(rootView, id);
      if (cbBookmarkSound == null) {
        break missingId;
      }

      id = R.IdResources.cbPlaySound;
      CheckBox cbPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (cbPlaySound == null) {
        break missingId;
      }

      id = R.IdResources.hashtagIcon;
      ImageView hashtagIcon = ViewBindings.findChildViewById(rootView, id);
      if (hashtagIcon == null) {
        break missingId;
      }

      id = R.IdResources.incABHashtagFragment;
      // Looked up as a plain View; its typed children are resolved by the nested bind in the next
      // step.
      View incABHashtagFragment = ViewBindings.findChildViewById(rootView, id);
      if (incABHashtagFragment == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so errors from the included app bar surface before
      // incRvHashtagPosts and the later views are checked.
      AppbarHashtagBinding binding_incABHashtagFragment = AppbarHashtagBinding.bind(incABHashtagFragment);

      id = R.IdResources.incRvHashtagPosts;
      View incRvHashtagPosts = ViewBindings.findChildViewById(rootView, id);
      if (incRvHashtagPosts == null) {
        break missingId;
      }
      // The included grid must exist at this level before its own binding is built.
      DivGridAllPostBinding binding_incRvHashtagPosts = DivGridAllPostBinding.bind(incRvHashtagPosts);

      id = R.IdResources.layoutHashtagInfo;
      ConstraintLayout layoutHashtagInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHashtagInfo == null) {
        break missingId;
      }

      id = R.IdResources.layoutIcon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.IdResources.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.IdResources.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.IdResources.tvTitleHashtag;
      TextView tvTitleHashtag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHashtag == null) {
        break missingId;
      }

      id = R.IdResources.tvTotalViews;
      TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded; rootView is cast to
      // ConstraintLayout, so a root of another class throws a ClassCastException.
      return new FragmentSoundPostBinding((ConstraintLayout) rootView, cbBookmarkSound, cbPlaySound,
          hashtagIcon, binding_incABHashtagFragment, binding_incRvHashtagPosts, layoutHashtagInfo,
          layoutIcon, layoutTitle, tvDuration, tvTitleHashtag, tvTotalViews);
    }
    // id holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
