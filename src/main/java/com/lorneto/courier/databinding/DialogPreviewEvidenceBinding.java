/*
 * Binds the dialog_preview_evidence layout to typed public fields: a FrameLayout root with a
 * ZoomageView, a FloatingActionButton and two text views. inflate builds the tree and passes it to
 * bind. bind resolves all four children by ID in a fixed order. On success it casts the root and
 * calls the constructor; otherwise it throws with the first missing ID.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jsibbold.zoomage.ZoomageView;
import com.lorneto.courier.R;

public final class DialogPreviewEvidenceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ZoomageView ivPreviewImages;

    @NonNull
    public final FloatingActionButton mbBack;

    @NonNull
    public final TextView tvSubtitleEvidence;

    @NonNull
    public final TextView tvTitleEvidence;

    /**
     * The constructor accepts any views without checking that they share a tree; bind is the path
     * that makes sure they all come from rootView.
     */
    public DialogPreviewEvidenceBinding(@NonNull FrameLayout rootView,
            @NonNull ZoomageView ivPreviewImages, @NonNull FloatingActionButton mbBack,
            @NonNull TextView tvSubtitleEvidence, @NonNull TextView tvTitleEvidence) {
        this.rootView = rootView;
        this.ivPreviewImages = ivPreviewImages;
        this.mbBack = mbBack;
        this.tvSubtitleEvidence = tvSubtitleEvidence;
        this.tvTitleEvidence = tvTitleEvidence;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPreviewEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPreviewEvidenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here; the root is attached by addView just after when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_preview_evidence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPreviewEvidenceBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the ID that failed. With the image view and button present but
        // tv_subtitle_evidence missing, the message names tv_subtitle_evidence, and
        // tv_title_evidence is never looked up.
        missingId: {
            id = R.ResourceIds.iv_preview_images;
            ZoomageView ivPreviewImages = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewImages == null) {
                break missingId;
            }

            id = R.ResourceIds.mb_back;
            FloatingActionButton mbBack = ViewBindings.findChildViewById(rootView, id);
            if (mbBack == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_subtitle_evidence;
            TextView tvSubtitleEvidence = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleEvidence == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_title_evidence;
            TextView tvTitleEvidence = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEvidence == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, and only after all
            // four children were found.
            return new DialogPreviewEvidenceBinding((FrameLayout) rootView, ivPreviewImages, mbBack,
                    tvSubtitleEvidence, tvTitleEvidence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
