/*
 * Binds the dialog_courier_address layout to final fields: a LinearLayout root with an EditText, a
 * RecyclerView and a TextView. inflate hands the new tree to bind, which resolves the three
 * children and then builds the binding through the constructor. Callers reach the root through
 * getRoot.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class DialogCourierAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etAddrSearch;

    @NonNull
    public final RecyclerView rvAddrSearch;

    @NonNull
    public final TextView tvTitleAddr;

    public DialogCourierAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddrSearch,
            @NonNull RecyclerView rvAddrSearch, @NonNull TextView tvTitleAddr) {
        this.rootView = rootView;
        this.etAddrSearch = etAddrSearch;
        this.rvAddrSearch = rvAddrSearch;
        this.tvTitleAddr = tvTitleAddr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form inflates without a parent, so the root's layout params are not derived
     * from any container, and the root is left unattached.
     */
    @NonNull
    public static DialogCourierAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourierAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_courier_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCourierAddressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go et_addr_search, rv_addr_search, tv_title_addr. Since id is set before each
        // one and never after a failure, the message names the first of these that is missing; for
        // example, rv_addr_search when only the EditText is found.
        missingId: {
            id = R.ResourceIds.et_addr_search;
            EditText etAddrSearch = ViewBindings.findChildViewById(rootView, id);
            if (etAddrSearch == null) {
                break missingId;
            }

            id = R.ResourceIds.rv_addr_search;
            RecyclerView rvAddrSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvAddrSearch == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_title_addr;
            TextView tvTitleAddr = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAddr == null) {
                break missingId;
            }

            // The root cast runs last, so a missing child is reported before a root of the wrong
            // type.
            return new DialogCourierAddressBinding((LinearLayout) rootView, etAddrSearch, rvAddrSearch,
                    tvTitleAddr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
