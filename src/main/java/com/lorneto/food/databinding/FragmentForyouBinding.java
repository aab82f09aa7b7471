/*
 * Gives typed access to the views of the fragment_foryou layout, so callers read fields instead of
 * looking views up by id. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child in a fixed order, turns the included toolbar into its own
 * ToolbarMenuFoodBinding, and creates an instance only when every lookup succeeds. The first id
 * with no view ends the lookups with a NullPointerException naming that resource. Every field is
 * final and set once by the constructor, and getRoot returns the FrameLayout at the top of the
 * tree.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;
import com.lorneto.food.R.ViewIds;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; beyond finding and
 * holding views the class has no behavior.
 */
public final class FragmentForyouBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout only after all child lookups pass, so binding a
   * tree whose top is another class gets through every lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout emptyViewFilter;

  @NonNull
  public final ConstraintLayout emptyViewSearch;

  /**
   * A Guideline only positions other views, yet bind treats it like any other child: if it is
   * absent, binding fails.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ImageView iconEmptyFilter;

  @NonNull
  public final ImageView iconEmptySearch;

  @NonNull
  public final ConstraintLayout lyt1;

  @NonNull
  public final LinearLayout lytCart;

  @NonNull
  public final ConstraintLayout lytFloatingCart;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final LinearLayout lytInfoEmptySearch;

  @NonNull
  public final LinearLayout lytInfoFilter;

  @NonNull
  public final ShimmerFrameLayout lytShimmer;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Holds the nested binding of the included toolbar rather than a raw view; bind builds it from
   * the view with id toolbar.
   */
  @NonNull
  public final ToolbarMenuFoodBinding toolbar;

  @NonNull
  public final TextView tvCountCart;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvSubtitleEmpty;

  @NonNull
  public final TextView tvTitleEmpty;

  /**
   * This field and viewEmpty are typed as plain View, so bind does no cast for them and accepts
   * any view class under those ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewEmpty;

  public FragmentForyouBinding(@NonNull final FrameLayout root,
      @NonNull final MaterialButton btnFilter, @NonNull final ConstraintLayout emptyView,
      @NonNull final ConstraintLayout emptyViewFilter,
      @NonNull final ConstraintLayout emptyViewSearch, @NonNull final Guideline guide1,
      @NonNull final ImageView iconEmpty, @NonNull final ImageView iconEmptyFilter,
      @NonNull final ImageView iconEmptySearch, @NonNull final ConstraintLayout lyt1,
      @NonNull final LinearLayout lytCart, @NonNull final ConstraintLayout lytFloatingCart,
      @NonNull final LinearLayout lytInfo, @NonNull final LinearLayout lytInfoEmptySearch,
      @NonNull final LinearLayout lytInfoFilter, @NonNull final ShimmerFrameLayout lytShimmer,
      @NonNull final RecyclerView rvMenu, @NonNull final SwipeRefreshLayout swipeLayout,
      @NonNull final ToolbarMenuFoodBinding toolbar, @NonNull final TextView tvCountCart,
      @NonNull final TextView tvCountPrice, @NonNull final TextView tvSubtitleEmpty,
      @NonNull final TextView tvTitleEmpty, @NonNull final View view,
      @NonNull final View viewEmpty) {
    this.root = root;
    this.btnFilter = btnFilter;
    this.emptyView = emptyView;
    this.emptyViewFilter = emptyViewFilter;
    this.emptyViewSearch = emptyViewSearch;
    this.guide1 = guide1;
    this.iconEmpty = iconEmpty;
    this.iconEmptyFilter = iconEmptyFilter;
    this.iconEmptySearch = iconEmptySearch;
    this.lyt1 = lyt1;
    this.lytCart = lytCart;
    this.lytFloatingCart = lytFloatingCart;
    this.lytInfo = lytInfo;
    this.lytInfoEmptySearch = lytInfoEmptySearch;
    this.lytInfoFilter = lytInfoFilter;
    this.lytShimmer = lytShimmer;
    this.rvMenu = rvMenu;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvCountCart = tvCountCart;
    this.tvCountPrice = tvCountPrice;
    this.tvSubtitleEmpty = tvSubtitleEmpty;
    this.tvTitleEmpty = tvTitleEmpty;
    this.view = view;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns FrameLayout instead of the interface's View, so callers can use frame methods without
   * a cast.
   */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent. Under the LayoutInflater contract, the layout_ attributes of the
   * layout's top element then have no parent to be resolved against, so use the three-argument
   * form when a container exists.
   */
  @NonNull
  public static FragmentForyouBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create matching layout params, but the inflater is told
   * not to attach. Attaching happens below only when attachToParent is true, so in that case
   * parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentForyouBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_foryou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, not rootView itself. Each cast assumes
   * the class the layout declares; a view of another type under the same id ends in
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public static FragmentForyouBinding bind(@NonNull final View rootView) {
    // Kept outside the block and reassigned before each lookup, so after a break it still holds
    // the id that was not found.
    int id;
    // A break from any failed check jumps straight to the throw after the block. Because the block
    // ends in a return, a break is the only way control leaves it.
    missingId: {
      id = ViewIds.btn_filter;
      final MaterialButton btnFilter = (MaterialButton) ViewBindings.findChildViewById(rootView, id);

      if (btnFilter == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      final ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.empty_view_filter;
      final ConstraintLayout emptyViewFilter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      if (emptyViewFilter == null) {
        break missingId;
      }

      id = ViewIds.empty_view_search;
      final ConstraintLayout emptyViewSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      if (emptyViewSearch == null) {
        break missingId;
      }

      id = ViewIds.guide1;
      final Guideline guide1 = (Guideline) ViewBindings.findChildViewById(rootView, id);

      if (guide1 == null) {
        break missingId;
      }

      id = ViewIds.icon_empty;
      final ImageView iconEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);

      if (iconEmpty == null) {
        break missingId;
      }

      id = ViewIds.icon_empty_filter;
      final ImageView iconEmptyFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);

      if (iconEmptyFilter == null) {
        break missingId;
      }

      id = ViewIds.icon_empty_search;
      final ImageView iconEmptySearch = (ImageView) ViewBindings.findChildViewById(rootView, id);

      if (iconEmptySearch == null) {
        break missingId;
      }

      id = ViewIds.lyt1;
      final ConstraintLayout lyt1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      if (lyt1 == null) {
        break missingId;
      }

      id = ViewIds.lyt_cart;
      final LinearLayout lytCart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      if (lytCart == null) {
        break missingId;
      }

      id = ViewIds.lyt_floating_cart;
      final ConstraintLayout lytFloatingCart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      if (lytFloatingCart == null) {
        break missingId;
      }

      id = ViewIds.lyt_info;
      final LinearLayout lytInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      if (lytInfo == null) {
        break missingId;
      }

      id = ViewIds.lyt_info_empty_search;
      final LinearLayout lytInfoEmptySearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      if (lytInfoEmptySearch == null) {
        break missingId;
      }

      id = ViewIds.lyt_info_filter;
      final LinearLayout lytInfoFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      if (lytInfoFilter == null) {
        break missingId;
      }

      id = ViewIds.lyt_shimmer;
      final ShimmerFrameLayout lytShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);

      if (lytShimmer == null) {
        break missingId;
      }

      id = ViewIds.rv_menu;
      final RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

      if (rvMenu == null) {
        break missingId;
      }

      id = ViewIds.swipe_layout;
      final SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);

      if (swipeLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Taken as a plain View because it is the top of an included layout; that layout's children
      // are bound by ToolbarMenuFoodBinding.bind.
      final View toolbar = ViewBindings.findChildViewById(rootView, id);

      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the toolbar binding is built even when a later id is
      // then found missing.
      final ToolbarMenuFoodBinding binding_toolbar = ToolbarMenuFoodBinding.bind(toolbar);

      id = ViewIds.tv_count_cart;
      final TextView tvCountCart = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (tvCountCart == null) {
        break missingId;
      }

      id = ViewIds.tv_count_price;
      final TextView tvCountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (tvCountPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle_empty;
      final TextView tvSubtitleEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (tvSubtitleEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_title_empty;
      final TextView tvTitleEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = ViewIds.view;
      final View view = ViewBindings.findChildViewById(rootView, id);

      if (view == null) {
        break missingId;
      }

      id = ViewIds.view_empty;
      final View viewEmpty = ViewBindings.findChildViewById(rootView, id);

      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The order of the checks decides which
      // id is reported: if btn_filter and rv_menu are both absent, the message names btn_filter.
      return new FragmentForyouBinding((FrameLayout) rootView, btnFilter, emptyView, emptyViewFilter,
          emptyViewSearch, guide1, iconEmpty, iconEmptyFilter, iconEmptySearch, lyt1, lytCart,
          lytFloatingCart, lytInfo, lytInfoEmptySearch, lytInfoFilter, lytShimmer, rvMenu,
          swipeLayout, binding_toolbar, tvCountCart, tvCountPrice, tvSubtitleEmpty, tvTitleEmpty,
          view, viewEmpty);
    }
    // getResourceName turns the numeric id into a package:type/entry name, giving for example
    // "Missing required view with ID: com.lorneto.food:id/btn_filter".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
