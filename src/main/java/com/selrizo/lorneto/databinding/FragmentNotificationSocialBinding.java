/*
 * Holds typed references to the views of the fragment_notification_social layout: a RecyclerView,
 * a shimmer frame, a SwipeRefreshLayout, a guideline and empty-state image and text views, all
 * under a ConstraintLayout root. Callers get an instance from inflate, which builds the view tree
 * from the layout resource and passes its root to bind, or from bind directly on a tree inflated
 * elsewhere. bind looks up each child by ID in a fixed order and throws at the first one it cannot
 * find, so a binding returned by bind holds a non-null reference for each of its nine children.
 * The object keeps no state beyond these final references.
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
 * Binding class untuk layout fragment_notification_social.
 */
public final class FragmentNotificationSocialBinding implements ViewBinding {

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
     * View dengan android:id="@+id/rv_notif"
     */
    @NonNull
    public final RecyclerView rvNotif;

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

    /**
     * View dengan android:id="@+id/tv_new"
     */
    @NonNull
    public final TextView tvNew;

    //region Constructor

    public FragmentNotificationSocialBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout emptyView,
            @NonNull androidx.constraintlayout.widget.Guideline guide1,
            @NonNull ImageView ivListEmpty,
            @NonNull RecyclerView rvNotif,
            @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmer,
            @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView tvListSubtitleEmpty,
            @NonNull TextView tvListTitleEmpty,
            @NonNull TextView tvNew) {
        // The constructor only stores its arguments; @NonNull is not checked at run time, so the
        // non-null guarantee comes from bind, which passes only views it has tested.
        this.rootLayout         = rootLayout;
        this.emptyView         = emptyView;
        this.guide1         = guide1;
        this.ivListEmpty         = ivListEmpty;
        this.rvNotif         = rvNotif;
        this.shimmer         = shimmer;
        this.swipeLayout         = swipeLayout;
        this.tvListSubtitleEmpty         = tvListSubtitleEmpty;
        this.tvListTitleEmpty         = tvListTitleEmpty;
        this.tvNew         = tvNew;
    }
    //endregion

    //region Static Factory – bind / inflate

    /**
     * Bind dari view yang sudah di-inflate.
     *
     * @param rootView Root view dari layout.
     * @return FragmentNotificationSocialBinding instance.
     * @throws NullPointerException jika ada View wajib yang tidak ditemukan.
     */
    @NonNull
    public static FragmentNotificationSocialBinding bind(@NonNull View rootView) {
        // id lives outside the labelled block so that after a break it still holds the ID of the
        // lookup that just failed, which the error path uses to name that view.
        int id;
        missingId:
        {
            // Lookups stop at the first null, so when several views are missing only the earliest
            // in this sequence is reported; if both guide1 and tv_new are absent, the exception
            // names guide1.
            id = R.id.empty_view;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the ID; its result is cast to the declared type, so a view with the right ID but
            // another class throws ClassCastException here instead of taking the missing-view
            // path.
            ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) break missingId;

            id = R.id.guide1;
            androidx.constraintlayout.widget.Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
            if (guide1 == null) break missingId;

            id = R.id.iv_list_empty;
            ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivListEmpty == null) break missingId;

            id = R.id.rv_notif;
            RecyclerView rvNotif = ViewBindings.findChildViewById(rootView, id);
            if (rvNotif == null) break missingId;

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

            id = R.id.tv_new;
            TextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) break missingId;

            // Reaching this return means every lookup succeeded; the root is cast to
            // ConstraintLayout, so a tree with any other root type throws ClassCastException even
            // when all children were found.
            return new FragmentNotificationSocialBinding(
                    (ConstraintLayout) rootView,
                    emptyView,
                    guide1,
                    ivListEmpty,
                    rvNotif,
                    shimmer,
                    swipeLayout,
                    tvListSubtitleEmpty,
                    tvListTitleEmpty,
                    tvNew);
        }
        // getResourceName turns the integer ID into its package:type/entry form, so a missing
        // tv_new produces a message ending in id/tv_new rather than a bare number.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflate dari LayoutInflater tanpa parent.
     *
     * @param inflater LayoutInflater instance.
     * @return FragmentNotificationSocialBinding instance.
     */
    @NonNull
    public static FragmentNotificationSocialBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root has no parent and the caller must
        // place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dari LayoutInflater dengan opsional parent.
     *
     * @param inflater     LayoutInflater instance.
     * @param parent       ViewGroup parent (bisa null).
     * @param attachToParent Attach ke parent atau tidak.
     * @return FragmentNotificationSocialBinding instance.
     */
    @NonNull
    public static FragmentNotificationSocialBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // the parent, which is the view bind must receive; a non-null parent still supplies the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_notification_social, parent, false);
        // Attaching is done by hand after inflation, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) parent.addView(root);
        // Binding right after inflation means a layout resource lacking any required ID fails when
        // the binding is created, not on first use of a field.
        return bind(root);
    }
    //endregion

    //region ViewBinding Contract

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, the top of the tree from which every other
        // field was looked up.
        return rootLayout;
    }
    //endregion
}
