/*
 * Binds the fragment_search_tab_resto layout the same way the menu tab binding does, with rv_resto
 * in place of rv_menu and no viewEmpty child. inflate creates the view tree and calls bind. bind
 * resolves five required children in a fixed order, wraps lyt_empty in a
 * ComponentRestoMenuSearchEmptyBinding, and builds a holder whose fields are final. A missing
 * child ends with a NullPointerException rather than a partly filled binding.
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

public final class FragmentSearchTabRestoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Nested binding over the lyt_empty view; its own bind checks that layout's children when this
   * binding is created.
   */
  @NonNull
  public final ComponentRestoMenuSearchEmptyBinding lytEmpty;

  @NonNull
  public final RecyclerView rvResto;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FragmentSearchTabRestoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ComponentRestoMenuSearchEmptyBinding lytEmpty,
      @NonNull RecyclerView rvResto, @NonNull ShimmerFrameLayout shimmerSearch,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lytEmpty = lytEmpty;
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
  public static FragmentSearchTabRestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTabRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root take layout params from parent
    // without joining it yet. Adding it by hand afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_tab_resto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTabRestoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skips construction and falls through to the
    // throw below. Lookups run in the order empty_view, lyt_empty, rv_resto, shimmer_search,
    // swipe_layout, so only the first missing view is reported.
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
      ComponentRestoMenuSearchEmptyBinding binding_lytEmpty = ComponentRestoMenuSearchEmptyBinding.bind(lytEmpty);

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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // every child lookup has succeeded.
      return new FragmentSearchTabRestoBinding((ConstraintLayout) rootView, emptyView,
          binding_lytEmpty, rvResto, shimmerSearch, swipeLayout);
    }
    // getResourceName turns the integer id into its full resource name, for example
    // com.lorneto.food:id/rv_resto when rv_resto was the missing view, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
