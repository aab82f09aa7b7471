/*
 * Maps the views of the fragment_nearby layout to typed fields so callers can reach them without
 * doing their own lookups. A caller either inflates the layout through inflate, which passes the
 * new tree to bind, or hands an already inflated tree straight to bind. bind looks up each
 * required view by id in a fixed order and stops at the first one it cannot find, throwing at that
 * point. When every view is found, it builds one instance that holds every reference. The toolbar
 * is held as its own nested binding, built from the view found under the toolbar id, and getRoot
 * returns the coordinator layout at the top of the tree.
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

/**
 * Holds the views of one inflated copy of the layout. Every field is final and set only in the
 * constructor, so inflating again yields a separate instance with its own views.
 */
public final class FragmentNearbyBinding implements ViewBinding {

    /**
     * Top of the tree; bind fills it by casting the view it was given, so it is the same object
     * the caller passed in or that inflate produced.
     */
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnFilter;

    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final ConstraintLayout emptyViewFilter;

    @NonNull
    public final ConstraintLayout emptyViewSearch;

    /**
     * A Guideline is a ConstraintLayout helper that positions its siblings and draws nothing, yet
     * it is looked up and kept like any other view.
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
     * Holds a nested binding rather than a view; bind builds it by passing the view found under
     * the toolbar id to ToolbarMenuFoodBinding.bind.
     */
    @NonNull
    public final ToolbarMenuFoodBinding toolbar;

    @NonNull
    public final TextView tvCountCart;

    @NonNull
    public final TextView tvCountPrice;

    /**
     * Typed only as View, as is viewEmpty below, so only the base View API is available here
     * without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View viewEmpty;

    /**
     * Stores each reference as given and does no lookups or checks of its own; bind is the path
     * that finds and null-checks every view before calling here.
     */
    public FragmentNearbyBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnFilter, @NonNull ConstraintLayout emptyView,
            @NonNull ConstraintLayout emptyViewFilter, @NonNull ConstraintLayout emptyViewSearch,
            @NonNull Guideline guide1, @NonNull ImageView iconEmpty,
            @NonNull ImageView iconEmptyFilter, @NonNull ImageView iconEmptySearch,
            @NonNull ConstraintLayout lyt1, @NonNull LinearLayout lytCart,
            @NonNull ConstraintLayout lytFloatingCart, @NonNull LinearLayout lytInfo,
            @NonNull LinearLayout lytInfoEmptySearch, @NonNull LinearLayout lytInfoFilter,
            @NonNull ShimmerFrameLayout lytShimmer, @NonNull RecyclerView rvMenu,
            @NonNull SwipeRefreshLayout swipeLayout, @NonNull ToolbarMenuFoodBinding toolbar,
            @NonNull TextView tvCountCart, @NonNull TextView tvCountPrice, @NonNull View view,
            @NonNull View viewEmpty) {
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
        this.view = view;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the stored root, which is the object bind received; the covariant return type
        // lets callers use CoordinatorLayout methods without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes produce no layout params; the
        // caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and bind
        // needs that root. A non-null parent still supplies the layout params built from the
        // root's layout attributes.
        View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
        // Attaching by hand after inflation gives the same tree as attaching during inflation.
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree whose top view must be a CoordinatorLayout, because
     * the final step casts it. A tree of another type passes every lookup and then fails with
     * ClassCastException.
     */
    @NonNull
    public static FragmentNearbyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each successful lookup falls through to the return inside this block, while a failed one
        // breaks out to the throw below, so code after the block runs only on failure.
        missingId: {
            id = R.ViewIds.btn_filter;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; a view that has this id but a different class throws ClassCastException
            // here rather than yielding null.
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
            // Fetched as a plain View because only the nested binding is stored. The null check
            // comes first so that a missing toolbar is reported under its own id.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built right after the toolbar check and before the remaining lookups, so this step
            // runs even when a later view turns out to be missing.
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

            id = R.ViewIds.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.ViewIds.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // Reached only when every lookup found a view, so no constructor argument is null.
            // Several arguments share a type, so a swapped order would still compile and the wrong
            // view would be bound to a field.
            return new FragmentNearbyBinding((CoordinatorLayout) rootView, btnFilter, emptyView,
                    emptyViewFilter, emptyViewSearch, guide1, iconEmpty, iconEmptyFilter,
                    iconEmptySearch, lyt1, lytCart, lytFloatingCart, lytInfo, lytInfoEmptySearch,
                    lytInfoFilter, lytShimmer, rvMenu, swipeLayout, binding_toolbar, tvCountCart,
                    tvCountPrice, view, viewEmpty);
        }
        // id still holds the lookup that failed, so the message names that view's resource in
        // package:type/entry form, e.g. "com.lorneto.food:id/rv_menu".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is named, even if later ones are also
        // absent, because the block is left at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
