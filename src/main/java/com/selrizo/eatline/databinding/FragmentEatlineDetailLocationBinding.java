/*
 * Binds the fragment_eatline_detail_location layout, whose root is a FrameLayout; no child views
 * are kept as fields. Both inflate overloads end in bind, which only null-checks and casts the
 * root, so missing children can never make it fail.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.eatline.R;

public final class FragmentEatlineDetailLocationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FragmentEatlineDetailLocationBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEatlineDetailLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEatlineDetailLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the same pattern as the other inflate methods: inflate with attach off, attach by
        // hand when requested, then bind.
        View root = inflater.inflate(R.layout.fragment_eatline_detail_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEatlineDetailLocationBinding bind(@NonNull View rootView) {
        // A null argument throws NullPointerException with the message "rootView"; any other view
        // that is not a FrameLayout fails in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentEatlineDetailLocationBinding((FrameLayout) rootView);
    }
}
