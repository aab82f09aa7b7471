/*
 * Holds direct references to the views of one folder tile: a cover image, title and count labels,
 * a bottom overlay view and a transparent background view, inside a SquareRelativeLayout root.
 * inflate builds the tile from the item_folder_layout resource and passes it to bind, and bind can
 * also be used on its own with a view that is already inflated. All five children are required,
 * and bind reports the first one it cannot find instead of returning a partial binding.
 */
package com.selrizo.eatfilepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatfilepicker.R;
import com.selrizo.eatfilepicker.views.SquareRelativeLayout;

public final class ItemFolderLayoutBinding implements ViewBinding {
    @NonNull
    public final SquareRelativeLayout rootView;

    @NonNull
    public final View bottomOverlay;

    @NonNull
    public final TextView folderCount;

    @NonNull
    public final TextView folderTitle;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final View transparentBg;

    public ItemFolderLayoutBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull View bottomOverlay, @NonNull TextView folderCount,
            @NonNull TextView folderTitle, @NonNull ImageView ivPhoto,
            @NonNull View transparentBg) {
        this.rootView = rootView;
        this.bottomOverlay = bottomOverlay;
        this.folderCount = folderCount;
        this.folderTitle = folderTitle;
        this.ivPhoto = ivPhoto;
        this.transparentBg = transparentBg;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, leaving the caller to attach the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; the parent only supplies layout params here,
        // and addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.item_folder_layout, parent, false);
        // Callers that pass true must also pass a non-null parent, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFolderLayoutBinding bind(@NonNull View rootView) {
        // Resolve each required child; the first missing one is reported by its ID.
        int id;
        // Every lookup that returns null breaks out of this block, leaving id set to the missing
        // view's resource so the message after the block can name it.
        missingId: {
            id = R.id.bottomOverlay;
            View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomOverlay == null) {
                break missingId;
            }

            id = R.id.folder_count;
            TextView folderCount = ViewBindings.findChildViewById(rootView, id);
            if (folderCount == null) {
                break missingId;
            }

            id = R.id.folder_title;
            TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
            if (folderTitle == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.transparent_bg;
            View transparentBg = ViewBindings.findChildViewById(rootView, id);
            if (transparentBg == null) {
                break missingId;
            }

            // The root must be a SquareRelativeLayout for this cast to succeed; a layout with a
            // different root type throws ClassCastException.
            return new ItemFolderLayoutBinding((SquareRelativeLayout) rootView, bottomOverlay,
                    folderCount, folderTitle, ivPhoto, transparentBg);
        }
        // The numeric ID is converted to its full resource name so the exception text matches the
        // ID used in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
