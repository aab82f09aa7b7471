/*
 * Caches the five required child views of the fragment_search_user layout alongside its
 * ConstraintLayout root. inflate builds the layout and calls bind. bind looks each child up by id
 * in a fixed order and returns an instance only when all are found; otherwise it throws with the
 * name of the first absent id.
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

public final class FragmentSearchUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Assigns the views as given with no checks; only bind verifies that they were found.
   */
  public FragmentSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptySearch, @NonNull LinearLayout lineView, @NonNull RecyclerView rvUser,
      @NonNull ShimmerFrameLayout shimmerSearch, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptySearch = emptySearch;
    this.lineView = lineView;
    this.rvUser = rvUser;
    this.shimmerSearch = shimmerSearch;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only in the branch
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the error path, with id
    // set to the lookup that returned null.
    missingId: {
      id = R.id.empty_search;
      TextView emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.line_view;
      LinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Example: if rv_user is absent while empty_search and line_view exist, the exception names
      // rv_user, and shimmer_search and swipe_layout are never looked up.
      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.shimmer_search;
      ShimmerFrameLayout shimmerSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearch == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException for a root of another type.
      return new FragmentSearchUserBinding((ConstraintLayout) rootView, emptySearch, lineView,
          rvUser, shimmerSearch, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
