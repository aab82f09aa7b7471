/*
 * Wraps the fragment_like_video layout so callers get a ConstraintLayout root, the
 * layoutNoLikedVids LinearLayout and the rvLikeVideo RecyclerView as typed fields. Both inflate
 * overloads end in bind, which finds each child by id before the constructor stores it, so an
 * instance exists only when every view was found.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentLikeVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNoLikedVids;

  @NonNull
  public final RecyclerView rvLikeVideo;

  public FragmentLikeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNoLikedVids, @NonNull RecyclerView rvLikeVideo) {
    this.rootView = rootView;
    this.layoutNoLikedVids = layoutNoLikedVids;
    this.rvLikeVideo = rvLikeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a given parent only supplies layout params, and the
   * returned view is the layout's own root, which is what bind needs. The view is added to parent
   * by hand only when attachToParent is true, so that case requires a non-null parent.
   */
  @NonNull
  public static FragmentLikeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_like_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutNoLikedVids;
      LinearLayout layoutNoLikedVids = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoLikedVids == null) {
        break missingId;
      }

      id = R.id.rvLikeVideo;
      RecyclerView rvLikeVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvLikeVideo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentLikeVideoBinding((ConstraintLayout) rootView, layoutNoLikedVids,
          rvLikeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
