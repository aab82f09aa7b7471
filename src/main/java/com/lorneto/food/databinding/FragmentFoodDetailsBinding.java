/*
 * Gives typed access to the views of the fragment_food_details layout, whose top view must be a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and then hand the new view to
 * bind. bind looks up each required child by id and builds the binding only when all of them are
 * found; otherwise it throws with the resource name of the first id it could not find. Every view
 * reference is a final field, set once by the constructor, so a binding stays tied to the single
 * view tree it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.food.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds direct references to views so callers can skip repeated findViewById calls; a fresh view
 * tree, such as one inflated again after the old one is destroyed, needs a new binding from
 * inflate or bind.
 */
public final class FragmentFoodDetailsBinding implements ViewBinding {
    /**
     * When built by bind, this holds the same object as swipeLayout: the top view of the inflated
     * layout, returned by getRoot.
     */
    public final SwipeRefreshLayout root;

    @NonNull
    public final AppBarLayout appBars;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextInputEditText edtNote;

    @NonNull
    public final MaterialButton icMin;

    @NonNull
    public final MaterialButton icPlus;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView iconBookmark;

    @NonNull
    public final ImageView iconCart;

    @NonNull
    public final ImageView iconShare;

    @NonNull
    public final ImageView iconZoom;

    /**
     * Declared as a ViewPager2, so its content is supplied through an adapter of pages rather than
     * set directly as an image.
     */
    @NonNull
    public final ViewPager2 image;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final TextView info1;

    @NonNull
    public final TextView info1Dsb;

    @NonNull
    public final TextView info2;

    @NonNull
    public final TextView info2Dsb;

    @NonNull
    public final TextView info3;

    @NonNull
    public final LinearLayout lineAvailable;

    @NonNull
    public final ConstraintLayout lineBottom;

    @NonNull
    public final ConstraintLayout lineImage;

    @NonNull
    public final ConstraintLayout lineMerchant;

    @NonNull
    public final ConstraintLayout lineName;

    @NonNull
    public final LinearLayout linePrice;

    @NonNull
    public final ConstraintLayout lineQty;

    @NonNull
    public final ConstraintLayout lytName;

    @NonNull
    public final TextInputLayout lytNote;

    @NonNull
    public final ConstraintLayout lytTotal;

    @NonNull
    public final ConstraintLayout lytTotalDisable;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final TextView normalPrice;

    @NonNull
    public final TextView notifBadge;

    @NonNull
    public final TextView promoPrice;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final ShimmerFrameLayout sflVariant;

