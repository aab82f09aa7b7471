/*
 * Binds the fragment_block_content layout, giving typed access to a RecyclerView, a
 * SwipeRefreshLayout, an included toolbar and a TextView. inflate builds the view tree and passes
 * its root to bind. bind can also be called directly on a root inflated elsewhere. bind resolves
 * each child id in a fixed order, so an instance it returns has every field taken from that one
 * tree.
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

public final class FragmentBlockContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * This holds a nested binding for the included layout rather than a raw view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoBlock;

  public FragmentBlockContentBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root gets no parent layout params and stays detached until
    // the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout params, and attaching is done by
    // addView below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_block_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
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
      // This runs only after the toolbar view was found, and the nested bind resolves the
      // toolbar's children under that view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_no_block;
      TextView tvNoBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBlock == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentBlockContentBinding((ConstraintLayout) rootView, rvList, swipeLayout,
          binding_toolbar, tvNoBlock);
    }
    // This is reached only through a break, and id still holds the failed lookup. For example, a
    // missing rv_list gives a message ending in ":id/rv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
