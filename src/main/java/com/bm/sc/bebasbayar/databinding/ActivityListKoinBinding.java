/*
 * Binds the activity_list_koin layout, whose LinearLayout root holds a RecyclerView and a
 * SwipeRefreshLayout, into one object with final typed fields. Inflation goes through inflate,
 * which hands the new tree to bind. bind checks the RecyclerView first and the SwipeRefreshLayout
 * second, returning a binding only when both are found and otherwise throwing with the name of the
 * first one missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityListKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvListKoin;

  @NonNull
  public final SwipeRefreshLayout srListKoin;

  /**
   * Takes references as given; constructing directly skips the presence checks that bind performs.
   */
  public ActivityListKoinBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvListKoin,
      @NonNull SwipeRefreshLayout srListKoin) {
    this.root = root;
    this.rvListKoin = rvListKoin;
    this.srListKoin = srListKoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityListKoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the root itself with parent-derived
    // LayoutParams, and attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_list_koin, parent, false);
    // Parent must be non-null on this path, because it is dereferenced as soon as attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListKoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id; the returned view is cast to the declared type.
      id = R.ViewIds.rv_list_koin;
      RecyclerView rvListKoin = ViewBindings.findChildViewById(rootView, id);
      if (rvListKoin == null) {
        break missingId;
      }

      // Reached only after rv_list_koin was found, so a failure here always reports sr_list_koin.
      id = R.ViewIds.sr_list_koin;
      SwipeRefreshLayout srListKoin = ViewBindings.findChildViewById(rootView, id);
      if (srListKoin == null) {
        break missingId;
      }

      // Root is cast to LinearLayout; a different root type fails with ClassCastException.
      return new ActivityListKoinBinding((LinearLayout) rootView, rvListKoin, srListKoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