    /**
     * Taken from the root view itself rather than looked up among its children, so it is the same
     * instance as root.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvMenuFoodName;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOutofrange;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalDsb;

    @NonNull
    public final TextView tvUnavailable;

    @NonNull
    public final View vShadow;

    public FragmentFoodDetailsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull AppBarLayout appBars, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull TextInputEditText edtNote, @NonNull MaterialButton icMin,
            @NonNull MaterialButton icPlus, @NonNull ImageView icon1, @NonNull ImageView icon2,
            @NonNull ImageView iconBack, @NonNull ImageView iconBookmark,
            @NonNull ImageView iconCart, @NonNull ImageView iconShare, @NonNull ImageView iconZoom,
            @NonNull ViewPager2 image, @NonNull IndicatorView indicatorView, @NonNull TextView info1,
            @NonNull TextView info1Dsb, @NonNull TextView info2, @NonNull TextView info2Dsb,
            @NonNull TextView info3, @NonNull LinearLayout lineAvailable,
            @NonNull ConstraintLayout lineBottom, @NonNull ConstraintLayout lineImage,
            @NonNull ConstraintLayout lineMerchant, @NonNull ConstraintLayout lineName,
            @NonNull LinearLayout linePrice, @NonNull ConstraintLayout lineQty,
            @NonNull ConstraintLayout lytName, @NonNull TextInputLayout lytNote,
            @NonNull ConstraintLayout lytTotal, @NonNull ConstraintLayout lytTotalDisable,
            @NonNull NestedScrollView nestedScroll, @NonNull TextView normalPrice,
            @NonNull TextView notifBadge, @NonNull TextView promoPrice, @NonNull RecyclerView rvMenu,
            @NonNull ShimmerFrameLayout sflVariant, @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvDesc, @NonNull TextView tvMenuFoodName,
            @NonNull TextView tvMerchantName, @NonNull TextView tvName,
            @NonNull TextView tvOutofrange, @NonNull TextView tvQty, @NonNull TextView tvTotal,
            @NonNull TextView tvTotalDsb, @NonNull TextView tvUnavailable, @NonNull View vShadow) {
        // The constructor parameter is named rootView, but it is stored in the field named root.
        this.root = rootView;
        this.appBars = appBars;
        this.collapsingToolbar = collapsingToolbar;
        this.edtNote = edtNote;
        this.icMin = icMin;
        this.icPlus = icPlus;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.iconBack = iconBack;
        this.iconBookmark = iconBookmark;
        this.iconCart = iconCart;
        this.iconShare = iconShare;
        this.iconZoom = iconZoom;
        this.image = image;
        this.indicatorView = indicatorView;
        this.info1 = info1;
        this.info1Dsb = info1Dsb;
        this.info2 = info2;
        this.info2Dsb = info2Dsb;
        this.info3 = info3;
        this.lineAvailable = lineAvailable;
        this.lineBottom = lineBottom;
        this.lineImage = lineImage;
        this.lineMerchant = lineMerchant;
        this.lineName = lineName;
        this.linePrice = linePrice;
        this.lineQty = lineQty;
        this.lytName = lytName;
        this.lytNote = lytNote;
        this.lytTotal = lytTotal;
        this.lytTotalDisable = lytTotalDisable;
        this.nestedScroll = nestedScroll;
        this.normalPrice = normalPrice;
        this.notifBadge = notifBadge;
        this.promoPrice = promoPrice;
        this.rvMenu = rvMenu;
        this.sflVariant = sflVariant;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.tvDesc = tvDesc;
        this.tvMenuFoodName = tvMenuFoodName;
        this.tvMerchantName = tvMerchantName;
        this.tvName = tvName;
        this.tvOutofrange = tvOutofrange;
        this.tvQty = tvQty;
        this.tvTotal = tvTotal;
        this.tvTotalDsb = tvTotalDsb;
        this.tvUnavailable = tvUnavailable;
        this.vShadow = vShadow;
    }

    /**
     * Satisfies ViewBinding by returning the top view of the layout, which is the view to attach
     * or hand to the host as its content.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Same as calling the three-argument overload with no parent and attachToParent false; with no
     * parent, the inflater has no parent from which to build layout params for the root view.
     */
    @NonNull
    public static FragmentFoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the addView call on parent would
     * otherwise throw a NullPointerException.
     */
    @NonNull
    public static FragmentFoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot: with true and a non-null parent, LayoutInflater
        // returns the parent instead of the inflated view, and bind would then be handed the wrong
        // view. The parent is still passed so the root view gets layout params that match it.
        View root = inflater.inflate(R.layout.fragment_food_details, parent, false);
        // Attaching by hand after inflation gives the same result as attachToRoot true, but keeps
        // a reference to the inflated root view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups start from the inflated root, not from parent, so they find the same views
        // whether or not the root was attached.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one that is missing, so
     * the error names only that one id. Reaching the end of the lookups is the only way to return
     * normally. A root that is not a SwipeRefreshLayout fails with a ClassCastException at the
     * cast, but only if every lookup before the cast has succeeded.
     */
    @NonNull
    public static FragmentFoodDetailsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Labeled block: each break jumps past the return statement to the error code below, and
        // that code runs only after a break.
        missingId: {
            // id is assigned before each lookup so that, after a break, it still holds the id that
            // failed. Example: if appBars and collapsing_toolbar are found but edt_note is not,
            // the break leaves id equal to R.ViewIds.edt_note, and the exception names that id.
            id = R.ViewIds.appBars;
            // findChildViewById searches the views below rootView but does not match rootView
            // itself; the generic result is cast to the declared type, so a view whose id matches
            // but whose type is wrong throws a ClassCastException here instead of being reported
            // as missing.
            AppBarLayout appBars = ViewBindings.findChildViewById(rootView, id);
            if (appBars == null) {
                break missingId;
            }

            id = R.ViewIds.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.ViewIds.edt_note;
            TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
            if (edtNote == null) {
                break missingId;
            }

            id = R.ViewIds.ic_min;
            MaterialButton icMin = ViewBindings.findChildViewById(rootView, id);
            if (icMin == null) {
                break missingId;
            }

            id = R.ViewIds.ic_plus;
            MaterialButton icPlus = ViewBindings.findChildViewById(rootView, id);
            if (icPlus == null) {
                break missingId;
            }

            id = R.ViewIds.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.ViewIds.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.ViewIds.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.ViewIds.icon_bookmark;
            ImageView iconBookmark = ViewBindings.findChildViewById(rootView, id);
            if (iconBookmark == null) {
                break missingId;
            }

            id = R.ViewIds.icon_cart;
            ImageView iconCart = ViewBindings.findChildViewById(rootView, id);
            if (iconCart == null) {
                break missingId;
            }

            id = R.ViewIds.icon_share;
            ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
            if (iconShare == null) {
                break missingId;
            }

            id = R.ViewIds.icon_zoom;
            ImageView iconZoom = ViewBindings.findChildViewById(rootView, id);
            if (iconZoom == null) {
                break missingId;
            }

            // The id named image resolves to a ViewPager2, matching the field type.
            id = R.ViewIds.image;
            ViewPager2 image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.ViewIds.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.ViewIds.info1;
            TextView info1 = ViewBindings.findChildViewById(rootView, id);
            if (info1 == null) {
                break missingId;
            }

            id = R.ViewIds.info1_dsb;
            TextView info1Dsb = ViewBindings.findChildViewById(rootView, id);
            if (info1Dsb == null) {
                break missingId;
            }

            id = R.ViewIds.info2;
            TextView info2 = ViewBindings.findChildViewById(rootView, id);
            if (info2 == null) {
                break missingId;
            }

            id = R.ViewIds.info2_dsb;
            TextView info2Dsb = ViewBindings.findChildViewById(rootView, id);
            if (info2Dsb == null) {
                break missingId;
            }

            id = R.ViewIds.info3;
            TextView info3 = ViewBindings.findChildViewById(rootView, id);
            if (info3 == null) {
                break missingId;
            }

            id = R.ViewIds.line_available;
            LinearLayout lineAvailable = ViewBindings.findChildViewById(rootView, id);
            if (lineAvailable == null) {
                break missingId;
            }

            id = R.ViewIds.line_bottom;
            ConstraintLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.ViewIds.line_image;
            ConstraintLayout lineImage = ViewBindings.findChildViewById(rootView, id);
            if (lineImage == null) {
                break missingId;
            }

            id = R.ViewIds.line_merchant;
            ConstraintLayout lineMerchant = ViewBindings.findChildViewById(rootView, id);
            if (lineMerchant == null) {
                break missingId;
            }

            id = R.ViewIds.line_name;
            ConstraintLayout lineName = ViewBindings.findChildViewById(rootView, id);
            if (lineName == null) {
                break missingId;
            }

            id = R.ViewIds.line_price;
            LinearLayout linePrice = ViewBindings.findChildViewById(rootView, id);
            if (linePrice == null) {
                break missingId;
            }

            id = R.ViewIds.line_qty;
            ConstraintLayout lineQty = ViewBindings.findChildViewById(rootView, id);
            if (lineQty == null) {
                break missingId;
            }

            id = R.ViewIds.lyt_name;
            ConstraintLayout lytName = ViewBindings.findChildViewById(rootView, id);
            if (lytName == null) {
                break missingId;
            }

            id = R.ViewIds.lyt_note;
            TextInputLayout lytNote = ViewBindings.findChildViewById(rootView, id);
            if (lytNote == null) {
                break missingId;
            }

            id = R.ViewIds.lyt_total;
            ConstraintLayout lytTotal = ViewBindings.findChildViewById(rootView, id);
            if (lytTotal == null) {
                break missingId;
            }

            id = R.ViewIds.lyt_total_disable;
            ConstraintLayout lytTotalDisable = ViewBindings.findChildViewById(rootView, id);
            if (lytTotalDisable == null) {
                break missingId;
            }

            id = R.ViewIds.nested_scroll;
            NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.ViewIds.normal_price;
            TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
            if (normalPrice == null) {
                break missingId;
            }

            id = R.ViewIds.notif_badge;
            TextView notifBadge = ViewBindings.findChildViewById(rootView, id);
            if (notifBadge == null) {
                break missingId;
            }

            id = R.ViewIds.promo_price;
            TextView promoPrice = ViewBindings.findChildViewById(rootView, id);
            if (promoPrice == null) {
                break missingId;
            }

            id = R.ViewIds.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            // The last lookup before the root cast; if it fails, the cast below is never reached.
            id = R.ViewIds.sfl_variant;
            ShimmerFrameLayout sflVariant = ViewBindings.findChildViewById(rootView, id);
            if (sflVariant == null) {
                break missingId;
            }

            // No lookup and no null check here: rootView is non-null by contract, and id is not
            // reassigned because this step cannot break out of the block. A root of any other type
            // throws a ClassCastException here, not the missing-view exception.
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

            // Lookups resume after the cast, in the same order as the constructor's parameters; a
            // missing toolbar is therefore reported only if the root cast has already succeeded.
            id = R.ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.ViewIds.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.ViewIds.tv_menu_food_name;
            TextView tvMenuFoodName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuFoodName == null) {
                break missingId;
            }

