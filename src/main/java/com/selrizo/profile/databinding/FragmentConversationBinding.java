/*
 * Binds the fragment_conversation layout under a ConstraintLayout root: an AppBarLayout, two inner
 * ConstraintLayouts, an EditText, two ImageViews, a TextView, a SwipeRefreshLayout, a RecyclerView
 * and an included layout bound as ComponentListEmptyBinding. inflate builds the tree and passes
 * its root to bind. bind resolves ten ids in a fixed order, wrapping the included view in its own
 * binding, and returns an instance only if every id is found. Otherwise it throws naming the first
 * missing one.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * clToolbar and headToolbar are both ConstraintLayouts found by separate ids, and bind does not
   * check how they are nested relative to each other or to appbarLayout.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * This is a nested binding for an included layout, so its child views are reached through this
   * object rather than as fields here.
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
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitleToolbar;

  public FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clToolbar,
      @NonNull ComponentListEmptyBinding emptyView, @NonNull EditText etSearchConversation,
      @NonNull ConstraintLayout headToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvConversation, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clToolbar = clToolbar;
    this.emptyView = emptyView;
    this.etSearchConversation = etSearchConversation;
    this.headToolbar = headToolbar;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rvConversation = rvConversation;
    this.swipeRefresh = swipeRefresh;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only informs layout params. The addView below
    // is the single place the root joins parent, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView by id, so views inside appbarLayout are
      // found directly without first going through it.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so it is already done if a
      // later lookup such as iv_back fails.
      ComponentListEmptyBinding binding_emptyView = ComponentListEmptyBinding.bind(emptyView);

      id = R.id.et_search_conversation;
      EditText etSearchConversation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchConversation == null) {
        break missingId;
      }

      id = R.id.head_toolbar;
      ConstraintLayout headToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      // If both swipe_refresh and tv_title_toolbar are missing, the message names swipe_refresh,
      // since it is checked first.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout, and the constructor arguments
      // follow the field order, with the nested binding in place of the raw empty view.
      return new FragmentConversationBinding((ConstraintLayout) rootView, appbarLayout, clToolbar,
          binding_emptyView, etSearchConversation, headToolbar, ivBack, ivSearch, rvConversation,
          swipeRefresh, tvTitleToolbar);
    }
    // Only a break reaches this point, so id is the failed lookup. For example, a missing
    // et_search_conversation gives a message ending in ":id/et_search_conversation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
