/*
 * Holds direct references to the views of one document row: a check box, a file icon and three
 * labels for file name, size and type, all inside a RelativeLayout root. Instances come from
 * inflate, which inflates the item_doc_layout resource and then hands the result to bind, or from
 * bind alone on a view that is already inflated. bind looks up every child by its ID and throws if
 * any is absent, so a constructed binding never holds a null field.
 */
package com.selrizo.eatfilepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatfilepicker.R;
import com.selrizo.eatfilepicker.views.SmoothCheckBox;

public final class ItemDocLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SmoothCheckBox checkbox;

    @NonNull
    public final ImageView fileIv;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final TextView fileSizeTv;

    @NonNull
    public final TextView fileTypeTv;

    public ItemDocLayoutBinding(@NonNull RelativeLayout rootView, @NonNull SmoothCheckBox checkbox,
            @NonNull ImageView fileIv, @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv,
            @NonNull TextView fileTypeTv) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.fileIv = fileIv;
        this.fileNameTv = fileNameTv;
        this.fileSizeTv = fileSizeTv;
        this.fileTypeTv = fileTypeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent is passed only so the root's
        // layout params are built for it, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.item_doc_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocLayoutBinding bind(@NonNull View rootView) {
        // Resolve each required child; the first missing one is reported by its ID.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the failing resource,
        // so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.checkbox;
            SmoothCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.file_iv;
            ImageView fileIv = ViewBindings.findChildViewById(rootView, id);
            if (fileIv == null) {
                break missingId;
            }

            id = R.id.file_name_tv;
            TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTv == null) {
                break missingId;
            }

            id = R.id.file_size_tv;
            TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeTv == null) {
                break missingId;
            }

            id = R.id.file_type_tv;
            TextView fileTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (fileTypeTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemDocLayoutBinding((RelativeLayout) rootView, checkbox, fileIv,
                    fileNameTv, fileSizeTv, fileTypeTv);
        }
        // getResourceName turns the numeric ID into its package:type/name text, so the message
        // names the view as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
