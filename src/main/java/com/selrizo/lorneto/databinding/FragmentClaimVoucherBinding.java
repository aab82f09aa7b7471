/*
 * Binds the views of the fragment_claim_voucher layout to typed final fields, including a nested
 * binding for an included toolbar. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up each required id in order, wraps the toolbar view with
 * ToolbarBinding.bind, and only then calls the constructor. A missing id ends the lookups and
 * throws a NullPointerException naming the resource, so a partially filled binding is never
 * returned.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.databinding.ToolbarBinding;
import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

/**
 * Field types must match the classes the layout declares under these ids; a view of another class
 * raises ClassCastException during bind.
 */
public final class FragmentClaimVoucherBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnProcess;

    @NonNull
    public final EditText etSearchDistributor;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final TextView info1;

    @NonNull
    public final TextView info2;

    @NonNull
    public final ConstraintLayout lytBottom;

    @NonNull
    public final ConstraintLayout lytClaim;

    @NonNull
    public final ConstraintLayout lytInfo;

    @NonNull
    public final ConstraintLayout lytSearch;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    /**
     * A nested binding from com.selrizo.profile.databinding rather than a view; views inside the
     * included toolbar are reached through this object's own fields.
     */
    @NonNull
    public final ToolbarBinding toolbars;

    /**
     * Set to the rootView that bind casts to ConstraintLayout; getRoot returns this same object.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Takes a ToolbarBinding rather than a View for the toolbar, and stores all references as
     * given, without checks.
     */
    public FragmentClaimVoucherBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MaterialButton btnProcess,
                                        @NonNull EditText etSearchDistributor, @NonNull ImageView img1,
                                        @NonNull ImageView img2, @NonNull ImageView img3,
                                        @NonNull ImageView img4, @NonNull TextView info1,
                                        @NonNull TextView info2, @NonNull ConstraintLayout lytBottom,
                                        @NonNull ConstraintLayout lytClaim, @NonNull ConstraintLayout lytInfo,
                                        @NonNull ConstraintLayout lytSearch, @NonNull TextView title1,
                                        @NonNull TextView title2, @NonNull TextView title3,
                                        @NonNull TextView title4, @NonNull ToolbarBinding toolbars) {
        this.rootLayout = rootView;
        this.btnProcess = btnProcess;
        this.etSearchDistributor = etSearchDistributor;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.info1 = info1;
        this.info2 = info2;
        this.lytBottom = lytBottom;
        this.lytClaim = lytClaim;
        this.lytInfo = lytInfo;
        this.lytSearch = lytSearch;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
        this.toolbars = toolbars;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentClaimVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params; the
        // caller provides them when attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClaimVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // parent supplies layout params, while false keeps the inflated root as the return value;
        // attaching happens below.
        View root = inflater.inflate(R.layout.fragment_claim_voucher, parent, false);
        // Needs a non-null parent when attachToParent is true; the view is added before bind runs,
        // so a failed bind still leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClaimVoucherBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            // id is updated before each lookup, so a break reports that exact id; for example, a
            // layout that has btn_process but lacks et_search_distributor reports
            // et_search_distributor.
            id = R.id.btn_process;
            MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
            if (btnProcess == null) {
                break missingId;
            }

            id = R.id.et_search_distributor;
            EditText etSearchDistributor = ViewBindings.findChildViewById(rootView, id);
            if (etSearchDistributor == null) {
                break missingId;
            }

            // Only views under this rootView are searched, so img1 and info1, also looked up by
            // the claim-code binding, resolve to this tree's views.
            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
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

            id = R.id.lyt_bottom;
            ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
            if (lytBottom == null) {
                break missingId;
            }

            id = R.id.lyt_claim;
            ConstraintLayout lytClaim = ViewBindings.findChildViewById(rootView, id);
            if (lytClaim == null) {
                break missingId;
            }

            id = R.id.lyt_info;
            ConstraintLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
            if (lytInfo == null) {
                break missingId;
            }

            id = R.id.lyt_search;
            ConstraintLayout lytSearch = ViewBindings.findChildViewById(rootView, id);
            if (lytSearch == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.title4;
            TextView title4 = ViewBindings.findChildViewById(rootView, id);
            if (title4 == null) {
                break missingId;
            }

            id = R.id.toolbars;
            // Looked up as a plain View because only its presence is checked here; its inner views
            // are bound through ToolbarBinding.
            View toolbars = ViewBindings.findChildViewById(rootView, id);
            if (toolbars == null) {
                break missingId;
            }
            // Reached only once the toolbar view exists, so ToolbarBinding.bind always receives a
            // non-null view.
            ToolbarBinding binding_toolbars = ToolbarBinding.bind(toolbars);

            // The cast to ConstraintLayout happens last; a root of another type fails with
            // ClassCastException after all lookups have passed.
            return new FragmentClaimVoucherBinding((ConstraintLayout) rootView, btnProcess, etSearchDistributor,
                    img1, img2, img3, img4, info1, info2, lytBottom, lytClaim, lytInfo, lytSearch, title1, title2, title3,
                    title4, binding_toolbars);
        }
        // Reached only by a break; the numeric id is turned into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps every NonNull view field of a returned binding
        // filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
