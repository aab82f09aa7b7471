/*
 * Maps the fragment_jastip layout to typed fields whose top view is a CoordinatorLayout. Compared
 * with the for-you binding, it also requires an icon and a lytTop container, and it reads its
 * empty-state texts from tv_empty_title and tv_empty_subtitle. Inflation, with or without a
 * parent, always ends in bind. bind fetches each child by id in a fixed order, binds the included
 * toolbar through ToolbarMenuFoodBinding, and throws a NullPointerException for the first absent
 * id. Once constructed, the binding only exposes the views it was given through final fields.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;
import com.lorneto.food.R.ViewIds;

/**
 * Final and stateless apart from its view references; one instance belongs to one inflated tree.
 */
public final class FragmentJastipBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout. bind casts the incoming view to this class only after all lookups
   * succeed, so a differently typed top view gets through every lookup and then fails on the cast.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout emptyViewFilter;

  @NonNull
  public final ConstraintLayout emptyViewSearch;

  @NonNull
  public final Guideline guide1;

  /**
   * A required ImageView with no counterpart in the for-you binding; binding fails if it is
   * absent.
   */
  @NonNull
  public final ImageView icon;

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

  /**
   * Required container checked after lyt_shimmer and before rv_menu. A layout lacking it is
   * reported under lyt_top unless an earlier id is also missing.
   */
  @NonNull
  public final ConstraintLayout lytTop;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Nested binding, not a raw view; its fields come from the included toolbar layout found under
   * id toolbar.
   */
  @NonNull
  public final ToolbarMenuFoodBinding toolbar;

  @NonNull
  public final TextView tvCountCart;

  @NonNull
  public final TextView tvCountPrice;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * view and viewEmpty are plain View references, so bind performs no cast and any view class
   * under those ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewEmpty;

  public FragmentJastipBinding(@NonNull final CoordinatorLayout root,
      @NonNull final MaterialButton btnFilter, @NonNull final ConstraintLayout emptyView,
      @NonNull final ConstraintLayout emptyViewFilter,
      @NonNull final ConstraintLayout emptyViewSearch, @NonNull final Guideline guide1,
      @NonNull final ImageView icon, @NonNull final ImageView iconEmpty,
      @NonNull final ImageView iconEmptyFilter, @NonNull final ImageView iconEmptySearch,
      @NonNull final ConstraintLayout lyt1, @NonNull final LinearLayout lytCart,
      @NonNull final ConstraintLayout lytFloatingCart, @NonNull final LinearLayout lytInfo,
      @NonNull final LinearLayout lytInfoEmptySearch, @NonNull final LinearLayout lytInfoFilter,
      @NonNull final ShimmerFrameLayout lytShimmer, @NonNull final ConstraintLayout lytTop,
      @NonNull final RecyclerView rvMenu, @NonNull final SwipeRefreshLayout swipeLayout,
      @NonNull final ToolbarMenuFoodBinding toolbar, @NonNull final TextView tvCountCart,
      @NonNull final TextView tvCountPrice, @NonNull final TextView tvEmptySubtitle,
      @NonNull final TextView tvEmptyTitle, @NonNull final View view,
      @NonNull final View viewEmpty) {
    this.root = root;
    this.btnFilter = btnFilter;
    this.emptyView = emptyView;
    this.emptyViewFilter = emptyViewFilter;
    this.emptyViewSearch = emptyViewSearch;
    this.guide1 = guide1;
    this.icon = icon;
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
    this.lytTop = lytTop;
    this.rvMenu = rvMenu;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.tvCountCart = tvCountCart;
    this.tvCountPrice = tvCountPrice;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.view = view;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Overrides getRoot with the narrower CoordinatorLayout type so callers avoid a cast.
   */
  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent, so per LayoutInflater the layout_ attributes of the top element are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentJastipBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to generate layout params and is told not to attach;
   * attaching is done below by hand.
   */
  @NonNull
  public static FragmentJastipBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_jastip, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent with true here throws NullPointerException
      // from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through findChildViewById, which searches the children of rootView, not rootView
   * itself. A wrong-typed view under a listed id fails its cast with ClassCastException instead of
   * reaching the missing-view message.
   */
  @NonNull
  public static FragmentJastipBinding bind(@NonNull final View rootView) {
    // Updated before each lookup so that, once a break occurs, it names the view that was not
    // found.
    int id;
    // Each null check breaks out of this labeled block to the throw below; since the block ends
    // with a return, leaving it means a lookup failed.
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

      id = ViewIds.icon;
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);

      if (icon == null) {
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

      id = ViewIds.lyt_top;
      final ConstraintLayout lytTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      if (lytTop == null) {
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

      // Fetched as a plain View because it is the top of an included layout;
      // ToolbarMenuFoodBinding.bind then finds that layout's own children.
      id = ViewIds.toolbar;
      final View toolbar = ViewBindings.findChildViewById(rootView, id);

      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the later text and view lookups, so it exists even
      // when one of them fails.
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

      id = ViewIds.tv_empty_subtitle;
      final TextView tvEmptySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_title;
      final TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      final View view = ViewBindings.findChildViewById(rootView, id);

      if (view == null) {
        break missingId;
      }

      // The id is referenced as ViewIds.viewEmpty, written as it stands; renaming it in the layout
      // requires changing this line too.
      id = ViewIds.viewEmpty;
      final View viewEmpty = ViewBindings.findChildViewById(rootView, id);

      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. Their order sets which id is reported: with icon
      // and tv_empty_title both absent, the message names icon because it is checked first.
      return new FragmentJastipBinding((CoordinatorLayout) rootView, btnFilter, emptyView,
          emptyViewFilter, emptyViewSearch, guide1, icon, iconEmpty, iconEmptyFilter,
          iconEmptySearch, lyt1, lytCart, lytFloatingCart, lytInfo, lytInfoEmptySearch,
          lytInfoFilter, lytShimmer, lytTop, rvMenu, swipeLayout, binding_toolbar, tvCountCart,
          tvCountPrice, tvEmptySubtitle, tvEmptyTitle, view, viewEmpty);
    }
    // The id becomes a package:type/entry name for the message, for example "Missing required view
    // with ID: com.lorneto.food:id/lyt_top".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
