/*
 * Holds typed references to the views of the fragment_notification_umum layout: two RecyclerViews,
 * a SmartNestedScrollView, a shimmer frame, a SwipeRefreshLayout, a guideline and empty-state
 * image and text views, all under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and hands its root to bind; bind can also be called on a tree inflated elsewhere. bind
 * resolves each child by ID in a fixed order and throws at the first one missing, so a binding it
 * returns carries a non-null reference for each of its ten children. No state is kept beyond these
 * final references, and getRoot gives back the root bind was given.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

/**
 * Binding class untuk layout fragment_notification_umum.
 */
public final class FragmentNotificationUmumBinding implements ViewBinding {

    /** Root dari layout — selalu menggunakan tipe layout root-nya. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * View dengan android:id="@+id/empty_view"
     */
    @NonNull
    public final ConstraintLayout emptyView;

    /**
     * View dengan android:id="@+id/guide1"
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guide1;

    /**
     * View dengan android:id="@+id/iv_list_empty"
     */
    @NonNull
    public final ImageView ivListEmpty;

    /**
     * View dengan android:id="@+id/nested_scroll"
     */
    @NonNull
    public final com.selrizo.lorneto.core.utils.SmartNestedScrollView nestedScroll;

    /**
     * View dengan android:id="@+id/rv_notif"
     */
    @NonNull
    public final RecyclerView rvNotif;

    /**
     * View dengan android:id="@+id/rv_notif_report"
     */
    @NonNull
    public final RecyclerView rvNotifReport;

    /**
     * View dengan android:id="@+id/shimmer"
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmer;

    /**
     * View dengan android:id="@+id/swipe_layout"
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * View dengan android:id="@+id/tv_list_subtitle_empty"
     */
    @NonNull
    public final TextView tvListSubtitleEmpty;

    /**
     * View dengan android:id="@+id/tv_list_title_empty"
     */
    @NonNull
    public final TextView tvListTitleEmpty;

    //region Constructor

    public FragmentNotificationUmumBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout emptyView,
            @NonNull androidx.constraintlayout.widget.Guideline guide1,
            @NonNull ImageView ivListEmpty,
            @NonNull com.selrizo.lorneto.core.utils.SmartNestedScrollView nestedScroll,
            @NonNull RecyclerView rvNotif,
            @NonNull RecyclerView rvNotifReport,
            @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmer,
            @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView tvListSubtitleEmpty,
            @NonNull TextView tvListTitleEmpty) {
        // Plain field assignment with no checks; the annotations document the contract but do not
        // enforce it, so callers that build an instance outside bind are responsible for passing
        // real views.
        this.rootLayout         = rootLayout;
        this.emptyView         = emptyView;
        this.guide1         = guide1;
        this.ivListEmpty         = ivListEmpty;
        this.nestedScroll         = nestedScroll;
        this.rvNotif         = rvNotif;
        this.rvNotifReport         = rvNotifReport;
        this.shimmer         = shimmer;
        this.swipeLayout         = swipeLayout;
        this.tvListSubtitleEmpty         = tvListSubtitleEmpty;
        this.tvListTitleEmpty         = tvListTitleEmpty;
    }
    //endregion

    //region Static Factory – bind / inflate

    /**
     * Bind dari view yang sudah di-inflate.
     *
     * @param rootView Root view dari layout.
     * @return FragmentNotificationUmumBinding instance.
     * @throws NullPointerException jika ada View wajib yang tidak ditemukan.
     */
    @NonNull
    public static FragmentNotificationUmumBinding bind(@NonNull View rootView) {
        // Declared before the label so its value survives a break: it always holds the ID of the
        // most recent lookup, which on the error path is the one that came back null.
        int id;
        // Every break missingId skips the return and falls through to the exception below; there
        // is no partial result.
        missingId:
        {
            // The order of these lookups decides which view is reported when several are missing;
            // if nested_scroll and rv_notif_report are both absent, only nested_scroll is named.
            id = R.id.empty_view;
            // findChildViewById returns null when no view beneath rootView carries the ID, and its
            // result is cast to the variable's type, so a matching ID on a view of another class
            // ends in ClassCastException rather than the missing-view message.
            ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;

            id = R.id.guide1;
            androidx.constraintlayout.widget.Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
            if (guide1 == null) break missingId;

            id = R.id.iv_list_empty;
            ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivListEmpty == null) break missingId;

            id = R.id.nested_scroll;
            // SmartNestedScrollView is taken as-is from the tree; the binding only stores it and
            // relies on the layout declaring this exact class for the cast to succeed.
            com.selrizo.lorneto.core.utils.SmartNestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroll == null) break missingId;

            id = R.id.rv_notif;
            RecyclerView rvNotif = ViewBindings.findChildViewById(rootView, id);
            if (rvNotif == null) break missingId;

            id = R.id.rv_notif_report;
            // Both RecyclerViews are looked up separately by their own IDs, so the two lists
            // cannot be confused even though they share a type.
            RecyclerView rvNotifReport = ViewBindings.findChildViewById(rootView, id);
            if (rvNotifReport == null) break missingId;

            id = R.id.shimmer;
            com.facebook.shimmer.ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) break missingId;

            id = R.id.swipe_layout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) break missingId;

            id = R.id.tv_list_subtitle_empty;
            TextView tvListSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvListSubtitleEmpty == null) break missingId;

            id = R.id.tv_list_title_empty;
            TextView tvListTitleEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvListTitleEmpty == null) break missingId;

            // Only reached after all ten lookups succeed; casting rootView to ConstraintLayout
            // means bind rejects a tree whose top view is of any other type.
            return new FragmentNotificationUmumBinding(
                    (ConstraintLayout) rootView,
                    emptyView,
                    guide1,
                    ivListEmpty,
                    nestedScroll,
                    rvNotif,
                    rvNotifReport,
                    shimmer,
                    swipeLayout,
                    tvListSubtitleEmpty,
                    tvListTitleEmpty);
        }
        // Converts the failing integer ID into its package:type/entry name so the message
        // identifies the view, for example one ending in id/swipe_layout when the swipe layout is
        // missing.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflate dari LayoutInflater tanpa parent.
     *
     * @param inflater LayoutInflater instance.
     * @return FragmentNotificationUmumBinding instance.
     */
    @NonNull
    public static FragmentNotificationUmumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, leaving the caller to add the returned root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dari LayoutInflater dengan opsional parent.
     *
     * @param inflater     LayoutInflater instance.
     * @param parent       ViewGroup parent (bisa null).
     * @param attachToParent Attach ke parent atau tidak.
     * @return FragmentNotificationUmumBinding instance.
     */
    @NonNull
    public static FragmentNotificationUmumBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's root rather than the parent,
        // which bind needs; a non-null parent is still used to create the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_notification_umum, parent, false);
        // Attaching happens only after inflation succeeds, and it requires parent to be non-null
        // whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        // Binding immediately surfaces a layout without some required ID at creation time rather
        // than when a field is first read.
        return bind(root);
    }
    //endregion

    //region ViewBinding Contract

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, which is the same view passed to bind and the
        // ancestor of every bound field.
        return rootLayout;
    }
    //endregion
}
