/*
 * Keeps references to the five required child views of the fragment_search_video layout and to its
 * ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind.
 * bind looks the children up by id in a fixed order and either constructs the binding or throws,
 * naming the first id it could not find. Callers that already have the inflated root can call bind
 * directly.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSearchVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final ShimmerFrameLayout shimmerVideo;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FragmentSearchVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptySearch, @NonNull LinearLayout lineView, @NonNull RecyclerView rvVideo,
      @NonNull ShimmerFrameLayout shimmerVideo, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptySearch = emptySearch;
    this.lineView = lineView;
    this.rvVideo = rvVideo;
    this.shimmerVideo = shimmerVideo;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root; parent only
    // supplies layout params, and attaching when asked requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If empty_search and line_view are found but rv_video is not, id still holds R.Id.rv_video
      // at the break, so that is the name reported.
      id = R.Id.empty_search;
      TextView emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.Id.line_view;
      LinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.Id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.Id.shimmer_video;
      ShimmerFrameLayout shimmerVideo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideo == null) {
        break missingId;
      }

      id = R.Id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast is valid only when the layout's root element is a ConstraintLayout; any other
      // root type fails here with ClassCastException.
      return new FragmentSearchVideoBinding((ConstraintLayout) rootView, emptySearch, lineView,
          rvVideo, shimmerVideo, swipeLayout);
    }
    // Converts the id to its full resource name for the message; an id unknown to these resources
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