            // This id is spelled in camelCase, unlike the snake_case ids around it, and must match
            // the id written in the layout exactly.
            id = R.ViewIds.tvMerchantName;
            TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_outofrange;
            TextView tvOutofrange = ViewBindings.findChildViewById(rootView, id);
            if (tvOutofrange == null) {
                break missingId;
            }

            id = R.ViewIds.tv_qty;
            TextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }

            id = R.ViewIds.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.ViewIds.tv_total_dsb;
            TextView tvTotalDsb = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDsb == null) {
                break missingId;
            }

            id = R.ViewIds.tv_unavailable;
            TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (tvUnavailable == null) {
                break missingId;
            }

            // The final required view; passing this check means every lookup in the block has
            // found a view of the expected type.
            id = R.ViewIds.v_shadow;
            View vShadow = ViewBindings.findChildViewById(rootView, id);
            if (vShadow == null) {
                break missingId;
            }

            // rootView is cast a second time for the root parameter, so root and swipeLayout
            // receive the same object; the argument order must match the constructor's parameter
            // order exactly, since many parameters share a type and a swap would still compile.
            return new FragmentFoodDetailsBinding((SwipeRefreshLayout) rootView, appBars,
                    collapsingToolbar, edtNote, icMin, icPlus, icon1, icon2, iconBack, iconBookmark,
                    iconCart, iconShare, iconZoom, image, indicatorView, info1, info1Dsb, info2,
                    info2Dsb, info3, lineAvailable, lineBottom, lineImage, lineMerchant, lineName,
                    linePrice, lineQty, lytName, lytNote, lytTotal, lytTotalDisable, nestedScroll,
                    normalPrice, notifBadge, promoPrice, rvMenu, sflVariant, swipeLayout, toolbar,
                    tvDesc, tvMenuFoodName, tvMerchantName, tvName, tvOutofrange, tvQty, tvTotal,
                    tvTotalDsb, tvUnavailable, vShadow);
        }
        // getResourceName gives the full name in package:type/entry form, for example
        // package:id/edt_note, so the message points to the layout entry rather than to a bare
        // integer; it throws Resources.NotFoundException if the id is not known to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance,
        // so every @NonNull field of a binding returned by bind holds a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
