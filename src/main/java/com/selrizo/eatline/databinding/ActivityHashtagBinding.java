/*
 * Binds the activity_hashtag layout: an icon, a title, an info container and two included
 * sub-layouts, each wrapped in its own binding class. bind resolves ids in order. For each include
 * it finds the included root by id and hands it to AppbarHashtagBinding.bind or
 * DivGridAllPostBinding.bind, so the nested holders are built before the later plain views are
 * checked. A failure in this class or a nested one surfaces as a NullPointerException naming the
 * missing resource.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class ActivityHashtagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hashtagIcon;

  /**
   * Nested holder for the included app bar, giving access to its back and share image views
   * through its own fields.
   */
  @NonNull
  public final AppbarHashtagBinding incABHashtagFragment;

  /**
   * Nested holder for the included post grid; its members come from DivGridAllPostBinding.
   */
  @NonNull
  public final DivGridAllPostBinding incRvHashtagPostsAct;

  @NonNull
  public final ConstraintLayout layoutHashtagInfo;

  @NonNull
  public final TextView tvTitleHashtag;

  public ActivityHashtagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hashtagIcon, @NonNull AppbarHashtagBinding incABHashtagFragment,
      @NonNull DivGridAllPostBinding incRvHashtagPostsAct,
      @NonNull ConstraintLayout layoutHashtagInfo, @NonNull TextView tvTitleHashtag) {
    this.rootView = rootView;
    this.hashtagIcon = hashtagIcon;
    this.incABHashtagFragment = incABHashtagFragment;
    this.incRvHashtagPostsAct = incRvHashtagPostsAct;
    this.layoutHashtagInfo = layoutHashtagInfo;
    this.tvTitleHashtag = tvTitleHashtag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHashtagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.hashtagIcon;
      ImageView hashtagIcon = ViewBindings.findChildViewById(rootView, id);
      if (hashtagIcon == null) {
        break missingId;
      }

      id = R.id.incABHashtagFragment;
      // An include's id sits on the included layout's root, so it is fetched as a plain View and
      // gets its type only from the nested bind.
      View incABHashtagFragment = ViewBindings.findChildViewById(rootView, id);
      if (incABHashtagFragment == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws if one is absent, so its
      // message names the inner id, not one from this layout.
      AppbarHashtagBinding binding_incABHashtagFragment = AppbarHashtagBinding.bind(incABHashtagFragment);

      id = R.id.incRvHashtagPostsAct;
      View incRvHashtagPostsAct = ViewBindings.findChildViewById(rootView, id);
      if (incRvHashtagPostsAct == null) {
        break missingId;
      }
      DivGridAllPostBinding binding_incRvHashtagPostsAct = DivGridAllPostBinding.bind(incRvHashtagPostsAct);

      id = R.id.layoutHashtagInfo;
      ConstraintLayout layoutHashtagInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHashtagInfo == null) {
        break missingId;
      }

      id = R.id.tvTitleHashtag;
      TextView tvTitleHashtag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHashtag == null) {
        break missingId;
      }

      // The two include fields receive the nested binding objects, not the raw views found above.
      return new ActivityHashtagBinding((ConstraintLayout) rootView, hashtagIcon,
          binding_incABHashtagFragment, binding_incRvHashtagPostsAct, layoutHashtagInfo,
          tvTitleHashtag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
