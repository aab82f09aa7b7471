/*
 * Binds the fragment_list_provider layout, whose root is a SwipeRefreshLayout wrapping a
 * RecyclerView. bind looks up only the RecyclerView by id, and exposes the root both as rootView
 * and as swipeRefreshProvider. inflate creates the views and delegates to bind.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentListProviderBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvProvider;

  /**
   * This is the same object as rootView, so refresh state set through either field is shared.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshProvider;

  public FragmentListProviderBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvProvider, @NonNull SwipeRefreshLayout swipeRefreshProvider) {
    this.rootView = rootView;
    this.rvProvider = rvProvider;
    this.swipeRefreshProvider = swipeRefreshProvider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_provider, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_provider is the only id checked, so it is the only name that can appear in the error.
      id = R.ViewIds.rv_provider;
      RecyclerView rvProvider = ViewBindings.findChildViewById(rootView, id);
      if (rvProvider == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout swipeRefreshProvider = (SwipeRefreshLayout) rootView;

      // Both casts need the root to be a SwipeRefreshLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentListProviderBinding((SwipeRefreshLayout) rootView, rvProvider,
          swipeRefreshProvider);
    }
    // Reached only when rv_provider is absent below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
