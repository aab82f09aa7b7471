/*
 * Wraps one inflated card layout so that callers reach its image, its inner container and its two
 * text views through typed final fields instead of repeated id lookups. Both inflate overloads end
 * in bind, which finds the four children in a fixed order. It then either returns a fully filled
 * instance or throws an exception that names the first id it could not find. getRoot returns the
 * same card that is stored in root, so a caller adds that view to the screen and works on the
 * children through this object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * A view binding class for the layout file {@code widget_info_beli_bursa_koin.xml}.
 */
public final class WidgetInfoBeliBursaKoinBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. bind casts rootView to CardView, so a layout whose top
     * view is another type fails there with a ClassCastException.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView ivTipeBursaKoin;

    @NonNull
    public final LinearLayout lineInfoTukarKoin;

    @NonNull
    public final TextView tvHargaKoinBursa;

    @NonNull
    public final TextView tvJumlahKoinBursa;

    public WidgetInfoBeliBursaKoinBinding(@NonNull CardView rootView, @NonNull ImageView ivTipeBursaKoin,
            @NonNull LinearLayout lineInfoTukarKoin, @NonNull TextView tvHargaKoinBursa,
            @NonNull TextView tvJumlahKoinBursa) {
        this.root = rootView;
        this.ivTipeBursaKoin = ivTipeBursaKoin;
        this.lineInfoTukarKoin = lineInfoTukarKoin;
        this.tvHargaKoinBursa = tvHargaKoinBursa;
        this.tvJumlahKoinBursa = tvJumlahKoinBursa;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static WidgetInfoBeliBursaKoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent only supplies layout params;
     * attaching is done afterwards by addView. If attachToParent is true, parent must be non-null,
     * or the addView call throws.
     */
    @NonNull
    public static WidgetInfoBeliBursaKoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_info_beli_bursa_koin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetInfoBeliBursaKoinBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        // The lookups run in alphabetical order of id name. When several views are missing, only
        // the earliest is reported: if both line_info_tukar_koin and tv_jumlah_koin_bursa are
        // absent, the message names line_info_tukar_koin.
        missingId: {
            id = R.ViewIds.iv_tipe_bursa_koin;
            ImageView ivTipeBursaKoin = ViewBindings.findChildViewById(rootView, id);
            if (ivTipeBursaKoin == null) {
                break missingId;
            }

            id = R.ViewIds.line_info_tukar_koin;
            LinearLayout lineInfoTukarKoin = ViewBindings.findChildViewById(rootView, id);
            if (lineInfoTukarKoin == null) {
                break missingId;
            }

            id = R.ViewIds.tv_harga_koin_bursa;
            TextView tvHargaKoinBursa = ViewBindings.findChildViewById(rootView, id);
            if (tvHargaKoinBursa == null) {
                break missingId;
            }

            id = R.ViewIds.tv_jumlah_koin_bursa;
            TextView tvJumlahKoinBursa = ViewBindings.findChildViewById(rootView, id);
            if (tvJumlahKoinBursa == null) {
                break missingId;
            }

            return new WidgetInfoBeliBursaKoinBinding((CardView) rootView, ivTipeBursaKoin,
                    lineInfoTukarKoin, tvHargaKoinBursa, tvJumlahKoinBursa);
        }
        // getResourceName turns the int id held at the break into its package:type/entry name for
        // the message. An id unknown to the resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
