/*
 * Binds the reporting layout's views to fields. inflate creates the tree from
 * R.layout.activity_reporting and passes its root to bind. bind looks up an ImageView, two
 * TextViews, a RecyclerView and a SwipeRefreshLayout, and builds the object only when all of them
 * are found. The first absent id in that order ends binding with a NullPointerException that names
 * it, and a root that is not a LinearLayout fails the final cast.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityReportingBinding implements ViewBinding {
    /**
     * The same LinearLayout that bind received, returned by getRoot.
     */
    public final LinearLayout root;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final TextView inputDateEnd;

    @NonNull
    public final TextView inputDateStart;

    @NonNull
    public final RecyclerView reportRecyclerContainer;

    @NonNull
    public final SwipeRefreshLayout reportSwipeRefresh;

    /**
     * Stores references without checks. bind is the path that guarantees each argument is
     * non-null.
     */
    public ActivityReportingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
            @NonNull TextView inputDateEnd, @NonNull TextView inputDateStart,
            @NonNull RecyclerView reportRecyclerContainer,
            @NonNull SwipeRefreshLayout reportSwipeRefresh) {
        this.root = rootView;
        this.btnSearch = btnSearch;
        this.inputDateEnd = inputDateEnd;
        this.inputDateStart = inputDateStart;
        this.reportRecyclerContainer = reportRecyclerContainer;
        this.reportSwipeRefresh = reportSwipeRefresh;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityReportingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent, while
        // still returning the inflated view itself for bind.
        View root = inflater.inflate(R.layout.activity_reporting, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: with attachToParent true and parent null, addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportingBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.btn_search;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.input_date_end;
            TextView inputDateEnd = ViewBindings.findChildViewById(rootView, id);
            if (inputDateEnd == null) {
                break missingId;
            }

            id = R.id.input_date_start;
            TextView inputDateStart = ViewBindings.findChildViewById(rootView, id);
            if (inputDateStart == null) {
                break missingId;
            }

            id = R.id.report_recycler_container;
            // Example: if report_recycler_container is absent, breaking here skips the last
            // lookup. The message then names report_recycler_container even if
            // report_swipe_refresh is missing too.
            RecyclerView reportRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
            if (reportRecyclerContainer == null) {
                break missingId;
            }

            id = R.id.report_swipe_refresh;
            SwipeRefreshLayout reportSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (reportSwipeRefresh == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout. This runs only
            // after every lookup has succeeded.
            return new ActivityReportingBinding((LinearLayout) rootView, btnSearch, inputDateEnd,
                    inputDateStart, reportRecyclerContainer, reportSwipeRefresh);
        }
        // Runs only after a break, and turns the failing id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
