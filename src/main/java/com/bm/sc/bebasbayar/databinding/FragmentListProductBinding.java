/*
 * Binds the fragment_list_product layout, whose ConstraintLayout root is exposed twice: as
 * rootView and as frameLayout. bind then looks up four children in order: a RecyclerView, a
 * SwipeRefreshLayout and two text views. inflate creates the views and delegates to bind. The
 * first child not found aborts with a NullPointerException naming its resource.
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

/**
 * rootView and frameLayout are two fields for one object, so setting a property through either
 * changes the same view.
 */
public final class FragmentListProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvInfoEmpty;

  @NonNull
  public final TextView tvInfoHeader;

  public FragmentListProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull RecyclerView rvProduct,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvInfoEmpty,
      @NonNull TextView tvInfoHeader) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.rvProduct = rvProduct;
    this.swipeRefresh = swipeRefresh;
    this.tvInfoEmpty = tvInfoEmpty;
    this.tvInfoHeader = tvInfoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and its layout parameters are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_product, parent, false);
    // parent must be non-null here, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListProductBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below the given view, so the root's own id cannot be found
    // that way. The root therefore comes from a cast, which fails with ClassCastException if it is
    // not a ConstraintLayout.
    missingId: {
      // The root view itself is the frame layout.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      // The frameLayout step never writes id, so it can never be named in the error. Reporting
      // starts with rv_product.
      id = R.ViewIds.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // tv_info_empty is checked before tv_info_header. When both are absent, the message names
      // tv_info_empty.
      id = R.ViewIds.tv_info_empty;
      TextView tvInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_info_header;
      TextView tvInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHeader == null) {
        break missingId;
      }

      // rootView and frameLayout are passed the same reference after the same cast.
      return new FragmentListProductBinding((ConstraintLayout) rootView, frameLayout, rvProduct,
          swipeRefresh, tvInfoEmpty, tvInfoHeader);
    }
    // Reached only by a break, when id holds the first missing child id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
