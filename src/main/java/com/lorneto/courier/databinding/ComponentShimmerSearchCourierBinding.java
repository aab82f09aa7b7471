/*
 * Binds the component_shimmer_search_courier layout, whose root is a single ShimmerFrameLayout and
 * which has no children for the binding to look up. inflate creates the tree and bind wraps it,
 * storing the same root object in both rootView and shimmerSearch.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.courier.R;

public final class ComponentShimmerSearchCourierBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerSearch;

    public ComponentShimmerSearchCourierBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerSearch) {
        this.rootView = rootView;
        this.shimmerSearch = shimmerSearch;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentShimmerSearchCourierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentShimmerSearchCourierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_shimmer_search_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentShimmerSearchCourierBinding bind(@NonNull View rootView) {
        // The explicit null check gives a NullPointerException naming rootView instead of a later
        // failure. There are no child IDs, so no missing-view path exists.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is any other view type.
        ShimmerFrameLayout shimmerSearch = (ShimmerFrameLayout) rootView;
        return new ComponentShimmerSearchCourierBinding((ShimmerFrameLayout) rootView, shimmerSearch);
    }
}
