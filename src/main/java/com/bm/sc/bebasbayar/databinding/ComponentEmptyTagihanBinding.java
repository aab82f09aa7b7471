/*
 * Inflates or wraps the component_empty_tagihan layout, whose only bound view is its LinearLayout
 * root, so bind does no child lookups.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentEmptyTagihanBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ComponentEmptyTagihanBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComponentEmptyTagihanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentEmptyTagihanBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached so the returned view is the layout root; it is added to parent only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.component_empty_tagihan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentEmptyTagihanBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException labelled rootView; a root of another
        // class fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ComponentEmptyTagihanBinding((LinearLayout) rootView);
    }
}
