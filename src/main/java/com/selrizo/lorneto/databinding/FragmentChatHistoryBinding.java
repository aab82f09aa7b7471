/*
 * Gives typed access to the views of the chat-history layout. The static inflate methods inflate
 * the layout and hand its root to bind, and bind can also be called directly on a tree that is
 * already inflated. bind looks up eight child views by ID in a fixed order and passes them, with
 * the root, to the constructor. Construction fails with an exception naming the first ID that was
 * not found.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentChatHistoryBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts it to CoordinatorLayout, so the layout's top element has to
   * be one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablChatHistory;

  @NonNull
  public final FloatingActionButton iconBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChatTitleUserName;

  public FragmentChatHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablChatHistory, @NonNull FloatingActionButton iconBottom,
      @NonNull ImageView ivBack, @NonNull ImageView ivVerified, @NonNull RecyclerView rvChat,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvChatTitleUserName) {
    this.rootView = rootView;
    this.ablChatHistory = ablChatHistory;
    this.iconBottom = iconBottom;
    this.ivBack = ivBack;
    this.ivVerified = ivVerified;
    this.rvChat = rvChat;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvChatTitleUserName = tvChatTitleUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than the parent, which bind
    // needs. Attaching is left to addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // Stays set to the last ID tried, so the exception reports the lookup that failed.
    int id;
    // The first null lookup breaks out of this block and the constructor never runs. For example,
    // if iv_back and toolbar are both missing, the message names iv_back, because it is checked
    // earlier.
    missingId: {
      id = R.id.abl_chat_history;
      // Searches the views below the root, not the root itself, and yields null when no view
      // carries the ID.
      AppBarLayout ablChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (ablChatHistory == null) {
        break missingId;
      }

      id = R.id.icon_bottom;
      FloatingActionButton iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_chat_title_user_name;
      TextView tvChatTitleUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitleUserName == null) {
        break missingId;
      }

      // Reached only when all eight views are found. The cast throws ClassCastException unless the
      // root is a CoordinatorLayout.
      return new FragmentChatHistoryBinding((CoordinatorLayout) rootView, ablChatHistory,
          iconBottom, ivBack, ivVerified, rvChat, swipeLayout, toolbar, tvChatTitleUserName);
    }
    // Resolves the numeric ID to its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
