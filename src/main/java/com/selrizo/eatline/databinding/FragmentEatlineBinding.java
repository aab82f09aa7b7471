/*
 * Binds the views of the fragment_eatline layout to typed final fields, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which always end in bind, or call bind on a view they already hold. bind finds each
 * required child by ID in a fixed order and wraps the two included layouts in their own binding
 * classes. It builds the instance only when every view was found, and otherwise throws with the
 * resource name of the first ID that failed. getRoot hands back the root ConstraintLayout, for
 * example for a fragment to return as its view.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Holds one reference per required view, and the references cannot change after construction; when
 * built through bind, every field points into the single view tree passed in.
 */
public final class FragmentEatlineBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a layout
     * with a different root type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBackEatline;

    @NonNull
    public final FrameLayout btnCart;

    @NonNull
    public final AppCompatImageView btnDiscover;

    @NonNull
    public final FrameLayout btnNotification;

    @NonNull
    public final FrameLayout closeNftShortcut;

    @NonNull
    public final FrameLayout flEatline;

    /**
     * A binding object for an included layout rather than a raw view; the views inside that
     * include are reached through its own fields.
     */
    @NonNull
    public final DivEatlineListBinding incELEatline;

    /**
     * Also a nested binding, built by DivUploadingProgressBinding.bind from the view found under
     * the incUploadingProgressEatline ID.
     */
    @NonNull
    public final DivUploadingProgressBinding incUploadingProgressEatline;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final FrameLayout layoutNftShortcut;

    @NonNull
    public final ConstraintLayout layoutShortcutMove;

    @NonNull
    public final ConstraintLayout layoutTopOptions;

    @NonNull
    public final ConstraintLayout layoutTopOptionsInner;

    @NonNull
    public final ConstraintLayout layoutTopOptionsMain;

    @NonNull
    public final ImageView nftShortcut;

    /**
     * A progress view from the storiesprogressview library, found by ID just like the platform
     * views.
     */
    @NonNull
    public final StoriesProgressView storyProgresses;

    @NonNull
    public final AppCompatTextView tvCartCount;

    @NonNull
    public final AppCompatTextView tvNotifCount;

    /**
     * Kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vEatline;

    public FragmentEatlineBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBackEatline, @NonNull FrameLayout btnCart,
            @NonNull AppCompatImageView btnDiscover, @NonNull FrameLayout btnNotification,
            @NonNull FrameLayout closeNftShortcut, @NonNull FrameLayout flEatline,
            @NonNull DivEatlineListBinding incELEatline,
            @NonNull DivUploadingProgressBinding incUploadingProgressEatline,
            @NonNull ImageView ivLogo, @NonNull FrameLayout layoutNftShortcut,
            @NonNull ConstraintLayout layoutShortcutMove,
            @NonNull ConstraintLayout layoutTopOptions,
            @NonNull ConstraintLayout layoutTopOptionsInner,
            @NonNull ConstraintLayout layoutTopOptionsMain, @NonNull ImageView nftShortcut,
            @NonNull StoriesProgressView storyProgresses, @NonNull AppCompatTextView tvCartCount,
            @NonNull AppCompatTextView tvNotifCount, @NonNull View vEatline) {
        this.rootView = rootView;
        this.btnBackEatline = btnBackEatline;
        this.btnCart = btnCart;
        this.btnDiscover = btnDiscover;
        this.btnNotification = btnNotification;
        this.closeNftShortcut = closeNftShortcut;
        this.flEatline = flEatline;
        this.incELEatline = incELEatline;
        this.incUploadingProgressEatline = incUploadingProgressEatline;
        this.ivLogo = ivLogo;
        this.layoutNftShortcut = layoutNftShortcut;
        this.layoutShortcutMove = layoutShortcutMove;
        this.layoutTopOptions = layoutTopOptions;
        this.layoutTopOptionsInner = layoutTopOptionsInner;
        this.layoutTopOptionsMain = layoutTopOptionsMain;
        this.nftShortcut = nftShortcut;
        this.storyProgresses = storyProgresses;
        this.tvCartCount = tvCartCount;
        this.tvNotifCount = tvNotifCount;
        this.vEatline = vEatline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEatlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached and without layout
        // params taken from a container; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEatlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below; passing
        // parent still lets the inflater build LayoutParams for the root that match the parent's
        // type.
        View root = inflater.inflate(R.layout.fragment_eatline, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent is dereferenced here, so it must be non-null in
            // that case.
            parent.addView(root);
        }
        // bind runs after any attach, and the binding is built from the same root object either
        // way.
        return bind(root);
    }

    /**
     * Finds each field's view under rootView by ID, in the order the fields are declared, and
     * returns a binding only when all of them are present; the first null stops the search.
     */
    @NonNull
    public static FragmentEatlineBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call to the shared
        // error path below, with id still set to the ID that was just tried.
        missingId: {
            id = R.IdResources.btnBackEatline;
            // findChildViewById returns null when nothing under rootView has the ID; the result
            // type is inferred from this assignment, so a view of another class under that ID
            // causes a ClassCastException here.
            AppCompatImageView btnBackEatline = ViewBindings.findChildViewById(rootView, id);
            if (btnBackEatline == null) {
                break missingId;
            }

            id = R.IdResources.btnCart;
            FrameLayout btnCart = ViewBindings.findChildViewById(rootView, id);
            if (btnCart == null) {
                break missingId;
            }

            id = R.IdResources.btnDiscover;
            AppCompatImageView btnDiscover = ViewBindings.findChildViewById(rootView, id);
            if (btnDiscover == null) {
                break missingId;
            }

            id = R.IdResources.btnNotification;
            FrameLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }

            id = R.IdResources.closeNftShortcut;
            FrameLayout closeNftShortcut = ViewBindings.findChildViewById(rootView, id);
            if (closeNftShortcut == null) {
                break missingId;
            }

            id = R.IdResources.flEatline;
            FrameLayout flEatline = ViewBindings.findChildViewById(rootView, id);
            if (flEatline == null) {
                break missingId;
            }

            id = R.IdResources.incELEatline;
            // An included layout is first fetched as a plain View, so it can be checked for null
            // before it is wrapped.
            View incELEatline = ViewBindings.findChildViewById(rootView, id);
            if (incELEatline == null) {
                break missingId;
            }
            // Wrapping happens straight after the null check and before any of the later lookups
            // run.
            DivEatlineListBinding binding_incELEatline = DivEatlineListBinding.bind(incELEatline);

            id = R.IdResources.incUploadingProgressEatline;
            View incUploadingProgressEatline = ViewBindings.findChildViewById(rootView, id);
            if (incUploadingProgressEatline == null) {
                break missingId;
            }
            DivUploadingProgressBinding binding_incUploadingProgressEatline = DivUploadingProgressBinding.bind(incUploadingProgressEatline);

            id = R.IdResources.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.IdResources.layoutNftShortcut;
            FrameLayout layoutNftShortcut = ViewBindings.findChildViewById(rootView, id);
            if (layoutNftShortcut == null) {
                break missingId;
            }

            id = R.IdResources.layoutShortcutMove;
            ConstraintLayout layoutShortcutMove = ViewBindings.findChildViewById(rootView, id);
            if (layoutShortcutMove == null) {
                break missingId;
            }

            id = R.IdResources.layoutTopOptions;
            ConstraintLayout layoutTopOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopOptions == null) {
                break missingId;
            }

            id = R.IdResources.layoutTopOptionsInner;
            ConstraintLayout layoutTopOptionsInner = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopOptionsInner == null) {
                break missingId;
            }

            id = R.IdResources.layoutTopOptionsMain;
            ConstraintLayout layoutTopOptionsMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopOptionsMain == null) {
                break missingId;
            }

            id = R.IdResources.nftShortcut;
            ImageView nftShortcut = ViewBindings.findChildViewById(rootView, id);
            if (nftShortcut == null) {
                break missingId;
            }

            id = R.IdResources.storyProgresses;
            StoriesProgressView storyProgresses = ViewBindings.findChildViewById(rootView, id);
            if (storyProgresses == null) {
                break missingId;
            }

            id = R.IdResources.tvCartCount;
            AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCartCount == null) {
                break missingId;
            }

            id = R.IdResources.tvNotifCount;
            AppCompatTextView tvNotifCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifCount == null) {
                break missingId;
            }

            id = R.IdResources.vEatline;
            View vEatline = ViewBindings.findChildViewById(rootView, id);
            if (vEatline == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded; the cast requires the layout's
            // root element to be a ConstraintLayout.
            return new FragmentEatlineBinding((ConstraintLayout) rootView, btnBackEatline, btnCart,
                    btnDiscover, btnNotification, closeNftShortcut, flEatline,
                    binding_incELEatline, binding_incUploadingProgressEatline, ivLogo,
                    layoutNftShortcut, layoutShortcutMove, layoutTopOptions, layoutTopOptionsInner,
                    layoutTopOptionsMain, nftShortcut, storyProgresses, tvCartCount, tvNotifCount,
                    vEatline);
        }
        // Reached only through a break, so id holds the failing ID. For example, if btnCart is
        // absent, the search stops at the second check and the message names the btnCart resource,
        // even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding is ever returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
