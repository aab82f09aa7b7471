/*
 * Binds the activity_self_number layout, exposing its RecyclerView, the SwipyRefreshLayout named
 * as its holder and a divider view as final fields next to the RelativeLayout root. inflate
 * creates the layout and passes it to bind. bind looks up the three child ids in order and throws
 * a NullPointerException naming the first one that is absent, so a returned instance has all
 * fields set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivitySelfNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView selfNumberRecycler;

  @NonNull
  public final SwipyRefreshLayout selfNumberRecyclerHolder;

  @NonNull
  public final View vDivider;

  public ActivitySelfNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView selfNumberRecycler,
      @NonNull SwipyRefreshLayout selfNumberRecyclerHolder, @NonNull View vDivider) {
    this.rootView = rootView;
    this.selfNumberRecycler = selfNumberRecycler;
    this.selfNumberRecyclerHolder = selfNumberRecyclerHolder;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_self_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still holding
    // the id that was not found. For example, if only the divider is absent, the first two lookups
    // succeed and the message names v_divider.
    missingId: {
      id = R.id.self_number_recycler;
      RecyclerView selfNumberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selfNumberRecycler == null) {
        break missingId;
      }

      id = R.id.self_number_recycler_holder;
      SwipyRefreshLayout selfNumberRecyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (selfNumberRecyclerHolder == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new ActivitySelfNumberBinding((RelativeLayout) rootView, selfNumberRecycler,
          selfNumberRecyclerHolder, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
