/*
 * Binds an inflated widget_search_claim_code layout, exposing its sixteen required child views and
 * the ConstraintLayout root as final fields. Either inflate overload creates the tree and
 * delegates to bind; bind alone can be used on an existing tree. bind looks up each child by id in
 * a fixed order and either returns a fully populated instance or throws naming the first missing
 * id, so callers never hold a binding with null views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.utils.OutlineTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WidgetSearchClaimCodeBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; it is distinct from the layoutMain field,
     * which is found by id beneath it.
     */
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnClaim;
    @NonNull
    public final TextInputEditText edtSearch;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final TextView info1;
    @NonNull
    public final LottieAnimationView lavNftSearch;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final LinearLayout lineLoadingSearch;
    @NonNull
    public final LinearLayout lineSearch;
    @NonNull
    public final MaterialCardView lytResultSearch;
    @NonNull
    public final TextInputLayout tilSearch;
    @NonNull
    public final TextView tvHelper;
    @NonNull
    public final TextView tvNftSearch;
    @NonNull
    public final OutlineTextView tvPoinBonus;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final View view1;

    /**
     * Assigns references without validation; bind is the path that guarantees every argument is
     * non-null.
     */
    public WidgetSearchClaimCodeBinding(ConstraintLayout rootLayout, MaterialButton btnCancel,
            MaterialButton btnClaim, TextInputEditText edtSearch, ImageView img1, TextView info1, LottieAnimationView lavNftSearch,
            ConstraintLayout layoutMain, LinearLayout lineLoadingSearch, LinearLayout lineSearch, MaterialCardView lytResultSearch,
            TextInputLayout tilSearch, TextView tvHelper, TextView tvNftSearch, OutlineTextView tvPoinBonus, TextView tvUsername,
            View view1) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnClaim = btnClaim;
        this.edtSearch = edtSearch;
        this.img1 = img1;
        this.info1 = info1;
        this.lavNftSearch = lavNftSearch;
        this.layoutMain = layoutMain;
        this.lineLoadingSearch = lineLoadingSearch;
        this.lineSearch = lineSearch;
        this.lytResultSearch = lytResultSearch;
        this.tilSearch = tilSearch;
        this.tvHelper = tvHelper;
        this.tvNftSearch = tvNftSearch;
        this.tvPoinBonus = tvPoinBonus;
        this.tvUsername = tvUsername;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Callers add this view to a container or hand it to an activity; every child field is a
        // descendant of it.
        return rootLayout;
    }

    @NonNull
    public static WidgetSearchClaimCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not resolved against any container
        // and the view is left detached until the caller adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSearchClaimCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root, not the
        // parent; parent, if given, is used only to generate LayoutParams from the XML.
        View root = inflater.inflate(R.layout.widget_search_claim_code, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise
            // NullPointerException is thrown here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSearchClaimCodeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; leaves the block with the id of the first one missing.
        int id;
        // Lookups run in the order below and stop at the first failure. If btn_claim and tv_helper
        // were both absent, id would hold btn_claim at the break, because that lookup comes first,
        // and only that name is reported.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_claim;
            MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
            if (btnClaim == null) {
                break missingId;
            }

            id = R.id.edt_search;
            TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.info1;
            TextView info1 = ViewBindings.findChildViewById(rootView, id);
            if (info1 == null) {
                break missingId;
            }

            id = R.id.lav_nft_search;
            // Assignment to LottieAnimationView performs an implicit cast, so a view of a
            // different class at this id throws ClassCastException instead of the missing-view
            // exception.
            LottieAnimationView lavNftSearch = ViewBindings.findChildViewById(rootView, id);
            if (lavNftSearch == null) {
                break missingId;
            }

            id = R.id.layout_main;
            // layoutMain is looked up like any other child; it is not the root even though both
            // are ConstraintLayouts.
            ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.line_loading_search;
            LinearLayout lineLoadingSearch = ViewBindings.findChildViewById(rootView, id);
            if (lineLoadingSearch == null) {
                break missingId;
            }

            id = R.id.line_search;
            LinearLayout lineSearch = ViewBindings.findChildViewById(rootView, id);
            if (lineSearch == null) {
                break missingId;
            }

            id = R.id.lyt_result_search;
            MaterialCardView lytResultSearch = ViewBindings.findChildViewById(rootView, id);
            if (lytResultSearch == null) {
                break missingId;
            }

            id = R.id.til_search;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilSearch == null) {
                break missingId;
            }

            id = R.id.tv_helper;
            TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvHelper == null) {
                break missingId;
            }

            id = R.id.tv_nft_search;
            TextView tvNftSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvNftSearch == null) {
                break missingId;
            }

            id = R.id.tv_poin_bonus;
            // OutlineTextView is the app's own view class; the layout must declare that class or a
            // subclass at tv_poin_bonus for the implicit cast on assignment to succeed.
            OutlineTextView tvPoinBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvPoinBonus == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; rootView must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            return new WidgetSearchClaimCodeBinding((ConstraintLayout) rootView, btnCancel, btnClaim,
                    edtSearch, img1, info1, lavNftSearch, layoutMain, lineLoadingSearch, lineSearch,
                    lytResultSearch, tilSearch, tvHelper, tvNftSearch, tvPoinBonus, tvUsername, view1);
        }
        // getResourceName yields the package:type/entry form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
