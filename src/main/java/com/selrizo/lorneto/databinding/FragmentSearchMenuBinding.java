/*
 * Binds the search-menu layout, a ConstraintLayout with six required children including a
 * RecyclerView, a SwipeRefreshLayout, a shimmer placeholder and an empty-state text. inflate
 * builds the tree and passes its root to bind. bind checks each id in field order and throws with
 * the resource name of the first missing one. The constructor only stores what bind found.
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

public final class FragmentSearchMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptySearch;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final ConstraintLayout lytFloating;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ShimmerFrameLayout shimmerMenu;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Stores the given references without checking them; bind finds every view first, so going
   * through bind keeps the non-null annotations true.
   */
  public FragmentSearchMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptySearch, @NonNull LinearLayout lineView,
      @NonNull ConstraintLayout lytFloating, @NonNull RecyclerView rvMenu,
      @NonNull ShimmerFrameLayout shimmerMenu, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptySearch = emptySearch;
    this.lineView = lineView;
    this.lytFloating = lytFloating;
    this.rvMenu = rvMenu;
    this.shimmerMenu = shimmerMenu;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; it is attached by hand below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor, and id still holds the
    // id that was not found.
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

      id = R.id.lyt_floating;
      ConstraintLayout lytFloating = ViewBindings.findChildViewById(rootView, id);
      if (lytFloating == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.shimmer_menu;
      // The generic lookup casts without a check, so an id on a view that is not a
      // ShimmerFrameLayout throws ClassCastException here instead of counting as missing.
      ShimmerFrameLayout shimmerMenu = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenu == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentSearchMenuBinding((ConstraintLayout) rootView, emptySearch, lineView,
          lytFloating, rvMenu, shimmerMenu, swipeLayout);
    }
    // For example, if every view before swipe_layout is found but swipe_layout is not, id holds
    // R.id.swipe_layout and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
