/*
 * Binds the token list layout: inflate builds the fragment_token_list views and bind finds the
 * RecyclerView, the SwipeRefreshLayout and the empty-info TextView under the ConstraintLayout
 * root. Any missing id stops the lookup and raises a NullPointerException naming it, so a returned
 * binding has all three views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentTokenListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvToken;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvInfoEmpty;

  public FragmentTokenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvToken, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvInfoEmpty) {
    this.rootView = rootView;
    this.rvToken = rvToken;
    this.swipeRefresh = swipeRefresh;
    this.tvInfoEmpty = tvInfoEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, so root is the inflated layout
    // and not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenListBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to it; the order here decides which
    // name is reported when several are missing.
    missingId: {
      id = R.id.rv_token;
      RecyclerView rvToken = ViewBindings.findChildViewById(rootView, id);
      if (rvToken == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_info_empty;
      TextView tvInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEmpty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentTokenListBinding((ConstraintLayout) rootView, rvToken, swipeRefresh,
          tvInfoEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
