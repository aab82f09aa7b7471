/*
 * Holds typed references to the views of the widget_ride_address_pick_map layout, including a
 * nested binding for the section found under layout_shimmer. inflate builds the layout and passes
 * its root to bind; bind can also be called on an existing tree. bind checks each required child
 * in order and either returns a complete binding or throws naming the first id it could not find.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.ride.R;

public final class WidgetRideAddressPickMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTitle;

    /**
     * A binding object, not a view: bind creates it by passing the view found at layout_shimmer to
     * ComponentShimmerSearchRideBinding.bind.
     */
    @NonNull
    public final ComponentShimmerSearchRideBinding layoutShimmer;

    /**
     * Same object as rootView; bind takes it from the root rather than by id.
     */
    @NonNull
    public final ConstraintLayout lineRidePickMap;

    @NonNull
    public final LinearLayout linemaps;

    @NonNull
    public final MaterialButton mbBtnEdit;

    @NonNull
    public final RecyclerView rvRecommendedLocation;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    public WidgetRideAddressPickMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTitle, @NonNull ComponentShimmerSearchRideBinding layoutShimmer,
            @NonNull ConstraintLayout lineRidePickMap, @NonNull LinearLayout linemaps,
            @NonNull MaterialButton mbBtnEdit, @NonNull RecyclerView rvRecommendedLocation,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.layoutShimmer = layoutShimmer;
        this.lineRidePickMap = lineRidePickMap;
        this.linemaps = linemaps;
        this.mbBtnEdit = mbBtnEdit;
        this.rvRecommendedLocation = rvRecommendedLocation;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRideAddressPickMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRideAddressPickMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and false makes the inflater return the
        // inflated root; attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.widget_ride_address_pick_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRideAddressPickMapBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A null lookup jumps past the return to the throw at the end, leaving id at the failing
        // view's id.
        missingId: {
            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.layout_shimmer;
            // Looked up as a plain View because it is handed on to the nested binding rather than
            // stored directly.
            View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            // Runs right after the null check, so a missing layout_shimmer is reported by this
            // method; if the nested bind throws, that exception leaves this method unchanged,
            // since nothing here catches it.
            ComponentShimmerSearchRideBinding binding_layoutShimmer = ComponentShimmerSearchRideBinding.bind(layoutShimmer);

            // The root is reused without a lookup, leaving id at layout_shimmer's value. A root
            // that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout lineRidePickMap = (ConstraintLayout) rootView;

            id = R.id.linemaps;
            LinearLayout linemaps = ViewBindings.findChildViewById(rootView, id);
            if (linemaps == null) {
                break missingId;
            }

            id = R.id.mb_btn_edit;
            MaterialButton mbBtnEdit = ViewBindings.findChildViewById(rootView, id);
            if (mbBtnEdit == null) {
                break missingId;
            }

            id = R.id.rv_recommended_location;
            RecyclerView rvRecommendedLocation = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendedLocation == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new WidgetRideAddressPickMapBinding((ConstraintLayout) rootView, ivTitle,
                    binding_layoutShimmer, lineRidePickMap, linemaps, mbBtnEdit,
                    rvRecommendedLocation, tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break, so id names the first required child found missing, resolved to
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
