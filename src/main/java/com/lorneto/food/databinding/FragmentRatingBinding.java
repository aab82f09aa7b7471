/*
 * Holds direct, typed references to the views of the fragment_rating layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * methods, which pass the new root to bind, or call bind on a view that is already inflated. bind
 * looks up each required child by ID in a fixed order and wraps the toolbar child in its own
 * ToolbarMenuFoodBinding. It builds the instance only when every lookup succeeds; otherwise it
 * throws an exception naming the first ID it could not find. Every field is final, so the
 * references never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;

/**
 * Each field points at a view inside the tree under rootView. The constructor only assigns them
 * and makes no copies, so they stay valid exactly as long as that tree does.
 */
public final class FragmentRatingBinding implements ViewBinding {
  /**
   * The layout's top-level view. It must be a ConstraintLayout, because bind casts the bound root
   * to one.
   */
  @NonNull
  public final ConstraintLayout rootView;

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
   * This is a nested binding built from the view with ID toolbar, not a raw view, so that view's
   * children are reached through this object.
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

  @NonNull
  public final View view;

  @NonNull
  public final View viewEmpty;

  public FragmentRatingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFilter,
      @NonNull ConstraintLayout emptyView, @NonNull ConstraintLayout emptyViewFilter,
      @NonNull ConstraintLayout emptyViewSearch, @NonNull Guideline guide1,
      @NonNull ImageView iconEmpty, @NonNull ImageView iconEmptyFilter,
      @NonNull ImageView iconEmptySearch, @NonNull ConstraintLayout lyt1,
      @NonNull LinearLayout lytCart, @NonNull ConstraintLayout lytFloatingCart,
      @NonNull LinearLayout lytInfo, @NonNull LinearLayout lytInfoEmptySearch,
      @NonNull LinearLayout lytInfoFilter, @NonNull ShimmerFrameLayout lytShimmer,
      @NonNull RecyclerView rvMenu, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ToolbarMenuFoodBinding toolbar, @NonNull TextView tvCountCart,
      @NonNull TextView tvCountPrice, @NonNull TextView tvSubtitleEmpty,
      @NonNull TextView tvTitleEmpty, @NonNull View view, @NonNull View viewEmpty) {
    this.rootView = rootView;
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
   * Returns the stored root typed as ConstraintLayout instead of plain View, which ViewBinding's
   * covariant getRoot allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root, while the step below attaches it explicitly. When attachToParent is true, parent
    // must not be null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath the given root, so it works the same whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup just failed.
    int id;
    // Each step sets id first and then looks the view up; a null result breaks out of this block
    // to the error path below. For example, if empty_view is absent: btn_filter is found, id
    // becomes empty_view, the lookup returns null, and the break leaves id at empty_view for the
    // message.
    missingId: {
      id = R.ViewIds.btn_filter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.ViewIds.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.empty_view_filter;
      ConstraintLayout emptyViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewFilter == null) {
        break missingId;
      }

      id = R.ViewIds.empty_view_search;
      ConstraintLayout emptyViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSearch == null) {
        break missingId;
      }

      id = R.ViewIds.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.ViewIds.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.icon_empty_filter;
      ImageView iconEmptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconEmptyFilter == null) {
        break missingId;
      }

      id = R.ViewIds.icon_empty_search;
      ImageView iconEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (iconEmptySearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt1;
      ConstraintLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_cart;
      LinearLayout lytCart = ViewBindings.findChildViewById(rootView, id);
      if (lytCart == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_floating_cart;
      ConstraintLayout lytFloatingCart = ViewBindings.findChildViewById(rootView, id);
      if (lytFloatingCart == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_info_empty_search;
      LinearLayout lytInfoEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoEmptySearch == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_info_filter;
      LinearLayout lytInfoFilter = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoFilter == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_shimmer;
      ShimmerFrameLayout lytShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmer == null) {
        break missingId;
      }

      id = R.ViewIds.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // The toolbar is fetched as a plain View of any type and handed to
      // ToolbarMenuFoodBinding.bind, which builds the nested binding. That call comes before the
      // remaining lookups, so any exception it raises propagates before tv_count_cart and the
      // later IDs are checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMenuFoodBinding binding_toolbar = ToolbarMenuFoodBinding.bind(toolbar);

      id = R.ViewIds.tv_count_cart;
      TextView tvCountCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_count_price;
      TextView tvCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subtitle_empty;
      TextView tvSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_empty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.ViewIds.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new FragmentRatingBinding((ConstraintLayout) rootView, btnFilter, emptyView,
          emptyViewFilter, emptyViewSearch, guide1, iconEmpty, iconEmptyFilter, iconEmptySearch,
          lyt1, lytCart, lytFloatingCart, lytInfo, lytInfoEmptySearch, lytInfoFilter, lytShimmer,
          rvMenu, swipeLayout, binding_toolbar, tvCountCart, tvCountPrice, tvSubtitleEmpty,
          tvTitleEmpty, view, viewEmpty);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though nothing was dereferenced.
    // Only the first missing ID in lookup order is named, even if later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
