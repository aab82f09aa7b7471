/*
 * Wraps the inflated activity_list_deposit layout, whose root is a LinearLayout, and holds a typed
 * reference to the RecyclerView inside it so callers need no further view lookups. Both inflate
 * overloads end in bind, which searches the tree once and either builds the binding or throws an
 * exception naming the id it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Typed access to the one child this layout needs.
 */
public final class ActivityListDepositBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvPointMutation;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees both
   * are present.
   */
  public ActivityListDepositBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rvPointMutation) {
    this.root = root;
    this.rvPointMutation = rvPointMutation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityListDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build LayoutParams from the root's layout
    // attributes while still returning the root itself; addView then attaches only on request, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDepositBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw: a break skips the return, and id
    // still holds the id that was being searched.
    missingId: {
      id = R.ViewIds.rv_point_mutation;
      RecyclerView rvPointMutation = ViewBindings.findChildViewById(rootView, id);
      if (rvPointMutation == null) {
        break missingId;
      }

      return new ActivityListDepositBinding((LinearLayout) rootView, rvPointMutation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
