/*
 * Binds the component_recommended_location_courier layout to typed fields: a LinearLayout root
 * with one image view and three text views. inflate creates the tree and passes it to bind, which
 * finds each child by ID and builds the binding; a missing child ends in a NullPointerException
 * naming its ID. The root is exposed twice, as rootView and as lineRecomLocation, and both hold
 * the same LinearLayout object.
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

public final class ComponentRecommendedLocationCourierBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivSearchLocation;

    @NonNull
    public final LinearLayout lineRecomLocation;

    @NonNull
    public final TextView tvAddressSearchLocation;

    @NonNull
    public final TextView tvDistanceLocation;

    @NonNull
    public final TextView tvLocalitySearchLocation;

    public ComponentRecommendedLocationCourierBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSearchLocation, @NonNull LinearLayout lineRecomLocation,
            @NonNull TextView tvAddressSearchLocation, @NonNull TextView tvDistanceLocation,
            @NonNull TextView tvLocalitySearchLocation) {
        this.rootView = rootView;
        this.ivSearchLocation = ivSearchLocation;
        this.lineRecomLocation = lineRecomLocation;
        this.tvAddressSearchLocation = tvAddressSearchLocation;
        this.tvDistanceLocation = tvDistanceLocation;
        this.tvLocalitySearchLocation = tvLocalitySearchLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentRecommendedLocationCourierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentRecommendedLocationCourierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent. The
        // explicit addView that follows then attaches it when asked, and in that case parent must
        // be non-null.
        View root = inflater.inflate(R.layout.component_recommended_location_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentRecommendedLocationCourierBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so the message after the block reports the first
        // ID that was not found. For example, with iv_search_location present and
        // tv_distance_location absent, it names tv_distance_location.
        missingId: {
            id = R.ResourceIds.iv_search_location;
            ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchLocation == null) {
                break missingId;
            }

            // lineRecomLocation is the root itself rather than a looked-up child, since
            // findChildViewById searches only below rootView. The cast here throws
            // ClassCastException if the root is not a LinearLayout, before the three text-view
            // lookups run.
            LinearLayout lineRecomLocation = (LinearLayout) rootView;

            id = R.ResourceIds.tv_address_search_location;
            TextView tvAddressSearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressSearchLocation == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_distance_location;
            TextView tvDistanceLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceLocation == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_locality_search_location;
            TextView tvLocalitySearchLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalitySearchLocation == null) {
                break missingId;
            }

            return new ComponentRecommendedLocationCourierBinding((LinearLayout) rootView,
                    ivSearchLocation, lineRecomLocation, tvAddressSearchLocation, tvDistanceLocation,
                    tvLocalitySearchLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
