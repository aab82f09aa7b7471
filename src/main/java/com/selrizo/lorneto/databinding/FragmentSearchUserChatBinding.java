/*
 * Holds direct references to the views of the fragment_search_user_chat layout so callers can
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind finds each required child by id, wraps the included empty-list view in its
 * own binding object, and only then calls the constructor. Callers that inflated the layout
 * themselves can call bind directly. If any required view is absent, bind throws instead of
 * returning a partly filled object, and the instance keeps no state beyond these final references.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.utils.SmartNestedScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSearchUserChatBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the root it receives to ConstraintLayout,
   * so the layout's root element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final TextView emptySearch;

  /**
   * Holds the binding built from the included empty-list view rather than the view itself.
   */
  @NonNull
  public final ComponentListEmptyBinding emptyView;

  @NonNull
  public final EditText etSearchConversation;

  @NonNull
  public final ConstraintLayout headToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchField;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final ConstraintLayout lineView;

  @NonNull
  public final SmartNestedScrollView nsvUser;

  @NonNull
  public final NestedScrollView nsvUserFollowing;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final RecyclerView rvUserFollowing;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvLabelFriendFollowing;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Only stores the given references and performs no lookups or checks of its own; bind is the
   * path that verifies each view exists before calling it.
   */
  public FragmentSearchUserChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clToolbar, @NonNull TextView emptySearch,
      @NonNull ComponentListEmptyBinding emptyView, @NonNull EditText etSearchConversation,
      @NonNull ConstraintLayout headToolbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchField, @NonNull LinearLayout lineSearch,
      @NonNull ConstraintLayout lineView, @NonNull SmartNestedScrollView nsvUser,
      @NonNull NestedScrollView nsvUserFollowing, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvUser, @NonNull RecyclerView rvUserFollowing,
      @NonNull ShimmerFrameLayout shimmerSearch, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvLabelFriendFollowing, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clMain = clMain;
    this.clToolbar = clToolbar;
    this.emptySearch = emptySearch;
    this.emptyView = emptyView;
    this.etSearchConversation = etSearchConversation;
    this.headToolbar = headToolbar;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.ivSearchField = ivSearchField;
    this.lineSearch = lineSearch;
    this.lineView = lineView;
    this.nsvUser = nsvUser;
    this.nsvUserFollowing = nsvUserFollowing;
    this.progressBar = progressBar;
    this.rvUser = rvUser;
    this.rvUserFollowing = rvUserFollowing;
    this.shimmerSearch = shimmerSearch;
    this.swipeLayout = swipeLayout;
    this.tvLabelFriendFollowing = tvLabelFriendFollowing;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  /**
   * Returns the same root that was passed to bind, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout attributes are not applied until the view is added somewhere later.
   */
  @NonNull
  public static FragmentSearchUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root can get layout params from it, but always passes false for
    // attaching; with true the inflater would return the parent instead of the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.fragment_search_user_chat, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before searching, so when a later check breaks out, id names
      // exactly the view that was missing; because views are checked in this fixed order, only the
      // first missing one is reported when several are absent.
      id = R.Id.appbar_layout;
      // findChildViewById searches the descendants of rootView, so views nested inside the inner
      // containers are found too.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.Id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.Id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.Id.empty_search;
      TextView emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.Id.empty_view;
      // Looked up as a plain View and then passed to ComponentListEmptyBinding.bind, which builds
      // the nested binding stored in the emptyView field.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception it throws
      // surfaces before the views below are checked.
      ComponentListEmptyBinding binding_emptyView = ComponentListEmptyBinding.bind(emptyView);

      id = R.Id.et_search_conversation;
      EditText etSearchConversation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchConversation == null) {
        break missingId;
      }

      id = R.Id.head_toolbar;
      ConstraintLayout headToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headToolbar == null) {
        break missingId;
      }

      // Example: if appbar_layout through head_toolbar are all found but iv_back is not, id holds
      // R.Id.iv_back when the block exits, and the exception names iv_back's resource.
      id = R.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.Id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.Id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.Id.iv_search_field;
      ImageView ivSearchField = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchField == null) {
        break missingId;
      }

      id = R.Id.line_search;
      LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
      if (lineSearch == null) {
        break missingId;
      }

      id = R.Id.line_view;
      ConstraintLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.Id.nsv_user;
      SmartNestedScrollView nsvUser = ViewBindings.findChildViewById(rootView, id);
      if (nsvUser == null) {
        break missingId;
      }

      id = R.Id.nsv_user_following;
      NestedScrollView nsvUserFollowing = ViewBindings.findChildViewById(rootView, id);
      if (nsvUserFollowing == null) {
        break missingId;
      }

      id = R.Id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.Id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.Id.rv_user_following;
      RecyclerView rvUserFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rvUserFollowing == null) {
        break missingId;
      }

      id = R.Id.shimmer_search;
      ShimmerFrameLayout shimmerSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearch == null) {
        break missingId;
      }

      id = R.Id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.Id.tv_label_friend_following;
      TextView tvLabelFriendFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFriendFollowing == null) {
        break missingId;
      }

      id = R.Id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast is the last check, and a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentSearchUserChatBinding((ConstraintLayout) rootView, appbarLayout, clMain,
          clToolbar, emptySearch, binding_emptyView, etSearchConversation, headToolbar, ivBack,
          ivClearSearch, ivSearch, ivSearchField, lineSearch, lineView, nsvUser, nsvUserFollowing,
          progressBar, rvUser, rvUserFollowing, shimmerSearch, swipeLayout, tvLabelFriendFollowing,
          tvTitleToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so bind never hands back a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
