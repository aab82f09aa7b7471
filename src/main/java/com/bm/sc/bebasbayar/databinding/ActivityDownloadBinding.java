/*
 * Gives typed access to the views of the activity_download layout. Both inflate overloads build
 * the tree and pass its root to bind, which finds the four required children under that root and
 * hands them, with the root, to the constructor. bind can also be called on its own for a tree
 * inflated elsewhere. Every field is final and set once in the constructor, so an instance stays
 * tied to one inflated tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * View binding untuk layout activity_download.xml
 */
public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView downloadRecycler;

  @NonNull
  public final ImageButton downloadRefresh;

  @NonNull
  public final SwipeRefreshLayout downloadSwipeRefresh;

  @NonNull
  public final TextView downloadTitle;

  /**
   * Arguments are stored as given, with no checks; bind is the path that ensures none of them is
   * null.
   */
  public ActivityDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView downloadRecycler, @NonNull ImageButton downloadRefresh,
      @NonNull SwipeRefreshLayout downloadSwipeRefresh, @NonNull TextView downloadTitle) {
    this.rootView = rootView;
    this.downloadRecycler = downloadRecycler;
    this.downloadRefresh = downloadRefresh;
    this.downloadSwipeRefresh = downloadSwipeRefresh;
    this.downloadTitle = downloadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Passing false stops
    // LayoutInflater from attaching the view and returning the parent, so bind always gets the
    // layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.ViewIds.download_recycler;
      RecyclerView downloadRecycler = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.download_refresh;
      ImageButton downloadRefresh = ViewBindings.findChildViewById(rootView, id);
      if (downloadRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.download_swipe_refresh;
      SwipeRefreshLayout downloadSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (downloadSwipeRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException even when all four children were found.
      return new ActivityDownloadBinding((LinearLayout) rootView, downloadRecycler, downloadRefresh,
          downloadSwipeRefresh, downloadTitle);
    }
    // Reached only through the break, when id still holds the ID of the failed lookup;
    // getResourceName turns it into a "package:id/entry" name, e.g. one ending in
    // id/download_title if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
