/*
 * Holds typed references to the views of the fragment_claim_code layout, so callers can reach them
 * without repeated lookups. Control enters through either inflate overload, which inflates the
 * layout and hands its root to bind, or directly through bind for a view inflated elsewhere. bind
 * looks up each of the 38 required child views by id. Only when all are found does it build the
 * binding through the constructor; the first missing id instead produces a NullPointerException
 * that names it. Every field is final and refers to a view in the one tree returned by getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.utils.OutlineTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Field types must match the view classes the layout declares for each id; a mismatch surfaces
 * inside bind as a ClassCastException rather than as a missing-view error.
 */
public final class FragmentClaimCodeBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnClaim;

    @NonNull
    public final MaterialButton btnClaim2;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final TextInputEditText edtSearch;

    @NonNull
    public final ImageView icInfo;

    @NonNull
    public final ImageView icInfo1;

    @NonNull
    public final ImageView iconUser;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final TextView info1;

    @NonNull
    public final TextView info2;

    @NonNull
    public final TextView info3;

    @NonNull
    public final TextView info4;

    @NonNull
    public final TextView info5;

    @NonNull
    public final TextView info6;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LottieAnimationView lavClaimCode;

    @NonNull
    public final LottieAnimationView lavNftSearch;

    @NonNull
    public final LinearLayout lineLoadingSearch;

    @NonNull
    public final LinearLayoutCompat lytInfo;

    @NonNull
    public final ConstraintLayout lytResult;

    @NonNull
    public final ConstraintLayout lytResultSearch;

    @NonNull
    public final ConstraintLayout lytSearch;

    @NonNull
    public final ConstraintLayout lytSearchAuto;

    @NonNull
    public final ConstraintLayout lytSearchCode;

    @NonNull
    public final LinearLayoutCompat lytShare;

    @NonNull
    public final LinearLayoutCompat lytTil;

    /**
     * tilSearch and edtSearch are found by separate ids, and neither is reached through the other,
     * so each id must exist in the layout.
     */
    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvHelper;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNftSearch;

    /**
     * tvPoinBonus and tvPointBonus are distinct views with distinct ids and types; this one is an
     * OutlineTextView, the one below a plain TextView.
     */
    @NonNull
    public final OutlineTextView tvPoinBonus;

    @NonNull
    public final TextView tvPointBonus;

    @NonNull
    public final OutlineTextView tvReward;

    @NonNull
    public final TextView tvUsername;

    /**
     * Typed as plain View, so only the base View API is available on it without a cast.
     */
    @NonNull
    public final View view1;

    /**
     * Not annotated like the view fields, yet always set from the constructor's rootView, which
     * bind obtains by casting the inflated root.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Stores each argument as given, without null or type checks; only bind guarantees that every
     * reference was actually found in the tree, so an instance built directly carries no such
     * guarantee.
     */
    public FragmentClaimCodeBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnClaim,
                                     @NonNull MaterialButton btnClaim2, @NonNull MaterialButton btnNext,
                                     @NonNull MaterialButton btnShare, @NonNull TextInputEditText edtSearch,
                                     @NonNull ImageView icInfo, @NonNull ImageView icInfo1,
                                     @NonNull ImageView iconUser, @NonNull ImageView img1, @NonNull TextView info1,
                                     @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView info4,
                                     @NonNull TextView info5, @NonNull TextView info6, @NonNull ImageView ivBack,
                                     @NonNull LottieAnimationView lavClaimCode,
                                     @NonNull LottieAnimationView lavNftSearch,
                                     @NonNull LinearLayout lineLoadingSearch, @NonNull LinearLayoutCompat lytInfo,
                                     @NonNull ConstraintLayout lytResult, @NonNull ConstraintLayout lytResultSearch,
                                     @NonNull ConstraintLayout lytSearch, @NonNull ConstraintLayout lytSearchAuto,
                                     @NonNull ConstraintLayout lytSearchCode, @NonNull LinearLayoutCompat lytShare,
                                     @NonNull LinearLayoutCompat lytTil, @NonNull TextInputLayout tilSearch,
                                     @NonNull TextView tvCode, @NonNull TextView tvHelper, @NonNull TextView tvName,
                                     @NonNull TextView tvNftSearch, @NonNull OutlineTextView tvPoinBonus,
                                     @NonNull TextView tvPointBonus, @NonNull OutlineTextView tvReward,
                                     @NonNull TextView tvUsername, @NonNull View view1) {
        this.rootLayout = rootView;
        this.btnCancel = btnCancel;
        this.btnClaim = btnClaim;
        this.btnClaim2 = btnClaim2;
        this.btnNext = btnNext;
        this.btnShare = btnShare;
        this.edtSearch = edtSearch;
        this.icInfo = icInfo;
        this.icInfo1 = icInfo1;
        this.iconUser = iconUser;
        this.img1 = img1;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
        this.info5 = info5;
        this.info6 = info6;
        this.ivBack = ivBack;
        this.lavClaimCode = lavClaimCode;
        this.lavNftSearch = lavNftSearch;
        this.lineLoadingSearch = lineLoadingSearch;
        this.lytInfo = lytInfo;
        this.lytResult = lytResult;
        this.lytResultSearch = lytResultSearch;
        this.lytSearch = lytSearch;
        this.lytSearchAuto = lytSearchAuto;
        this.lytSearchCode = lytSearchCode;
        this.lytShare = lytShare;
        this.lytTil = lytTil;
        this.tilSearch = tilSearch;
        this.tvCode = tvCode;
        this.tvHelper = tvHelper;
        this.tvName = tvName;
        this.tvNftSearch = tvNftSearch;
        this.tvPoinBonus = tvPoinBonus;
        this.tvPointBonus = tvPointBonus;
        this.tvReward = tvReward;
        this.tvUsername = tvUsername;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentClaimCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClaimCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent lets LayoutInflater build layout params from the root's layout_
        // attributes, while false makes it return the inflated root itself rather than parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_claim_code, parent, false);
        // Attaching is done here rather than by the inflater; with attachToParent true, parent
        // must be non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same required-view checks as a direct bind call, so a layout lacking an id
        // fails here even after the view has been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentClaimCodeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // The labelled block lets each failed lookup jump straight past the constructor call to
        // the error path, with id still holding the id that failed.
        missingId:
        {
            // id is assigned before every lookup, not after, so a break always leaves the id of
            // the view just searched for; for example, if btn_cancel is present but btn_claim is
            // not, the error names R.id.btn_claim.
            id = R.id.btn_cancel;
            // findChildViewById returns null when no view below rootView has this id; the generic
            // result is cast to MaterialButton on assignment, so a view of another class under
            // this id throws ClassCastException instead.
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_claim;
            MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
            if (btnClaim == null) {
                break missingId;
            }

            id = R.id.btn_claim2;
            MaterialButton btnClaim2 = ViewBindings.findChildViewById(rootView, id);
            if (btnClaim2 == null) {
                break missingId;
            }

            id = R.id.btn_next;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_share;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.edt_search;
            TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.ic_info;
            ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
            if (icInfo == null) {
                break missingId;
            }

            id = R.id.ic_info1;
            ImageView icInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (icInfo1 == null) {
                break missingId;
            }

            id = R.id.icon_user;
            ImageView iconUser = ViewBindings.findChildViewById(rootView, id);
            if (iconUser == null) {
                break missingId;
            }

            // Ids such as img1 and info1 are also looked up by the voucher binding, but each
            // lookup searches only under its own rootView, so this tree's view is the one taken.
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

            id = R.id.info2;
            TextView info2 = ViewBindings.findChildViewById(rootView, id);
            if (info2 == null) {
                break missingId;
            }

            id = R.id.info3;
            TextView info3 = ViewBindings.findChildViewById(rootView, id);
            if (info3 == null) {
                break missingId;
            }

            id = R.id.info4;
            TextView info4 = ViewBindings.findChildViewById(rootView, id);
            if (info4 == null) {
                break missingId;
            }

            id = R.id.info5;
            TextView info5 = ViewBindings.findChildViewById(rootView, id);
            if (info5 == null) {
                break missingId;
            }

            id = R.id.info6;
            TextView info6 = ViewBindings.findChildViewById(rootView, id);
            if (info6 == null) {
                break missingId;
            }

            // The order of lookups decides which id is reported when several are missing: only the
            // first one in this sequence is named, and later absences stay hidden until it is
            // present.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lav_claim_code;
            LottieAnimationView lavClaimCode = ViewBindings.findChildViewById(rootView, id);
            if (lavClaimCode == null) {
                break missingId;
            }

            id = R.id.lav_nft_search;
            LottieAnimationView lavNftSearch = ViewBindings.findChildViewById(rootView, id);
            if (lavNftSearch == null) {
                break missingId;
            }

            id = R.id.line_loading_search;
            LinearLayout lineLoadingSearch = ViewBindings.findChildViewById(rootView, id);
            if (lineLoadingSearch == null) {
                break missingId;
            }

            id = R.id.lyt_info;
            LinearLayoutCompat lytInfo = ViewBindings.findChildViewById(rootView, id);
            if (lytInfo == null) {
                break missingId;
            }

            id = R.id.lyt_result;
            ConstraintLayout lytResult = ViewBindings.findChildViewById(rootView, id);
            if (lytResult == null) {
                break missingId;
            }

            id = R.id.lyt_result_search;
            ConstraintLayout lytResultSearch = ViewBindings.findChildViewById(rootView, id);
            if (lytResultSearch == null) {
                break missingId;
            }

            id = R.id.lyt_search;
            ConstraintLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
            if (lytSearch == null) {
                break missingId;
            }

            id = R.id.lyt_search_auto;
            ConstraintLayout lytSearchAuto = ViewBindings.findChildViewById(rootView, id);
            if (lytSearchAuto == null) {
                break missingId;
            }

            id = R.id.lyt_search_code;
            ConstraintLayout lytSearchCode = ViewBindings.findChildViewById(rootView, id);
            if (lytSearchCode == null) {
                break missingId;
            }

            id = R.id.lyt_share;
            LinearLayoutCompat lytShare = ViewBindings.findChildViewById(rootView, id);
            if (lytShare == null) {
                break missingId;
            }

            id = R.id.lyt_til;
            LinearLayoutCompat lytTil = ViewBindings.findChildViewById(rootView, id);
            if (lytTil == null) {
                break missingId;
            }

            id = R.id.til_search;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilSearch == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_helper;
            TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvHelper == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_nft_search;
            TextView tvNftSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvNftSearch == null) {
                break missingId;
            }

            id = R.id.tv_poin_bonus;
            OutlineTextView tvPoinBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvPoinBonus == null) {
                break missingId;
            }

            id = R.id.tv_point_bonus;
            TextView tvPointBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvPointBonus == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            OutlineTextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 38 views were found.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeded, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            return new FragmentClaimCodeBinding((ConstraintLayout) rootView, btnCancel, btnClaim, btnClaim2,
                    btnNext, btnShare, edtSearch, icInfo, icInfo1, iconUser, img1, info1, info2, info3, info4, info5,
                    info6, ivBack, lavClaimCode, lavNftSearch, lineLoadingSearch, lytInfo, lytResult, lytResultSearch,
                    lytSearch, lytSearchAuto, lytSearchCode, lytShare, lytTil, tilSearch, tvCode, tvHelper, tvName,
                    tvNftSearch, tvPoinBonus, tvPointBonus, tvReward, tvUsername, view1);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with a null view field, matching the
        // NonNull annotations on those fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
