/*
 * Gives typed access to the fragment_shop layout, a CoordinatorLayout root holding twenty named
 * views. These include the app bar, toolbar text, swipe-refresh and nested-scroll containers, two
 * RecyclerViews, a Lottie animation and an included shimmer layout. inflate creates the tree and
 * passes it to bind, which resolves every ID in a fixed order and builds the holder only when all
 * are found. The included layout is found first as a plain View and then passed to
 * ComponentShimmerHomeBinding.bind, so its own children are resolved by that class. The first ID
 * that fails to resolve is reported by name in a NullPointerException.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.databinding.ComponentShimmerHomeBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.shop.R;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root of the view tree to that type.
   */
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBars;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView info2;

  @NonNull
  public final ImageView ivBannerHeader;

  @NonNull
  public final ImageView lavLocation;

  @NonNull
  public final LottieAnimationView lavShop;

  /**
   * Holds a nested binding object rather than a View; views inside the included layout are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ComponentShimmerHomeBinding layoutShimmerHome;

  @NonNull
  public final LinearLayout lineContentLandingShop;

  @NonNull
  public final LinearLayout lineHistory;

  @NonNull
  public final LinearLayout lineIcon;

  @NonNull
  public final LinearLayout lineLocation;

  @NonNull
  public final ConstraintLayout lytAddress;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvBannerPromo;

  @NonNull
  public final RecyclerView rvHistoryMerchant;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSearchShop;

  @NonNull
  public final TextView tvTitleHistoryMerchant;

  /**
   * Takes all twenty-one references and stores them unchecked; bind builds the nested shimmer
   * binding before calling this, and a direct caller must do the same.
   */
  public FragmentShopBinding(CoordinatorLayout root, AppBarLayout appBars, ImageView iconBack,
      TextView info2, ImageView ivBannerHeader, ImageView lavLocation, LottieAnimationView lavShop,
      ComponentShimmerHomeBinding layoutShimmerHome, LinearLayout lineContentLandingShop,
      LinearLayout lineHistory, LinearLayout lineIcon, LinearLayout lineLocation,
      ConstraintLayout lytAddress, NestedScrollView nestedScroll, RecyclerView rvBannerPromo,
      RecyclerView rvHistoryMerchant, SwipeRefreshLayout swipeLayout, TextView titleToolbar,
      TextView tvLocation, TextView tvSearchShop, TextView tvTitleHistoryMerchant) {
    this.root = root;
    this.appBars = appBars;
    this.iconBack = iconBack;
    this.info2 = info2;
    this.ivBannerHeader = ivBannerHeader;
    this.lavLocation = lavLocation;
    this.lavShop = lavShop;
    this.layoutShimmerHome = layoutShimmerHome;
    this.lineContentLandingShop = lineContentLandingShop;
    this.lineHistory = lineHistory;
    this.lineIcon = lineIcon;
    this.lineLocation = lineLocation;
    this.lytAddress = lytAddress;
    this.nestedScroll = nestedScroll;
    this.rvBannerPromo = rvBannerPromo;
    this.rvHistoryMerchant = rvHistoryMerchant;
    this.swipeLayout = swipeLayout;
    this.titleToolbar = titleToolbar;
    this.tvLocation = tvLocation;
    this.tvSearchShop = tvSearchShop;
    this.tvTitleHistoryMerchant = tvTitleHistoryMerchant;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false; a true attachToParent leads to a manual addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run in declaration order; each break leaves id holding the ID that was not
    // found, and every lookup after it is skipped.
    missingId: {
      id = R.id.appBars;
      AppBarLayout appBars = ViewBindings.findChildViewById(rootView, id);
      if (appBars == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.iv_banner_header;
      ImageView ivBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerHeader == null) {
        break missingId;
      }

      id = R.id.lav_location;
      ImageView lavLocation = ViewBindings.findChildViewById(rootView, id);
      if (lavLocation == null) {
        break missingId;
      }

      id = R.id.lav_shop;
      LottieAnimationView lavShop = ViewBindings.findChildViewById(rootView, id);
      if (lavShop == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout; only its presence is
      // checked here.
      id = R.id.layout_shimmer_home;
      View layoutShimmerHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerHome == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the included layout lacks a view its own bind
      // needs, that failure comes from ComponentShimmerHomeBinding.bind and the later IDs here go
      // unchecked.
      ComponentShimmerHomeBinding binding_layoutShimmerHome = ComponentShimmerHomeBinding.bind(layoutShimmerHome);

      id = R.id.line_content_landing_shop;
      LinearLayout lineContentLandingShop = ViewBindings.findChildViewById(rootView, id);
      if (lineContentLandingShop == null) {
        break missingId;
      }

      id = R.id.line_history;
      LinearLayout lineHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineHistory == null) {
        break missingId;
      }

      id = R.id.line_icon;
      LinearLayout lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.line_location;
      LinearLayout lineLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineLocation == null) {
        break missingId;
      }

      id = R.id.lyt_address;
      ConstraintLayout lytAddress = ViewBindings.findChildViewById(rootView, id);
      if (lytAddress == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rv_banner_promo;
      RecyclerView rvBannerPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerPromo == null) {
        break missingId;
      }

      id = R.id.rv_history_merchant;
      RecyclerView rvHistoryMerchant = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryMerchant == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_search_shop;
      TextView tvSearchShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchShop == null) {
        break missingId;
      }

      id = R.id.tv_title_history_merchant;
      TextView tvTitleHistoryMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistoryMerchant == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast expects the CoordinatorLayout root
      // and throws ClassCastException for any other root type.
      return new FragmentShopBinding((CoordinatorLayout) rootView, appBars, iconBack, info2,
          ivBannerHeader, lavLocation, lavShop, binding_layoutShimmerHome, lineContentLandingShop,
          lineHistory, lineIcon, lineLocation, lytAddress, nestedScroll, rvBannerPromo,
          rvHistoryMerchant, swipeLayout, titleToolbar, tvLocation, tvSearchShop,
          tvTitleHistoryMerchant);
    }
    // For example, if swipe_layout is absent, id still holds its ID here and the message names
    // swipe_layout, even though title_toolbar and the views after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
