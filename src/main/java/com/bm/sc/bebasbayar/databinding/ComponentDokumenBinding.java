/*
 * Inflates or wraps the component_dokumen layout and keeps typed references to its LinearLayout
 * root and eight required child views. Both inflate overloads end in bind. bind looks each child
 * up by id in a fixed order and builds the holder only when every one is found. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDokumenBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it receives, so that view must be a
     * LinearLayout.
     */
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView clpCursor;

    @NonNull
    public final ImageView clpDrawable;

    @NonNull
    public final LinearLayout clpLabels;

    @NonNull
    public final TextView clpName;

    @NonNull
    public final TextView clpSubName;

    @NonNull
    public final ImageView docImg;

    @NonNull
    public final ImageView uploadIcon;

    @NonNull
    public final RelativeLayout uploadImg;

    public ComponentDokumenBinding(
        LinearLayout rootLayout,
        ImageView clpCursor,
        ImageView clpDrawable,
        LinearLayout clpLabels,
        TextView clpName,
        TextView clpSubName,
        ImageView docImg,
        ImageView uploadIcon,
        RelativeLayout uploadImg
    ) {
        this.rootLayout = rootLayout;
        this.clpCursor = clpCursor;
        this.clpDrawable = clpDrawable;
        this.clpLabels = clpLabels;
        this.clpName = clpName;
        this.clpSubName = clpSubName;
        this.docImg = docImg;
        this.uploadIcon = uploadIcon;
        this.uploadImg = uploadImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ComponentDokumenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDokumenBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is always false here, because with true LayoutInflater returns the parent instead
        // of the layout root, and bind would then search and cast the wrong view. The parent is
        // still passed so the root gets layout params from it.
        View root = inflater.inflate(R.layout.component_dokumen, parent, false);
        // A true flag requires a non-null parent, since the root is added to it by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDokumenBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break it still names the view that was
        // not found.
        int id;
        // Any absent child breaks out to the error path below; the return inside runs only when
        // all eight lookups succeed.
        missingId: {
            id = R.ViewIds.clp_cursor;
            ImageView clpCursor = ViewBindings.findChildViewById(rootView, id);
            if (clpCursor == null) {
                break missingId;
            }

            id = R.ViewIds.clp_drawable;
            ImageView clpDrawable = ViewBindings.findChildViewById(rootView, id);
            if (clpDrawable == null) {
                break missingId;
            }

            id = R.ViewIds.clp_labels;
            LinearLayout clpLabels = ViewBindings.findChildViewById(rootView, id);
            if (clpLabels == null) {
                break missingId;
            }

            id = R.ViewIds.clp_name;
            TextView clpName = ViewBindings.findChildViewById(rootView, id);
            if (clpName == null) {
                break missingId;
            }

            id = R.ViewIds.clp_sub_name;
            TextView clpSubName = ViewBindings.findChildViewById(rootView, id);
            if (clpSubName == null) {
                break missingId;
            }

            id = R.ViewIds.doc_img;
            ImageView docImg = ViewBindings.findChildViewById(rootView, id);
            if (docImg == null) {
                break missingId;
            }

            id = R.ViewIds.upload_icon;
            ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
            if (uploadIcon == null) {
                break missingId;
            }

            id = R.ViewIds.upload_img;
            RelativeLayout uploadImg = ViewBindings.findChildViewById(rootView, id);
            if (uploadImg == null) {
                break missingId;
            }

            return new ComponentDokumenBinding((LinearLayout) rootView, clpCursor, clpDrawable,
                clpLabels, clpName, clpSubName, docImg, uploadIcon, uploadImg);
        }
        // Example: if clp_name is absent, the three earlier lookups pass, id stays at clp_name,
        // and the message carries that resource name; later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
