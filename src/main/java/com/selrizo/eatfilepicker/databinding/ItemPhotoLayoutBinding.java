/*
 * Holds direct references to the views of one photo tile: a check box, the photo image, a
 * transparent background view and a video icon, inside a SquareRelativeLayout root. inflate
 * creates the tile from the item_photo_layout resource and then calls bind, which can also wrap a
 * view inflated elsewhere. bind requires all four children and throws on the first one missing, so
 * every field of a binding is set.
 */
package com.selrizo.eatfilepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatfilepicker.R;
import com.selrizo.eatfilepicker.views.SmoothCheckBox;
import com.selrizo.eatfilepicker.views.SquareRelativeLayout;

public final class ItemPhotoLayoutBinding implements ViewBinding {
    @NonNull
    public final SquareRelativeLayout rootView;

    @NonNull
    public final SmoothCheckBox checkbox;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final View transparentBg;

    @NonNull
    public final ImageView videoIcon;

    public ItemPhotoLayoutBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull SmoothCheckBox checkbox, @NonNull ImageView ivPhoto,
            @NonNull View transparentBg, @NonNull ImageView videoIcon) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivPhoto = ivPhoto;
        this.transparentBg = transparentBg;
        this.videoIcon = videoIcon;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself; the parent is used only for layout params, and
        // the optional attach happens through addView below.
        View root = inflater.inflate(R.layout.item_photo_layout, parent, false);
        // Passing true requires a non-null parent, since it is used here without a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoLayoutBinding bind(@NonNull View rootView) {
        // Resolve each required child; the first missing one is reported by its ID.
        int id;
        // A null result from any lookup breaks out of this block with id naming that view,
        // skipping the constructor call.
        missingId: {
            id = R.id.checkbox;
            SmoothCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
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

            id = R.id.video_icon;
            ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            // Casting to SquareRelativeLayout assumes that is the layout's root type; any other
            // root throws ClassCastException.
            return new ItemPhotoLayoutBinding((SquareRelativeLayout) rootView, checkbox, ivPhoto,
                    transparentBg, videoIcon);
        }
        // The resource name, not the raw number, goes into the message so the missing view can be
        // matched to the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
