/*
 * Binds the views of the component_promo_code_nft layout to typed final fields: a LinearLayout
 * root holding two image views, three layout containers and six text views. Callers either inflate
 * the layout with inflate, which hands the new tree to bind, or pass an already inflated tree
 * straight to bind. Both paths end in the constructor. bind looks up each child by ID in a fixed
 * order and stops at the first one it cannot find, so a binding object only exists when every
 * child is present.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentPromoCodeNftBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivPromo;

    @NonNull
    public final ConstraintLayout lineBottomView;

    @NonNull
    public final LinearLayout lineTop;

    @NonNull
    public final LinearLayout lineTopView;

    @NonNull
    public final TextView tvEndPeriod;

    @NonNull
    public final TextView tvJenisPembayaran;

    @NonNull
    public final TextView tvMaxBuy;

    @NonNull
    public final TextView tvMinBuy;

    @NonNull
    public final TextView tvPromoDetail;

    @NonNull
    public final TextView tvTitlePromo;

    /**
     * Stores each view as given without checking it; bind is the path that makes sure every
     * argument was found in the same tree under rootView.
     */
    public ComponentPromoCodeNftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
            @NonNull ImageView ivPromo, @NonNull ConstraintLayout lineBottomView,
            @NonNull LinearLayout lineTop, @NonNull LinearLayout lineTopView, @NonNull TextView tvEndPeriod,
            @NonNull TextView tvJenisPembayaran, @NonNull TextView tvMaxBuy, @NonNull TextView tvMinBuy,
            @NonNull TextView tvPromoDetail, @NonNull TextView tvTitlePromo) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.ivPromo = ivPromo;
        this.lineBottomView = lineBottomView;
        this.lineTop = lineTop;
        this.lineTopView = lineTopView;
        this.tvEndPeriod = tvEndPeriod;
        this.tvJenisPembayaran = tvJenisPembayaran;
        this.tvMaxBuy = tvMaxBuy;
        this.tvMinBuy = tvMinBuy;
        this.tvPromoDetail = tvPromoDetail;
        this.tvTitlePromo = tvTitlePromo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static ComponentPromoCodeNftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentPromoCodeNftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent, while the attach step is done separately by addView below.
        View root = inflater.inflate(R.layout.component_promo_code_nft, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentPromoCodeNftBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its resource ID in id and then breaks out of this labeled block
        // on null, so after the block id holds the ID of the first missing view. For example, if
        // imageView3 is found but iv_promo is not, the exception names iv_promo and the nine later
        // lookups never run.
        missingId: {
            id = R.ResourceIds.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.ResourceIds.iv_promo;
            ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
            if (ivPromo == null) {
                break missingId;
            }

            id = R.ResourceIds.line_bottom_view;
            ConstraintLayout lineBottomView = ViewBindings.findChildViewById(rootView, id);
            if (lineBottomView == null) {
                break missingId;
            }

            id = R.ResourceIds.lineTop;
            LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.ResourceIds.line_top_view;
            LinearLayout lineTopView = ViewBindings.findChildViewById(rootView, id);
            if (lineTopView == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_end_period;
            TextView tvEndPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvEndPeriod == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_jenis_pembayaran;
            TextView tvJenisPembayaran = ViewBindings.findChildViewById(rootView, id);
            if (tvJenisPembayaran == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_max_buy;
            TextView tvMaxBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxBuy == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_min_buy;
            TextView tvMinBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvMinBuy == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_promo_detail;
            TextView tvPromoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoDetail == null) {
                break missingId;
            }

            id = R.ResourceIds.tv_title_promo;
            TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePromo == null) {
                break missingId;
            }

            // The cast runs only after all eleven children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-ID
            // message.
            return new ComponentPromoCodeNftBinding((LinearLayout) rootView, imageView3, ivPromo,
                    lineBottomView, lineTop, lineTopView, tvEndPeriod, tvJenisPembayaran, tvMaxBuy,
                    tvMinBuy, tvPromoDetail, tvTitlePromo);
        }
        // getResourceName turns the numeric ID into its full package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
