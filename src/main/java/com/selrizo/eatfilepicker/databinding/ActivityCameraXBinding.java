/*
 * Gives typed access to the eight named views of the activity_camera_x layout plus its FrameLayout
 * root. Both inflate forms end in bind, which looks up every view by id below the root and builds
 * the binding only when all of them are found. The first id that is missing stops the search and
 * is reported by name in a NullPointerException.
 */
package com.selrizo.eatfilepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatfilepicker.R;

public final class ActivityCameraXBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View bottomOverlay;

    @NonNull
    public final ImageView btnCapture;

    @NonNull
    public final CheckBox cbFlashlight;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivChangeCamera;

    @NonNull
    public final View topOverlay;

    @NonNull
    public final ImageView twImage;

    @NonNull
    public final PreviewView viewFinder;

    public ActivityCameraXBinding(@NonNull FrameLayout rootView, @NonNull View bottomOverlay,
            @NonNull ImageView btnCapture, @NonNull CheckBox cbFlashlight, @NonNull ImageView ivBack,
            @NonNull ImageView ivChangeCamera, @NonNull View topOverlay, @NonNull ImageView twImage,
            @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.bottomOverlay = bottomOverlay;
        this.btnCapture = btnCapture;
        this.cbFlashlight = cbFlashlight;
        this.ivBack = ivBack;
        this.ivChangeCamera = ivChangeCamera;
        this.topOverlay = topOverlay;
        this.twImage = twImage;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraXBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraXBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding the root keeps root as the inflated view
        // itself, which bind needs; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraXBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so after any break it names the view that was not
        // found.
        missingId: {
            id = R.id.bottom_overlay;
            // The lookup searches the views below rootView; a null result leaves the block through
            // break.
            View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = R.id.btn_capture;
            ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture == null) {
                break missingId;
            }

            id = R.id.cb_flashlight;
            CheckBox cbFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (cbFlashlight == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_change_camera;
            ImageView ivChangeCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeCamera == null) {
                break missingId;
            }

            id = R.id.top_overlay;
            View topOverlay = ViewBindings.findChildViewById(rootView, id);
            if (topOverlay == null) {
                break missingId;
            }

            id = R.id.tw_image;
            ImageView twImage = ViewBindings.findChildViewById(rootView, id);
            if (twImage == null) {
                break missingId;
            }

            id = R.id.view_finder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with another root type fails here with
            // a ClassCastException.
            return new ActivityCameraXBinding((FrameLayout) rootView, bottomOverlay, btnCapture,
                    cbFlashlight, ivBack, ivChangeCamera, topOverlay, twImage, viewFinder);
        }
        // getResourceName gives the full "package:id/name" form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
