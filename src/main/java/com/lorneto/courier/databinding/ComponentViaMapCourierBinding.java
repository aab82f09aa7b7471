/*
 * Binds the component_via_map_courier layout to typed fields: a ConstraintLayout root holding an
 * image view and a LinearLayout. inflate builds the tree and bind resolves the two children by ID.
 * clCourier and rootView both refer to the root object.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentViaMapCourierBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCourier;

    @NonNull
    public final ImageView ivMap;

    @NonNull
    public final LinearLayout lineInfo;

    public ComponentViaMapCourierBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCourier, @NonNull ImageView ivMap,
            @NonNull LinearLayout lineInfo) {
        this.rootView = rootView;
        this.clCourier = clCourier;
        this.ivMap = ivMap;
        this.lineInfo = lineInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentViaMapCourierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentViaMapCourierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with parent used only for layout params; when attachToParent is true
        // the root is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.component_via_map_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentViaMapCourierBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // clCourier is taken from the root before any lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException even when a child is also missing.
            ConstraintLayout clCourier = (ConstraintLayout) rootView;

            // If iv_map is absent, the block is left with id still equal to iv_map, so line_info
            // is never looked up and the exception names iv_map.
            id = R.ResourceIds.iv_map;
            ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.ResourceIds.line_info;
            LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
            if (lineInfo == null) {
                break missingId;
            }

            return new ComponentViaMapCourierBinding((ConstraintLayout) rootView, clCourier, ivMap,
                    lineInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
