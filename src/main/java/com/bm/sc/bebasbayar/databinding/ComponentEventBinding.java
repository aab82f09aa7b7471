/*
 * Inflates or wraps the component_event layout and keeps typed references to its RelativeLayout
 * root and two required TextViews. Both inflate overloads end in bind, which looks up event_date
 * and then event_summary. If either is absent, bind throws a NullPointerException naming the first
 * absent id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentEventBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView eventSummary;

    public ComponentEventBinding(
        RelativeLayout rootLayout,
        TextView eventDate,
        TextView eventSummary
    ) {
        this.rootLayout = rootLayout;
        this.eventDate = eventDate;
        this.eventSummary = eventSummary;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComponentEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentEventBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is always false so the call returns the layout root, not parent; the flag then
        // decides whether the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.component_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentEventBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so breaking out leaves id on the view that was not
        // found.
        missingId: {
            id = R.ViewIds.event_date;
            TextView eventDate = ViewBindings.findChildViewById(rootView, id);
            if (eventDate == null) {
                break missingId;
            }

            id = R.ViewIds.event_summary;
            TextView eventSummary = ViewBindings.findChildViewById(rootView, id);
            if (eventSummary == null) {
                break missingId;
            }

            // Runs only when both lookups succeed; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new ComponentEventBinding((RelativeLayout) rootView, eventDate, eventSummary);
        }
        // Example: with event_date present and event_summary absent, id is event_summary and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
