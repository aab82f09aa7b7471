/*
 * Binds the smallest layout in this set: a LinearLayout root with an image and two text views, all
 * held in final fields. The inflate overloads inflate and optionally attach the layout, then call
 * bind. bind looks up the three children in order and throws, naming the first absent id. The ids
 * iv_tipe_bursa_koin and tv_btn_lanjutkan are also used by other bindings here. Lookups search
 * only beneath the given root, so each binding gets its own views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * A view binding class for the layout file {@code widget_info_jual_otomatis.xml}.
 */
public final class WidgetInfoJualOtomatisBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivTipeBursaKoin;

    /**
     * bind sets no listeners on either text view. Any click behaviour is attached by whoever holds
     * the binding.
     */
    @NonNull
    public final TextView tvBtnBatalkan;

    @NonNull
    public final TextView tvBtnLanjutkan;

    public WidgetInfoJualOtomatisBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivTipeBursaKoin, @NonNull TextView tvBtnBatalkan,
            @NonNull TextView tvBtnLanjutkan) {
        this.root = rootView;
        this.ivTipeBursaKoin = ivTipeBursaKoin;
        this.tvBtnBatalkan = tvBtnBatalkan;
        this.tvBtnLanjutkan = tvBtnLanjutkan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetInfoJualOtomatisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetInfoJualOtomatisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching. When attachToParent is true, a non-null parent
        // is required for the addView call that follows.
        View root = inflater.inflate(R.layout.widget_info_jual_otomatis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetInfoJualOtomatisBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        missingId: {
            // iv_tipe_bursa_koin is checked first, so a layout that lacks both it and
            // tv_btn_batalkan reports iv_tipe_bursa_koin.
            id = R.ViewIds.iv_tipe_bursa_koin;
            ImageView ivTipeBursaKoin = ViewBindings.findChildViewById(rootView, id);
            if (ivTipeBursaKoin == null) {
                break missingId;
            }

            id = R.ViewIds.tv_btn_batalkan;
            TextView tvBtnBatalkan = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnBatalkan == null) {
                break missingId;
            }

            id = R.ViewIds.tv_btn_lanjutkan;
            TextView tvBtnLanjutkan = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnLanjutkan == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed. A root of another type throws a
            // ClassCastException here.
            return new WidgetInfoJualOtomatisBinding((LinearLayout) rootView, ivTipeBursaKoin,
                    tvBtnBatalkan, tvBtnLanjutkan);
        }
        // The message is built from the resource name of the id held at the break, not from the
        // field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
