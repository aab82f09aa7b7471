/*
 * Binds an inflated widget_swipe_notification layout, holding its ConstraintLayout root and two
 * required TextViews. inflate creates the tree and defers to bind, which resolves info1 then
 * tv_undo and throws naming whichever is missing first.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class WidgetSwipeNotificationBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView info1;
    @NonNull
    public final TextView tvUndo;

    /**
     * Stores references without checks; instances from bind always have both children present.
     */
    public WidgetSwipeNotificationBinding(ConstraintLayout rootLayout, TextView info1, TextView tvUndo) {
        this.rootLayout = rootLayout;
        this.info1 = info1;
        this.tvUndo = tvUndo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetSwipeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSwipeNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned; parent only supplies
        // LayoutParams, and attaching happens below when requested, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.widget_swipe_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSwipeNotificationBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; leaves the block with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.info1;
            TextView info1 = ViewBindings.findChildViewById(rootView, id);
            if (info1 == null) {
                break missingId;
            }

            id = R.id.tv_undo;
            // Reached only if info1 was found; when both are absent the error names info1.
            TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
            if (tvUndo == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException after
            // both lookups succeed.
            return new WidgetSwipeNotificationBinding((ConstraintLayout) rootView, info1, tvUndo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
