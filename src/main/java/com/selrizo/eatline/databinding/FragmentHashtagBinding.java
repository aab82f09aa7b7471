/*
 * Binds the hashtag screen layout to typed references, including two nested bindings for included
 * layouts. inflate builds the tree from R.layout.fragment_hashtag and passes its root to bind.
 * bind looks up each required id, wraps the two included roots with AppbarHashtagBinding.bind and
 * DivGridAllPostBinding.bind, and hands everything to the constructor. A missing id at this level
 * ends in a NullPointerException that names it.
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

public final class FragmentHashtagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView hashtagIcon;

  /**
   * Binding for the included app bar, built by AppbarHashtagBinding.bind on the view found under
   * incABHashtagFragment.
   */
  @NonNull
  public final AppbarHashtagBinding incABHashtagFragment;

  /**
   * Binding for the included post grid, built the same way from the view found under
   * incRvHashtagPosts.
   */
  @NonNull
  public final DivGridAllPostBinding incRvHashtagPosts;

  @NonNull
  public final ConstraintLayout layoutHashtagInfo;

  @NonNull
  public final TextView tvTitleHashtag;

  public FragmentHashtagBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView hashtagIcon, @NonNull AppbarHashtagBinding incABHashtagFragment,
      @NonNull DivGridAllPostBinding incRvHashtagPosts,
      @NonNull ConstraintLayout layoutHashtagInfo, @NonNull TextView tvTitleHashtag) {
    this.rootLayout = rootLayout;
    this.hashtagIcon = hashtagIcon;
    this.incABHashtagFragment = incABHashtagFragment;
    this.incRvHashtagPosts = incRvHashtagPosts;
    this.layoutHashtagInfo = layoutHashtagInfo;
    this.tvTitleHashtag = tvTitleHashtag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it;
    // attaching, when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHashtagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.IdResources.hashtagIcon;
      ImageView hashtagIcon = ViewBindings.findChildViewById(rootView, id);
      if (hashtagIcon == null) {
        break missingId;
      }

      id = R.IdResources.incABHashtagFragment;
      // Looked up as a plain View because only its presence is checked here; the nested bind then
      // reads its children.
      View incABHashtagFragment = ViewBindings.findChildViewById(rootView, id);
      if (incABHashtagFragment == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an error from the nested bind surfaces before
      // incRvHashtagPosts, layoutHashtagInfo and tvTitleHashtag are checked.
      AppbarHashtagBinding binding_incABHashtagFragment = AppbarHashtagBinding.bind(incABHashtagFragment);

      id = R.IdResources.incRvHashtagPosts;
      View incRvHashtagPosts = ViewBindings.findChildViewById(rootView, id);
      if (incRvHashtagPosts == null) {
        break missingId;
      }
      // Same pattern as the app bar: the included view must exist at this level before its own
      // binding is built.
      DivGridAllPostBinding binding_incRvHashtagPosts = DivGridAllPostBinding.bind(incRvHashtagPosts);

      id = R.IdResources.layoutHashtagInfo;
      ConstraintLayout layoutHashtagInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHashtagInfo == null) {
        break missingId;
      }

      id = R.IdResources.tvTitleHashtag;
      TextView tvTitleHashtag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHashtag == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree with a root of another class
      // throws a ClassCastException.
      return new FragmentHashtagBinding((ConstraintLayout) rootView, hashtagIcon,
          binding_incABHashtagFragment, binding_incRvHashtagPosts, layoutHashtagInfo,
          tvTitleHashtag);
    }
    // id is the one whose lookup returned null; ids checked inside the nested bind calls are not
    // reported here, since those calls throw on their own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
