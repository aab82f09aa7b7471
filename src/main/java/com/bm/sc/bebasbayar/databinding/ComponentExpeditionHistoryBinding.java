/*
 * Inflates or wraps the component_expedition_history layout and keeps typed references to its
 * LinearLayout root and five required children. Two of those children use custom or library view
 * types: a TimelineView and a BabushkaText. bind looks the children up by id in a fixed order and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException that
 * names the first absent id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.github.vipulasri.timelineview.TimelineView;

public final class ComponentExpeditionHistoryBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView expDateTime;

    @NonNull
    public final TimelineView expMarker;

    @NonNull
    public final BabushkaText expName;

    @NonNull
    public final TextView expPesan;

    @NonNull
    public final TextView expPosition;

    public ComponentExpeditionHistoryBinding(
        LinearLayout rootLayout,
        TextView expDateTime,
        TimelineView expMarker,
        BabushkaText expName,
        TextView expPesan,
        TextView expPosition
    ) {
        this.rootLayout = rootLayout;
        this.expDateTime = expDateTime;
        this.expMarker = expMarker;
        this.expName = expName;
        this.expPesan = expPesan;
        this.expPosition = expPosition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComponentExpeditionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentExpeditionHistoryBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached so the returned view is the layout root; parent only supplies layout
        // params, and attachToParent true requires it non-null.
        View root = inflater.inflate(R.layout.component_expedition_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentExpeditionHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so breaking out of this block leaves it naming the
        // view that was not found.
        missingId: {
            id = R.ViewIds.exp_date_time;
            TextView expDateTime = ViewBindings.findChildViewById(rootView, id);
            if (expDateTime == null) {
                break missingId;
            }

            id = R.ViewIds.exp_marker;
            // findChildViewById is generic, so the cast to TimelineView happens at this
            // assignment; a view with this id but another class throws ClassCastException, not the
            // missing-view error.
            TimelineView expMarker = ViewBindings.findChildViewById(rootView, id);
            if (expMarker == null) {
                break missingId;
            }

            id = R.ViewIds.exp_name;
            BabushkaText expName = ViewBindings.findChildViewById(rootView, id);
            if (expName == null) {
                break missingId;
            }

            id = R.ViewIds.exp_pesan;
            TextView expPesan = ViewBindings.findChildViewById(rootView, id);
            if (expPesan == null) {
                break missingId;
            }

            id = R.ViewIds.exp_position;
            TextView expPosition = ViewBindings.findChildViewById(rootView, id);
            if (expPosition == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException.
            return new ComponentExpeditionHistoryBinding((LinearLayout) rootView, expDateTime,
                expMarker, expName, expPesan, expPosition);
        }
        // Example: if exp_pesan is absent, the three earlier lookups pass, id stays at exp_pesan,
        // and the message names it; exp_position is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
