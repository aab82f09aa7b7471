/*
 * Binds the activity_paket_data layout, whose root is a SwipeRefreshLayout holding a RecyclerView.
 * inflate feeds the new tree into bind. bind needs only the rv_provider child and reuses the root
 * for the refresh field.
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

public final class ActivityPaketDataBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshProvider;

  /**
   * When built through bind, rootView and swipeRefreshProvider are the same object, so listeners
   * or refresh state set through one are seen through the other.
   */
  public ActivityPaketDataBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static ActivityPaketDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_paket_data, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityPaketDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_provider is the only lookup, so it is the only id the exception can ever name.
      id = R.ViewIds.rv_provider;
      RecyclerView rvProvider = ViewBindings.findChildViewById(rootView, id);
      if (rvProvider == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById skips the root
      // itself. A different root type makes this throw ClassCastException.
      SwipeRefreshLayout swipeRefreshProvider = (SwipeRefreshLayout) rootView;

      return new ActivityPaketDataBinding((SwipeRefreshLayout) rootView, rvProvider,
          swipeRefreshProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
