/*
 * Wraps an inflated widget_save_edit_location layout and keeps direct references to its eleven
 * required child views plus the LinearLayout root, so callers use fields instead of searching by
 * id. Both inflate overloads build the view tree and pass it to bind, which resolves every child
 * and constructs the instance. bind can also be called on a tree inflated elsewhere. Fields are
 * final, and a missing child makes bind throw rather than return a partly filled object.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class WidgetSaveEditLocationBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootLayout;
    @NonNull
    public final CardView cvEditMaps;
    @NonNull
    public final TextInputEditText etDetailLocNameMaps;
    @NonNull
    public final TextInputEditText etLocNameMaps;
    @NonNull
    public final ImageView ivIconEditMaps;
    @NonNull
    public final LinearLayout lineMapsSearch;
    @NonNull
    public final LinearLayout lineSavedLocation;
    @NonNull
    public final MaterialButton mbNextLocation;
    @NonNull
    public final TextView tvAddrMaps;
    @NonNull
    public final TextView tvLocalityMaps;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vSpan;

    /**
     * Only stores references and performs no checks itself, so the non-null guarantee on the
     * fields holds only for instances built through bind, which passes only views it found.
     */
    public WidgetSaveEditLocationBinding(LinearLayout rootLayout, CardView cvEditMaps, TextInputEditText etDetailLocNameMaps,
            TextInputEditText etLocNameMaps, ImageView ivIconEditMaps, LinearLayout lineMapsSearch, LinearLayout lineSavedLocation,
            MaterialButton mbNextLocation, TextView tvAddrMaps, TextView tvLocalityMaps, TextView tvTitle, View vSpan) {
        this.rootLayout = rootLayout;
        this.cvEditMaps = cvEditMaps;
        this.etDetailLocNameMaps = etDetailLocNameMaps;
        this.etLocNameMaps = etLocNameMaps;
        this.ivIconEditMaps = ivIconEditMaps;
        this.lineMapsSearch = lineMapsSearch;
        this.lineSavedLocation = lineSavedLocation;
        this.mbNextLocation = mbNextLocation;
        this.tvAddrMaps = tvAddrMaps;
        this.tvLocalityMaps = tvLocalityMaps;
        this.tvTitle = tvTitle;
        this.vSpan = vSpan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Callers add this view to a container or hand it to an activity; the child fields are
        // only meaningful while they sit under this root.
        return rootLayout;
    }

    @NonNull
    public static WidgetSaveEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from XML have no container to
        // resolve against, and the view stays detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSaveEditLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent. Passing parent still lets the XML layout_ attributes become matching
        // LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.widget_save_edit_location, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSaveEditLocationBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; leaves the block with the id of the first one missing.
        int id;
        // Each successful lookup falls through toward the return; any break skips it and lands on
        // the error path with id holding the failing lookup. For example, if cv_edit_maps and
        // et_detail_loc_name_maps exist but et_loc_name_maps does not, the message names
        // et_loc_name_maps even when later views are missing too.
        missingId: {
            id = R.id.cv_edit_maps;
            // The generic lookup is assigned to a CardView, so a view of another class under this
            // id fails with ClassCastException here rather than through the missing-view path.
            CardView cvEditMaps = ViewBindings.findChildViewById(rootView, id);
            if (cvEditMaps == null) {
                break missingId;
            }

            id = R.id.et_detail_loc_name_maps;
            TextInputEditText etDetailLocNameMaps = ViewBindings.findChildViewById(rootView, id);
            if (etDetailLocNameMaps == null) {
                break missingId;
            }

            id = R.id.et_loc_name_maps;
            TextInputEditText etLocNameMaps = ViewBindings.findChildViewById(rootView, id);
            if (etLocNameMaps == null) {
                break missingId;
            }

            id = R.id.iv_icon_edit_maps;
            ImageView ivIconEditMaps = ViewBindings.findChildViewById(rootView, id);
            if (ivIconEditMaps == null) {
                break missingId;
            }

            id = R.id.line_maps_search;
            LinearLayout lineMapsSearch = ViewBindings.findChildViewById(rootView, id);
            if (lineMapsSearch == null) {
                break missingId;
            }

            id = R.id.line_saved_location;
            LinearLayout lineSavedLocation = ViewBindings.findChildViewById(rootView, id);
            if (lineSavedLocation == null) {
                break missingId;
            }

            id = R.id.mb_next_location;
            MaterialButton mbNextLocation = ViewBindings.findChildViewById(rootView, id);
            if (mbNextLocation == null) {
                break missingId;
            }

            id = R.id.tv_addr_maps;
            TextView tvAddrMaps = ViewBindings.findChildViewById(rootView, id);
            if (tvAddrMaps == null) {
                break missingId;
            }

            id = R.id.tv_locality_maps;
            TextView tvLocalityMaps = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalityMaps == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_span;
            View vSpan = ViewBindings.findChildViewById(rootView, id);
            if (vSpan == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; rootView must itself be a
            // LinearLayout, or the cast throws ClassCastException.
            return new WidgetSaveEditLocationBinding((LinearLayout) rootView, cvEditMaps, etDetailLocNameMaps,
                    etLocNameMaps, ivIconEditMaps, lineMapsSearch, lineSavedLocation, mbNextLocation, tvAddrMaps, tvLocalityMaps, tvTitle, vSpan);
        }
        // Turns the numeric id into its full package:type/entry resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
