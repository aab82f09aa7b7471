/*
 * Gives direct access to the six required child views of the fragment_search_resto layout, plus
 * its ConstraintLayout root. inflate creates the layout and passes its root to bind. bind resolves
 * each child by id in order, then either builds the instance or throws, naming the first absent
 * id. Fields are final and assigned once.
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

public final class FragmentSearchRestoBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final ConstraintLayout lytFloating;

  @NonNull
  public final RecyclerView rvResto;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FragmentSearchRestoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptySearch, @NonNull LinearLayout lineView,
      @NonNull ConstraintLayout lytFloating, @NonNull RecyclerView rvResto,
      @NonNull ShimmerFrameLayout shimmerSearch, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptySearch = emptySearch;
    this.lineView = lineView;
    this.lytFloating = lytFloating;
    this.rvResto = rvResto;
    this.shimmerSearch = shimmerSearch;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive the root's layout
    // params, while the addView branch below decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_search_resto, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup leaves the labeled block through break, carrying its id to the error path.
   * Success returns from inside the block, so code after the block runs only on failure.
   */
  @NonNull
  public static FragmentSearchRestoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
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

      // Example: with empty_search and line_view present but lyt_floating absent, id is
      // R.id.lyt_floating when the break fires, and rv_resto and the later ids are never checked.
      id = R.id.lyt_floating;
      ConstraintLayout lytFloating = ViewBindings.findChildViewById(rootView, id);
      if (lytFloating == null) {
        break missingId;
      }

      id = R.id.rv_resto;
      RecyclerView rvResto = ViewBindings.findChildViewById(rootView, id);
      if (rvResto == null) {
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

      return new FragmentSearchRestoBinding((ConstraintLayout) rootView, emptySearch, lineView,
          lytFloating, rvResto, shimmerSearch, swipeLayout);
    }
    // Converts the id to its full resource name for the message; an id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
