/*
 * Gives typed access to the views of the chat-list layout. Both inflate methods end in bind, which
 * looks up nine child views by ID in a fixed order. The empty_view entry is not stored as a plain
 * view: it is wrapped in a ComponentListEmptyBinding built from that subtree, so its inner views
 * are reached through emptyView. If any lookup fails, construction stops with an exception naming
 * the first ID that is missing.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout, so the layout's root element must be
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built in bind from the view found under empty_view.
   */
  @NonNull
  public final ComponentListEmptyBinding emptyView;

  @NonNull
  public final EditText etSearchUser;

  @NonNull
  public final FloatingActionButton fabNewChat;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  public FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentListEmptyBinding emptyView, @NonNull EditText etSearchUser,
      @NonNull FloatingActionButton fabNewChat, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivSearch, @NonNull ShimmerFrameLayout layoutShimmer,
      @NonNull LinearLayout lineSearch, @NonNull RecyclerView rvChat,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearchUser = etSearchUser;
    this.fabNewChat = fabNewChat;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.layoutShimmer = layoutShimmer;
    this.lineSearch = lineSearch;
    this.rvChat = rvChat;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and returning the parent instead.
    // Attaching is done by addView below, so bind is handed the layout root.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so that after a break the exception can name the view
    // that is missing.
    int id;
    // Any null result breaks out of this block and skips the constructor. Only the first missing
    // view is reported. For example, if et_search_user and rv_chat are both absent, the message
    // names et_search_user, because it is checked first.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only once emptyView has been found to be non-null. The nested binding is created
      // before the remaining outer lookups run.
      ComponentListEmptyBinding binding_emptyView = ComponentListEmptyBinding.bind(emptyView);

      id = R.id.et_search_user;
      EditText etSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUser == null) {
        break missingId;
      }

      id = R.id.fab_new_chat;
      FloatingActionButton fabNewChat = ViewBindings.findChildViewById(rootView, id);
      if (fabNewChat == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.line_search;
      LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentChatBinding((ConstraintLayout) rootView, binding_emptyView, etSearchUser,
          fabNewChat, ivClearSearch, ivSearch, layoutShimmer, lineSearch, rvChat, swipeLayout);
    }
    // Converts the int ID into its resource name, such as package:id/entry, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
