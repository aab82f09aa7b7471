/*
 * Holds typed, final references to the views of the activity_pick_friend layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id, wraps the included app bar in its own binding class, and
 * returns the instance. A missing child ends the lookups with an exception naming its id, so a
 * returned binding always has every field set.
 */
package com.selrizo.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.selrizo.friend.R;

public final class ActivityPickFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecomFriend;

  @NonNull
  public final EditText edSearchFriend;

  /**
   * This is a nested binding, not a plain View, so the app bar's own children are reached through
   * it.
   */
  @NonNull
  public final AppbarCenterTitleBinding incAppbarPickFriend;

  @NonNull
  public final ConstraintLayout layoutRecomFriend;

  @NonNull
  public final LinearLayout layoutSearchFriend;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final TextView tvNoList;

  public ActivityPickFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecomFriend, @NonNull EditText edSearchFriend,
      @NonNull AppbarCenterTitleBinding incAppbarPickFriend,
      @NonNull ConstraintLayout layoutRecomFriend, @NonNull LinearLayout layoutSearchFriend,
      @NonNull RecyclerView rvFriendList, @NonNull TextView tvNoList) {
    this.rootView = rootView;
    this.btnRecomFriend = btnRecomFriend;
    this.edSearchFriend = edSearchFriend;
    this.incAppbarPickFriend = incAppbarPickFriend;
    this.layoutRecomFriend = layoutRecomFriend;
    this.layoutSearchFriend = layoutSearchFriend;
    this.rvFriendList = rvFriendList;
    this.tvNoList = tvNoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build layout params for
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. Attachment stays false here and
    // is done below, so that bind gets the inflated root and not the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_pick_friend, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnRecomFriend;
      Button btnRecomFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecomFriend == null) {
        break missingId;
      }

      id = R.id.edSearchFriend;
      EditText edSearchFriend = ViewBindings.findChildViewById(rootView, id);
      if (edSearchFriend == null) {
        break missingId;
      }

      id = R.id.incAppbarPickFriend;
      // The included layout is found as a plain View. AppbarCenterTitleBinding.bind then resolves
      // its children and throws its own exception if one of them is missing.
      View incAppbarPickFriend = ViewBindings.findChildViewById(rootView, id);
      if (incAppbarPickFriend == null) {
        break missingId;
      }
      AppbarCenterTitleBinding binding_incAppbarPickFriend = AppbarCenterTitleBinding.bind(incAppbarPickFriend);

      id = R.id.layoutRecomFriend;
      ConstraintLayout layoutRecomFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecomFriend == null) {
        break missingId;
      }

      id = R.id.layoutSearchFriend;
      LinearLayout layoutSearchFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchFriend == null) {
        break missingId;
      }

      id = R.id.rvFriendList;
      RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tvNoList;
      TextView tvNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // The root is cast, so passing a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view exception.
      return new ActivityPickFriendBinding((ConstraintLayout) rootView, btnRecomFriend,
          edSearchFriend, binding_incAppbarPickFriend, layoutRecomFriend, layoutSearchFriend,
          rvFriendList, tvNoList);
    }
    // id holds the first lookup that failed. For example, if only tvNoList is absent, the first
    // six lookups pass and the message names a resource of the form package:id/tvNoList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
