/*
 * Binds the component_search_location_courier layout to public final fields: a LinearLayout root
 * with two image views and two text views. Either inflate path ends in bind. bind looks up the
 * four children in a fixed order and passes them, with the cast root, to the constructor. A child
 * that cannot be found stops the process with a NullPointerException naming its ID.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentSearchLocationCourierBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivMoreSearchLocation;

    @NonNull
    public final ImageView ivSearchLocation;

    @NonNull
    public final TextView tvAddressSearchLocation;

    @NonNull
    public final TextView tvLocalitySearchLocation;

    public ComponentSearchLocationCourierBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMoreSearchLocation, @NonNull ImageView ivSearchLocation,
            @NonNull TextView tvAddressSearchLocation, @NonNull TextView tvLocalitySearchLocation) {
        this.rootView = rootView;
        this.ivMoreSearchLocation = ivMoreSearchLocation;
        this.ivSearchLocation = ivSearchLocation;
        this.tvAddressSearchLocation = tvAddressSearchLocation;
        this.tvLocalitySearchLocation = tvLocalitySearchLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding whose root is detached; the caller is responsible for attaching getRoot().
     */
    @NonNull
    public static ComponentSearchLocationCourierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentSearchLocationCourierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used here to derive layout params; attachment, if requested, is done by
        // addView on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.component_search_location_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentSearchLocationCourierBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order iv_more_search_location, iv_search_location,
        // tv_address_search_location, tv_locality_search_location. The first null breaks out with
        // id still set to that view's ID, so for a tree lacking both text views the exception
        // names only tv_address_search_location.
        missingId: {
            id = R.ResourceIds.iv_more_search_location;
            ImageView ivMoreSearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreSearchLocation == null) {
                break missingId;
            }

            id = R.ResourceIds.iv_search_location;
            ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchLocation == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_address_search_location;
            TextView tvAddressSearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressSearchLocation == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_locality_search_location;
            TextView tvLocalitySearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalitySearchLocation == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups succeed, so a root that is not a
            // LinearLayout but has every child present fails with ClassCastException.
            return new ComponentSearchLocationCourierBinding((LinearLayout) rootView, ivMoreSearchLocation,
                    ivSearchLocation, tvAddressSearchLocation, tvLocalitySearchLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
