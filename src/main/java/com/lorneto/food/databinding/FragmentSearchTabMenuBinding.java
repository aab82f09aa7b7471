/*
 * Holds typed references to the views of the fragment_search_tab_menu layout, so callers reach
 * them as fields instead of repeated id lookups. Either inflate overload creates the view tree and
 * passes its root to bind. bind looks up six required children by id, wraps lyt_empty in its own
 * ComponentRestoMenuSearchEmptyBinding, and hands everything to the constructor. All fields are
 * final and set once, so one binding always describes one inflated tree. If any child is missing,
 * bind throws a NullPointerException naming the first id it could not find.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.food.R;

public final class FragmentSearchTabMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ComponentRestoMenuSearchEmptyBinding lytEmpty;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final View viewEmpty;

  public FragmentSearchTabMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ComponentRestoMenuSearchEmptyBinding lytEmpty,
      @NonNull RecyclerView rvMenu, @NonNull ShimmerFrameLayout shimmerSearch,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lytEmpty = lytEmpty;
    this.rvMenu = rvMenu;
    this.shimmerSearch = shimmerSearch;
    this.swipeLayout = swipeLayout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML have no container to be
    // resolved against, so use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so parent only supplies layout
    // params; the root is then added by hand. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTabMenuBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lyt_empty;
      View lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for a missing child of lyt_empty before
      // rv_menu is ever checked.
      ComponentRestoMenuSearchEmptyBinding binding_lytEmpty = ComponentRestoMenuSearchEmptyBinding.bind(lytEmpty);

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentSearchTabMenuBinding((ConstraintLayout) rootView, emptyView,
          binding_lytEmpty, rvMenu, shimmerSearch, swipeLayout, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
