/*
 * Gives typed access to the seven required children of the fragment_shop_flexible layout, one of
 * which is an included layout wrapped in its own binding. The inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id in a fixed order and constructs the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.lorneto.shop.R;

/**
 * A view binding implementation for fragment_shop_flexible.xml
 */
public final class FragmentShopFlexibleBinding implements ViewBinding {
    /**
     * The root {@link View} of the layout.
     */
    public final RelativeLayout rootView;

    /**
     * The view ID "appBars"
     */
    @NonNull
    public final AppBarLayout appBars;

    /**
     * The view ID "et_location_origin"
     */
    @NonNull
    public final EditText etLocationOrigin;

    /**
     * The view ID "icon_back"
     */
    @NonNull
    public final ImageView iconBack;

    /**
     * The view ID "iv_close_origin"
     */
    @NonNull
    public final ImageView ivCloseOrigin;

    /**
     * The layout ID "layout_shimmer_shop"
     */
    @NonNull
    public final ComponentShimmerSearchShopBinding layoutShimmerShop;

    /**
     * The view ID "mb_pick_maps_location"
     */
    @NonNull
    public final MaterialButton mbPickMapsLocation;

    /**
     * The view ID "rv_location_shop"
     */
    @NonNull
    public final RecyclerView rvLocationShop;

    /**
     * Stores the given references without lookup or checks; bind is the path that ensures every
     * argument is non-null and comes from one hierarchy.
     */
    public FragmentShopFlexibleBinding(
            RelativeLayout root,
            @NonNull AppBarLayout appBars,
            @NonNull EditText etLocationOrigin,
            @NonNull ImageView iconBack,
            @NonNull ImageView ivCloseOrigin,
            @NonNull ComponentShimmerSearchShopBinding layoutShimmerShop,
            @NonNull MaterialButton mbPickMapsLocation,
            @NonNull RecyclerView rvLocationShop
    ) {
        this.rootView = root;
        this.appBars = appBars;
        this.etLocationOrigin = etLocationOrigin;
        this.iconBack = iconBack;
        this.ivCloseOrigin = ivCloseOrigin;
        this.layoutShimmerShop = layoutShimmerShop;
        this.mbPickMapsLocation = mbPickMapsLocation;
        this.rvLocationShop = rvLocationShop;
    }

    /**
     * Returns the stored root, typed as RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and the root's layout_ attributes have no parent to
     * produce layout params from.
     */
    @NonNull
    public static FragmentShopFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called directly.
     */
    @NonNull
    public static FragmentShopFlexibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the new root rather than the parent; the
        // manual addView below does any attaching.
        View root = inflater.inflate(R.layout.fragment_shop_flexible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopFlexibleBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Any break leaves the block with id set to the lookup that failed and falls to the throw.
        // The order here decides which id is reported when several are missing; appBars is named
        // before rv_location_shop.
        missingId: {
            id = R.id.appBars;
            AppBarLayout appBars = ViewBindings.findChildViewById(rootView, id);
            if (appBars == null) {
                break missingId;
            }

            id = R.id.et_location_origin;
            EditText etLocationOrigin = ViewBindings.findChildViewById(rootView, id);
            if (etLocationOrigin == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.iv_close_origin;
            ImageView ivCloseOrigin = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseOrigin == null) {
                break missingId;
            }

            id = R.id.layout_shimmer_shop;
            // Fetched as a plain View since it is the root of an included layout;
            // ComponentShimmerSearchShopBinding.bind, called next, deals with its inner views.
            View layoutShimmerShop = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmerShop == null) {
                break missingId;
            }
            ComponentShimmerSearchShopBinding binding_layoutShimmerShop = ComponentShimmerSearchShopBinding.bind(layoutShimmerShop);

            id = R.id.mb_pick_maps_location;
            MaterialButton mbPickMapsLocation = ViewBindings.findChildViewById(rootView, id);
            if (mbPickMapsLocation == null) {
                break missingId;
            }

            id = R.id.rv_location_shop;
            RecyclerView rvLocationShop = ViewBindings.findChildViewById(rootView, id);
            if (rvLocationShop == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type gets past all
            // seven lookups and then fails with ClassCastException.
            return new FragmentShopFlexibleBinding((RelativeLayout) rootView, appBars, etLocationOrigin, iconBack, ivCloseOrigin, binding_layoutShimmerShop, mbPickMapsLocation, rvLocationShop);
        }
        // Converts the numeric id to its resource name so the exception message shows the id as
        // written in the layout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
