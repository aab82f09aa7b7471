/*
 * Gives typed access to the views of the fragment_semurah_resto layout. These include a toolbar, a
 * filter button, a RecyclerView, a SwipeRefreshLayout, a shimmer placeholder, three empty-state
 * containers with their icons and texts, and cart containers with count and price texts. inflate
 * creates the tree and passes its root to bind. bind resolves twenty-four required children in a
 * fixed order, wraps the toolbar view in a ToolbarMenuFoodBinding, and hands them all to the
 * constructor. A missing child stops binding with a NullPointerException naming the first id not
 * found, so no partly filled binding is returned.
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

public final class FragmentSemurahRestoBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout. getRoot returns it, and it is what a
   * fragment would hand back as its content view.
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

  /**
   * A ConstraintLayout Guideline only serves as a positioning reference and draws nothing. bind
   * still treats it as required, so removing it from the layout breaks binding.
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
   * Nested binding built from the toolbar view. The toolbar's children are reached through it, for
   * example toolbar.someChild, and are not reached as fields here.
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
   * Bound from R.id.view as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewEmpty;

  public FragmentSemurahRestoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFilter, @NonNull ConstraintLayout emptyView,
      @NonNull ConstraintLayout emptyViewFilter, @NonNull ConstraintLayout emptyViewSearch,
      @NonNull Guideline guide1, @NonNull ImageView iconEmpty, @NonNull ImageView iconEmptyFilter,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSemurahRestoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root's XML layout params are then not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSemurahRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_semurah_resto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSemurahRestoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails it still holds the id of that
    // view for the error message.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw. That is the
    // only path out other than a fully built binding.
    missingId: {
      // Lookups follow the order of the fields. If both lyt_cart and tv_count_price are missing,
      // the error names lyt_cart, and every view checked before it was found.
      id = R.id.btn_filter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_filter;
      ConstraintLayout emptyViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewFilter == null) {
        break missingId;
      }

      id = R.id.empty_view_search;
      ConstraintLayout emptyViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSearch == null) {
        break missingId;
      }

      id = R.id.guide1;
      // findChildViewById is generic, so the declared type drives a cast at this assignment. If
      // the id belonged to a view of another type, this would throw ClassCastException instead of
      // returning null.
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.icon_empty_filter;
      ImageView iconEmptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconEmptyFilter == null) {
        break missingId;
      }

      id = R.id.icon_empty_search;
      ImageView iconEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (iconEmptySearch == null) {
        break missingId;
      }

      id = R.id.lyt1;
      ConstraintLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.id.lyt_cart;
      LinearLayout lytCart = ViewBindings.findChildViewById(rootView, id);
      if (lytCart == null) {
        break missingId;
      }

      id = R.id.lyt_floating_cart;
      ConstraintLayout lytFloatingCart = ViewBindings.findChildViewById(rootView, id);
      if (lytFloatingCart == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.lyt_info_empty_search;
      LinearLayout lytInfoEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoEmptySearch == null) {
        break missingId;
      }

      id = R.id.lyt_info_filter;
      LinearLayout lytInfoFilter = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoFilter == null) {
        break missingId;
      }

      id = R.id.lyt_shimmer;
      ShimmerFrameLayout lytShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmer == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first fetched as a plain View because its typed access comes from the
      // nested binding built just below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind performs its own lookups and can throw for a missing toolbar child before
      // tv_count_cart and the later views are checked.
      ToolbarMenuFoodBinding binding_toolbar = ToolbarMenuFoodBinding.bind(toolbar);

      id = R.id.tv_count_cart;
      TextView tvCountCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCart == null) {
        break missingId;
      }

      id = R.id.tv_count_price;
      TextView tvCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_empty;
      TextView tvSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two views of the same type here would compile and bind them to the wrong fields.
      return new FragmentSemurahRestoBinding((ConstraintLayout) rootView, btnFilter, emptyView,
          emptyViewFilter, emptyViewSearch, guide1, iconEmpty, iconEmptyFilter, iconEmptySearch,
          lyt1, lytCart, lytFloatingCart, lytInfo, lytInfoEmptySearch, lytInfoFilter, lytShimmer,
          rvMenu, swipeLayout, binding_toolbar, tvCountCart, tvCountPrice, tvSubtitleEmpty,
          tvTitleEmpty, view, viewEmpty);
    }
    // getResourceName gives the full name, for example com.lorneto.food:id/view_empty when
    // view_empty was the last lookup and failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so a
    // caller that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
