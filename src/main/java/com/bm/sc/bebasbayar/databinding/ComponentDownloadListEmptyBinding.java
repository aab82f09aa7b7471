/*
 * Inflates or wraps the component_download_list_empty layout, whose only bound view is its
 * LinearLayout root, so no child lookups are done.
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

public final class ComponentDownloadListEmptyBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public ComponentDownloadListEmptyBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComponentDownloadListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDownloadListEmptyBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached so the returned view is the layout root itself; it is added to parent
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.component_download_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDownloadListEmptyBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException labelled rootView before the cast; a non-null root that is
        // not a LinearLayout fails with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ComponentDownloadListEmptyBinding((LinearLayout) rootView);
    }
}
