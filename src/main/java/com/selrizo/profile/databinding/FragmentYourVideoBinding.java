/*
 * Holds the views of the fragment_your_video layout: a ConstraintLayout root, a LinearLayout, a
 * RecyclerView and a TextView. The two inflate overloads create the tree and hand it to bind. bind
 * finds all three children by id or throws, so every field of a returned binding refers to a view
 * from the same tree.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentYourVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNoYourVids;

  @NonNull
  public final RecyclerView rvYourVideo;

  @NonNull
  public final TextView tvCreateVideo;

  public FragmentYourVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNoYourVids, @NonNull RecyclerView rvYourVideo,
      @NonNull TextView tvCreateVideo) {
    this.rootView = rootView;
    this.layoutNoYourVids = layoutNoYourVids;
    this.rvYourVideo = rvYourVideo;
    this.tvCreateVideo = tvCreateVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_your_video, parent, false);
    // Only a true flag touches parent, so a null parent is allowed as long as the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // These ids are camel-case resource names, for example R.id.rvYourVideo, and a lookup succeeds
    // only if the layout uses exactly the same name.
    missingId: {
      id = R.id.layoutNoYourVids;
      LinearLayout layoutNoYourVids = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoYourVids == null) {
        break missingId;
      }

      id = R.id.rvYourVideo;
      RecyclerView rvYourVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvYourVideo == null) {
        break missingId;
      }

      id = R.id.tvCreateVideo;
      TextView tvCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVideo == null) {
        break missingId;
      }

      // All three children are present at this point. The root is cast rather than checked, so a
      // non-ConstraintLayout root throws ClassCastException here.
      return new FragmentYourVideoBinding((ConstraintLayout) rootView, layoutNoYourVids,
          rvYourVideo, tvCreateVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
