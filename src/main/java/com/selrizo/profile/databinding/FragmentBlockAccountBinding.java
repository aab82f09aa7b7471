/*
 * Holds references to the fragment_block_account layout: a RecyclerView, a SwipeRefreshLayout, a
 * TextView and an included toolbar under a ConstraintLayout root. inflate creates the tree and
 * forwards its root to bind. bind searches for each required child, wraps the include in a
 * ToolbarBinding and builds the object, or throws if any child cannot be found.
 */
package com.selrizo.profile.databinding;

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

import com.selrizo.profile.R;

public final class FragmentBlockAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoBlock;

  public FragmentBlockAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoBlock) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvNoBlock = tvNoBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself. attachToParent true
    // then adds it via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_block_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go rv_list, swipe_layout, toolbar, tv_no_block, each storing its ID in id first, so
    // the error after the block names the first one missing.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Unlike the other views, the include with ID toolbar is kept as a ToolbarBinding in the
      // field toolbar rather than as a View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_no_block;
      TextView tvNoBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBlock == null) {
        break missingId;
      }

      return new FragmentBlockAccountBinding((ConstraintLayout) rootView, rvList, swipeLayout,
          binding_toolbar, tvNoBlock);
    }
    // Only reached by break. For example, a tree lacking tv_no_block passes three checks, builds
    // the ToolbarBinding, then reports tv_no_block here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
