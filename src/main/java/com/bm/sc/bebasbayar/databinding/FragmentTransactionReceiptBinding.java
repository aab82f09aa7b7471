/*
 * Connects the fragment_transaction_receipt layout to typed references for 49 of its descendant
 * views plus its ConstraintLayout root. The two inflate methods build the view tree from the
 * layout, optionally add it to a parent, and hand the tree to bind. bind can also be called
 * directly on a tree that was inflated elsewhere. bind looks up each id in a fixed order and stops
 * at the first one that is not found, throwing a NullPointerException that names it, so bind
 * returns a binding only when every lookup found its view. The object holds view references and no
 * other state; reading and changing the views is left to its callers.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentTransactionReceiptBinding implements ViewBinding {
    /**
     * Top view of the bound layout. It is the same object bind received, cast to ConstraintLayout,
     * and getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * All view fields below are final and set once by the constructor. The binding never replaces
     * them, so a field keeps pointing at the same view for the life of the binding, even if that
     * view is later removed from the tree.
     */
    @NonNull
    public final AppCompatImageButton acibClose;

    @NonNull
    public final ImageView arrowUpFirst;

    @NonNull
    public final ImageView arrowUpSecond;

    /**
     * Bound as a plain View rather than a narrower class, so callers get only View methods here,
     * such as click listeners, visibility and enabled state.
     */
    @NonNull
    public final View btnPrint;

    /**
     * Like btnPrint, this is bound as a plain View, so any view class carrying this id passes the
     * lookup in bind.
     */
    @NonNull
    public final View btnShare;

    @NonNull
    public final ImageView clpCopyPlnPra;

    @NonNull
    public final CardView cvButton;

    @NonNull
    public final LinearLayout detailTransaction;

    @NonNull
    public final ImageView firstLogo;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * A ConstraintLayout Layer helper. It can rotate, scale or translate the views it references
     * as one unit, and it can size a background to their combined bounds. It is not itself a
     * container of those views.
     */
    @NonNull
    public final Layer groupPlnPra;

    /**
     * A ConstraintLayout Group helper. Setting its visibility or elevation is applied to every
     * view it references, so toggling a referenced view on its own can be overridden by the Group
     * on the next layout pass.
     */
    @NonNull
    public final Group groupRlLogo;

    @NonNull
    public final ImageView icLineVertical1;

    @NonNull
    public final ImageView icLineVertical2;

    @NonNull
    public final ImageView icTransaksiDiterimaLayanan;

    @NonNull
    public final ImageView icTransaksiSudahDiproses;

    @NonNull
    public final ImageView icTransaksiSukses;

    @NonNull
    public final AppCompatImageView ivPrint;

    @NonNull
    public final ImageView ivProgressSukses;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final ConstraintLayout layoutButton;

    @NonNull
    public final ConstraintLayout layoutConstraint;

    @NonNull
    public final ConstraintLayout layoutConstraintDetail;

    @NonNull
    public final ConstraintLayout layoutConstraintHideState;

    @NonNull
    public final ConstraintLayout layoutConstraintShare;

    @NonNull
    public final View layoutConstraintSideLeft;

    @NonNull
    public final View layoutConstraintSideRight;

    @NonNull
    public final ConstraintLayout layoutConstraintState;

    @NonNull
    public final ImageView leftLogo;

    @NonNull
    public final ImageView logoUbp;

    @NonNull
    public final ImageView rightLogo;

    /**
     * Shows no rows until a caller attaches an adapter and a LayoutManager; this binding sets
     * neither of them.
     */
    @NonNull
    public final RecyclerView rvDetailStruct;

    /**
     * Bound like any other descendant. Its scroll position and child content are left to whoever
     * uses the binding.
     */
    @NonNull
    public final NestedScrollView scrollviewStruk;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvAcceptedLabel;

    @NonNull
    public final TextView tvAktifitasLabel;

    @NonNull
    public final TextView tvFooter;

    @NonNull
    public final TextView tvLabelState;

    @NonNull
    public final TextView tvPlnPra;

    @NonNull
    public final TextView tvPlnPraToken;

    @NonNull
    public final TextView tvPrint;

    @NonNull
    public final TextView tvProcessLabel;

    @NonNull
    public final TextView tvProductInfo;

    @NonNull
    public final TextView tvRincianLabel;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSuccessLabel;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final View vPlnPra;

    @NonNull
    public final View viewSubtract;

    public FragmentTransactionReceiptBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageButton acibClose, @NonNull ImageView arrowUpFirst,
            @NonNull ImageView arrowUpSecond, @NonNull View btnPrint, @NonNull View btnShare,
            @NonNull ImageView clpCopyPlnPra, @NonNull CardView cvButton,
            @NonNull LinearLayout detailTransaction, @NonNull ImageView firstLogo,
            @NonNull FrameLayout frameLayout, @NonNull Layer groupPlnPra,
            @NonNull Group groupRlLogo, @NonNull ImageView icLineVertical1,
            @NonNull ImageView icLineVertical2, @NonNull ImageView icTransaksiDiterimaLayanan,
            @NonNull ImageView icTransaksiSudahDiproses, @NonNull ImageView icTransaksiSukses,
            @NonNull AppCompatImageView ivPrint, @NonNull ImageView ivProgressSukses,
            @NonNull AppCompatImageView ivShare, @NonNull ConstraintLayout layoutButton,
            @NonNull ConstraintLayout layoutConstraint,
            @NonNull ConstraintLayout layoutConstraintDetail,
            @NonNull ConstraintLayout layoutConstraintHideState,
            @NonNull ConstraintLayout layoutConstraintShare,
            @NonNull View layoutConstraintSideLeft, @NonNull View layoutConstraintSideRight,
            @NonNull ConstraintLayout layoutConstraintState, @NonNull ImageView leftLogo,
            @NonNull ImageView logoUbp, @NonNull ImageView rightLogo,
            @NonNull RecyclerView rvDetailStruct, @NonNull NestedScrollView scrollviewStruk,
            @NonNull TextView toolbarTitle, @NonNull TextView tvAcceptedLabel,
            @NonNull TextView tvAktifitasLabel, @NonNull TextView tvFooter,
            @NonNull TextView tvLabelState, @NonNull TextView tvPlnPra,
            @NonNull TextView tvPlnPraToken, @NonNull TextView tvPrint,
            @NonNull TextView tvProcessLabel, @NonNull TextView tvProductInfo,
            @NonNull TextView tvRincianLabel, @NonNull TextView tvShare,
            @NonNull TextView tvSuccessLabel, @NonNull TextView tvTotal, @NonNull View vPlnPra,
            @NonNull View viewSubtract) {
        this.rootLayout = rootLayout;
        this.acibClose = acibClose;
        this.arrowUpFirst = arrowUpFirst;
        this.arrowUpSecond = arrowUpSecond;
        this.btnPrint = btnPrint;
        this.btnShare = btnShare;
        this.clpCopyPlnPra = clpCopyPlnPra;
        this.cvButton = cvButton;
        this.detailTransaction = detailTransaction;
        this.firstLogo = firstLogo;
        this.frameLayout = frameLayout;
        this.groupPlnPra = groupPlnPra;
        this.groupRlLogo = groupRlLogo;
        this.icLineVertical1 = icLineVertical1;
        this.icLineVertical2 = icLineVertical2;
        this.icTransaksiDiterimaLayanan = icTransaksiDiterimaLayanan;
        this.icTransaksiSudahDiproses = icTransaksiSudahDiproses;
        this.icTransaksiSukses = icTransaksiSukses;
        this.ivPrint = ivPrint;
        this.ivProgressSukses = ivProgressSukses;
        this.ivShare = ivShare;
        this.layoutButton = layoutButton;
        this.layoutConstraint = layoutConstraint;
        this.layoutConstraintDetail = layoutConstraintDetail;
        this.layoutConstraintHideState = layoutConstraintHideState;
        this.layoutConstraintShare = layoutConstraintShare;
        this.layoutConstraintSideLeft = layoutConstraintSideLeft;
        this.layoutConstraintSideRight = layoutConstraintSideRight;
        this.layoutConstraintState = layoutConstraintState;
        this.leftLogo = leftLogo;
        this.logoUbp = logoUbp;
        this.rightLogo = rightLogo;
        this.rvDetailStruct = rvDetailStruct;
        this.scrollviewStruk = scrollviewStruk;
        this.toolbarTitle = toolbarTitle;
        this.tvAcceptedLabel = tvAcceptedLabel;
        this.tvAktifitasLabel = tvAktifitasLabel;
        this.tvFooter = tvFooter;
        this.tvLabelState = tvLabelState;
        this.tvPlnPra = tvPlnPra;
        this.tvPlnPraToken = tvPlnPraToken;
        this.tvPrint = tvPrint;
        this.tvProcessLabel = tvProcessLabel;
        this.tvProductInfo = tvProductInfo;
        this.tvRincianLabel = tvRincianLabel;
        this.tvShare = tvShare;
        this.tvSuccessLabel = tvSuccessLabel;
        this.tvTotal = tvTotal;
        this.vPlnPra = vPlnPra;
        this.viewSubtract = viewSubtract;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received. When the binding came from inflate, this is the inflated
        // layout's own top view, not the parent it may have been added to.
        return rootLayout;
    }

    @NonNull
    public static FragmentTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes are not turned into
        // LayoutParams. The root gets LayoutParams only once some caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for the root from its
        // layout_ attributes. attachToRoot stays false because inflating with true returns the
        // parent rather than the layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_transaction_receipt, parent, false);
        // Attaching is done by hand after inflation, so the same root view is returned to bind
        // whether or not it was attached. When attachToParent is true, addView is called on parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionReceiptBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error names the first missing view.
        int id;
        // The labeled block acts as a shared failure exit: any failed lookup breaks out to the
        // error code after the block, and reaching the return inside means every lookup succeeded.
        // Labels and local variables live in separate namespaces in Java, so the label and the
        // later String variable of the same name do not clash.
        missingId: {
            id = R.ViewIds.acib_close;
            // findChildViewById returns null when no descendant of rootView has the id. Its
            // generic result is cast to the local's declared type, so a view of an incompatible
            // class carrying this id throws ClassCastException at this assignment rather than
            // reaching the null check.
            AppCompatImageButton acibClose = ViewBindings.findChildViewById(rootView, id);
            if (acibClose == null) {
                break missingId;
            }

            id = R.ViewIds.arrow_up_first;
            ImageView arrowUpFirst = ViewBindings.findChildViewById(rootView, id);
            if (arrowUpFirst == null) {
                break missingId;
            }

            id = R.ViewIds.arrow_up_second;
            ImageView arrowUpSecond = ViewBindings.findChildViewById(rootView, id);
            if (arrowUpSecond == null) {
                break missingId;
            }

            id = R.ViewIds.btn_print;
            View btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.ViewIds.btn_share;
            View btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.ViewIds.clp_copy_pln_pra;
            ImageView clpCopyPlnPra = ViewBindings.findChildViewById(rootView, id);
            if (clpCopyPlnPra == null) {
                break missingId;
            }

            id = R.ViewIds.cv_button;
            CardView cvButton = ViewBindings.findChildViewById(rootView, id);
            if (cvButton == null) {
                break missingId;
            }

            id = R.ViewIds.detail_transaction;
            LinearLayout detailTransaction = ViewBindings.findChildViewById(rootView, id);
            if (detailTransaction == null) {
                break missingId;
            }

            id = R.ViewIds.first_logo;
            ImageView firstLogo = ViewBindings.findChildViewById(rootView, id);
            if (firstLogo == null) {
                break missingId;
            }

            id = R.ViewIds.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.ViewIds.group_pln_pra;
            // Layer and Group are ConstraintLayout helper views, so they sit in the tree and are
            // found by id like any other view.
            Layer groupPlnPra = ViewBindings.findChildViewById(rootView, id);
            if (groupPlnPra == null) {
                break missingId;
            }

            id = R.ViewIds.group_rl_logo;
            Group groupRlLogo = ViewBindings.findChildViewById(rootView, id);
            if (groupRlLogo == null) {
                break missingId;
            }

            id = R.ViewIds.ic_line_vertical1;
            ImageView icLineVertical1 = ViewBindings.findChildViewById(rootView, id);
            if (icLineVertical1 == null) {
                break missingId;
            }

            id = R.ViewIds.ic_line_vertical2;
            ImageView icLineVertical2 = ViewBindings.findChildViewById(rootView, id);
            if (icLineVertical2 == null) {
                break missingId;
            }

            id = R.ViewIds.ic_transaksi_diterima_layanan;
            ImageView icTransaksiDiterimaLayanan = ViewBindings.findChildViewById(rootView, id);
            if (icTransaksiDiterimaLayanan == null) {
                break missingId;
            }

            id = R.ViewIds.ic_transaksi_sudah_diproses;
            ImageView icTransaksiSudahDiproses = ViewBindings.findChildViewById(rootView, id);
            if (icTransaksiSudahDiproses == null) {
                break missingId;
            }

            id = R.ViewIds.ic_transaksi_sukses;
            ImageView icTransaksiSukses = ViewBindings.findChildViewById(rootView, id);
            if (icTransaksiSukses == null) {
                break missingId;
            }

            id = R.ViewIds.iv_print;
            AppCompatImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivPrint == null) {
                break missingId;
            }

            id = R.ViewIds.iv_progress_sukses;
            ImageView ivProgressSukses = ViewBindings.findChildViewById(rootView, id);
            if (ivProgressSukses == null) {
                break missingId;
            }

            id = R.ViewIds.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.ViewIds.layout_button;
            ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.ViewIds.layout_constraint;
            // Several nested ConstraintLayouts are looked up separately. Each one is reached by
            // its own id from rootView, not through its parent, so nesting changes in the layout
            // do not alter these lookups as long as the ids stay unique.
            ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
            if (layoutConstraint == null) {
                break missingId;
            }

            id = R.ViewIds.layout_constraint_detail;
            ConstraintLayout layoutConstraintDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutConstraintDetail == null) {
                break missingId;
            }

            id = R.ViewIds.layout_constraint_hide_state;
            ConstraintLayout layoutConstraintHideState = ViewBindings.findChildViewById(rootView, id);
            if (layoutConstraintHideState == null) {
                break missingId;
            }

            id = R.ViewIds.layout_constraint_share;
            ConstraintLayout layoutConstraintShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutConstraintShare == null) {
                break missingId;
            }

            id = R.ViewIds.layout_constraint_side_left;
            View layoutConstraintSideLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutConstraintSideLeft == null) {
                break missingId;
            }

            id = R.ViewIds.layout_constraint_side_right;
            View layoutConstraintSideRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutConstraintSideRight == null) {
                break missingId;
            }

            id = R.ViewIds.layout_constraint_state;
            ConstraintLayout layoutConstraintState = ViewBindings.findChildViewById(rootView, id);
            if (layoutConstraintState == null) {
                break missingId;
            }

            id = R.ViewIds.left_logo;
            ImageView leftLogo = ViewBindings.findChildViewById(rootView, id);
            if (leftLogo == null) {
                break missingId;
            }

            id = R.ViewIds.logo_ubp;
            ImageView logoUbp = ViewBindings.findChildViewById(rootView, id);
            if (logoUbp == null) {
                break missingId;
            }

            id = R.ViewIds.right_logo;
            ImageView rightLogo = ViewBindings.findChildViewById(rootView, id);
            if (rightLogo == null) {
                break missingId;
            }

            id = R.ViewIds.rv_detail_struct;
            // Lookups continue in field order. If, for example, both rv_detail_struct and
            // tv_footer were missing, the break here would end the chain, and only
            // rv_detail_struct would appear in the error.
            RecyclerView rvDetailStruct = ViewBindings.findChildViewById(rootView, id);
            if (rvDetailStruct == null) {
                break missingId;
            }

            id = R.ViewIds.scrollview_struk;
            NestedScrollView scrollviewStruk = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewStruk == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_accepted_label;
            TextView tvAcceptedLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAcceptedLabel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_aktifitas_label;
            TextView tvAktifitasLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAktifitasLabel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_footer;
            TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvFooter == null) {
                break missingId;
            }

            id = R.ViewIds.tv_label_state;
            TextView tvLabelState = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelState == null) {
                break missingId;
            }

            id = R.ViewIds.tv_pln_pra;
            TextView tvPlnPra = ViewBindings.findChildViewById(rootView, id);
            if (tvPlnPra == null) {
                break missingId;
            }

            id = R.ViewIds.tv_pln_pra_token;
            TextView tvPlnPraToken = ViewBindings.findChildViewById(rootView, id);
            if (tvPlnPraToken == null) {
                break missingId;
            }

            id = R.ViewIds.tv_print;
            TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
            if (tvPrint == null) {
                break missingId;
            }

            id = R.ViewIds.tv_process_label;
            TextView tvProcessLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessLabel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_product_info;
            TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvProductInfo == null) {
                break missingId;
            }

            id = R.ViewIds.tv_rincian_label;
            TextView tvRincianLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRincianLabel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.ViewIds.tv_success_label;
            TextView tvSuccessLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessLabel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.ViewIds.v_pln_pra;
            View vPlnPra = ViewBindings.findChildViewById(rootView, id);
            if (vPlnPra == null) {
                break missingId;
            }

            id = R.ViewIds.view_subtract;
            // Last of the 49 lookups. Reaching the next statement means every id resolved to a
            // view of a compatible class.
            View viewSubtract = ViewBindings.findChildViewById(rootView, id);
            if (viewSubtract == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type (ImageView, TextView, ConstraintLayout), so swapping two of them would
            // still compile while binding the wrong views. The cast of rootView throws
            // ClassCastException if the layout's root is not a ConstraintLayout, and this cast
            // runs only after all lookups have passed.
            return new FragmentTransactionReceiptBinding((ConstraintLayout) rootView, acibClose,
                    arrowUpFirst, arrowUpSecond, btnPrint, btnShare, clpCopyPlnPra, cvButton,
                    detailTransaction, firstLogo, frameLayout, groupPlnPra, groupRlLogo,
                    icLineVertical1, icLineVertical2, icTransaksiDiterimaLayanan,
                    icTransaksiSudahDiproses, icTransaksiSukses, ivPrint, ivProgressSukses, ivShare,
                    layoutButton, layoutConstraint, layoutConstraintDetail,
                    layoutConstraintHideState, layoutConstraintShare, layoutConstraintSideLeft,
                    layoutConstraintSideRight, layoutConstraintState, leftLogo, logoUbp, rightLogo,
                    rvDetailStruct, scrollviewStruk, toolbarTitle, tvAcceptedLabel, tvAktifitasLabel,
                    tvFooter, tvLabelState, tvPlnPra, tvPlnPraToken, tvPrint, tvProcessLabel,
                    tvProductInfo, tvRincianLabel, tvShare, tvSuccessLabel, tvTotal, vPlnPra,
                    viewSubtract);
        }
        // Reached only through a break, so id still holds the id of the lookup that failed.
        // getResourceName turns it into the full package:type/entry form, which makes the message
        // readable without decoding a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException is thrown, so callers of bind and inflate are not
        // forced to catch it. No partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
