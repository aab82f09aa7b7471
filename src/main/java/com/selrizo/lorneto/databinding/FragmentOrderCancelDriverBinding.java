/*
 * Holds typed references to the views of the fragment_order_cancel_driver layout: an app bar with
 * toolbar, several MaterialButtons, images, text fields, linear and constraint containers, and one
 * included layout wrapped in its own ComponentInfoRefundPaymentBinding, all under a
 * ConstraintLayout root. inflate creates the view tree from the layout resource and passes its
 * root to bind; bind may also be used on a tree inflated elsewhere. bind resolves twenty-three
 * children by ID in a fixed order and throws at the first one it cannot find, so a binding it
 * returns has a non-null reference for each. The included layout is resolved in two steps, first
 * finding its root view and then binding that root with the nested binding class. No state is held
 * beyond the final references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.databinding.ComponentInfoRefundPaymentBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding class untuk layout fragment_order_cancel_driver.
 */
public final class FragmentOrderCancelDriverBinding implements ViewBinding {

    /** Root dari layout — selalu menggunakan tipe layout root-nya. */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * View dengan android:id="@+id/abl_main_layout"
     */
    @NonNull
    public final AppBarLayout ablMainLayout;

    /**
     * View dengan android:id="@+id/btn_complaint"
     */
    @NonNull
    public final MaterialButton btnComplaint;

    /**
     * View dengan android:id="@+id/icon_back"
     */
    @NonNull
    public final ImageView iconBack;

    /**
     * View dengan android:id="@+id/img1"
     */
    @NonNull
    public final ImageView img1;

    /**
     * View dengan android:id="@+id/img2"
     */
    @NonNull
    public final ImageView img2;

    /**
     * View dengan android:id="@+id/iv_pay_cancel_return"
     */
    @NonNull
    public final ImageView ivPayCancelReturn;

    /**
     * View dengan android:id="@+id/line1"
     */
    @NonNull
    public final ConstraintLayout line1;

    /**
     * View dengan android:id="@+id/line_bottom"
     */
    @NonNull
    public final LinearLayout lineBottom;

    /**
     * View dengan android:id="@+id/line_order"
     */
    @NonNull
    public final LinearLayoutCompat lineOrder;

    /**
     * View dengan android:id="@+id/line_status"
     */
    @NonNull
    public final LinearLayoutCompat lineStatus;

    /**
     * View dengan android:id="@+id/lyt_refund"
     */
    @NonNull
    public final ComponentInfoRefundPaymentBinding lytRefund;

    /**
     * View dengan android:id="@+id/lyt_return"
     */
    @NonNull
    public final LinearLayoutCompat lytReturn;

    /**
     * View dengan android:id="@+id/lyt_top"
     */
    @NonNull
    public final ConstraintLayout lytTop;

    /**
     * View dengan android:id="@+id/mb_back_to_home"
     */
    @NonNull
    public final MaterialButton mbBackToHome;

    /**
     * View dengan android:id="@+id/mb_history"
     */
    @NonNull
    public final MaterialButton mbHistory;

    /**
     * View dengan android:id="@+id/mb_try_again"
     */
    @NonNull
    public final MaterialButton mbTryAgain;

    /**
     * View dengan android:id="@+id/subtitle"
     */
    @NonNull
    public final TextView subtitle;

    /**
     * View dengan android:id="@+id/title"
     */
    @NonNull
    public final TextView title;

    /**
     * View dengan android:id="@+id/toolbar"
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * View dengan android:id="@+id/tv_order_id"
     */
    @NonNull
    public final TextView tvOrderId;

    /**
     * View dengan android:id="@+id/tv_pay_cancel_return"
     */
    @NonNull
    public final TextView tvPayCancelReturn;

    /**
     * View dengan android:id="@+id/tv_payment"
     */
    @NonNull
    public final TextView tvPayment;

    /**
     * View dengan android:id="@+id/tv_total"
     */
    @NonNull
    public final TextView tvTotal;

    //region Constructor

    public FragmentOrderCancelDriverBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout ablMainLayout,
            @NonNull MaterialButton btnComplaint,
            @NonNull ImageView iconBack,
            @NonNull ImageView img1,
            @NonNull ImageView img2,
            @NonNull ImageView ivPayCancelReturn,
            @NonNull ConstraintLayout line1,
            @NonNull LinearLayout lineBottom,
            @NonNull LinearLayoutCompat lineOrder,
            @NonNull LinearLayoutCompat lineStatus,
            @NonNull ComponentInfoRefundPaymentBinding lytRefund,
            @NonNull LinearLayoutCompat lytReturn,
            @NonNull ConstraintLayout lytTop,
            @NonNull MaterialButton mbBackToHome,
            @NonNull MaterialButton mbHistory,
            @NonNull MaterialButton mbTryAgain,
            @NonNull TextView subtitle,
            @NonNull TextView title,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvOrderId,
            @NonNull TextView tvPayCancelReturn,
            @NonNull TextView tvPayment,
            @NonNull TextView tvTotal) {
        // Stores the arguments without checking them; the @NonNull annotations are not enforced at
        // run time, so only instances built by bind are known to have every field filled.
        this.rootLayout         = rootLayout;
        this.ablMainLayout         = ablMainLayout;
        this.btnComplaint         = btnComplaint;
        this.iconBack         = iconBack;
        this.img1         = img1;
        this.img2         = img2;
        this.ivPayCancelReturn         = ivPayCancelReturn;
        this.line1         = line1;
        this.lineBottom         = lineBottom;
        this.lineOrder         = lineOrder;
        this.lineStatus         = lineStatus;
        // This field holds a binding object, not a View; it is produced inside bind from the view
        // found under lyt_refund.
        this.lytRefund         = lytRefund;
        this.lytReturn         = lytReturn;
        this.lytTop         = lytTop;
        this.mbBackToHome         = mbBackToHome;
        this.mbHistory         = mbHistory;
        this.mbTryAgain         = mbTryAgain;
        this.subtitle         = subtitle;
        this.title         = title;
        this.toolbar         = toolbar;
        this.tvOrderId         = tvOrderId;
        this.tvPayCancelReturn         = tvPayCancelReturn;
        this.tvPayment         = tvPayment;
        this.tvTotal         = tvTotal;
    }
    //endregion

    //region Static Factory – bind / inflate

    /**
     * Bind dari view yang sudah di-inflate.
     *
     * @param rootView Root view dari layout.
     * @return FragmentOrderCancelDriverBinding instance.
     * @throws NullPointerException jika ada View wajib yang tidak ditemukan.
     */
    @NonNull
    public static FragmentOrderCancelDriverBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that after a break it still holds the ID of the
        // lookup that failed, which the error message then names.
        int id;
        // Any break missingId skips straight past the return to the exception, so bind either
        // returns a fully populated binding or throws.
        missingId:
        {
            // Lookups run in this order and stop at the first null; if both btn_complaint and
            // tv_total are missing, the exception names btn_complaint and tv_total is never
            // searched for.
            id = R.id.abl_main_layout;
            // findChildViewById searches beneath rootView and returns null for an unknown ID; its
            // result is cast to the declared type, so a view with the right ID but another class
            // throws ClassCastException here instead of taking the missing-view path.
            AppBarLayout ablMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (ablMainLayout == null) break missingId;

            id = R.id.btn_complaint;
            MaterialButton btnComplaint = ViewBindings.findChildViewById(rootView, id);
            if (btnComplaint == null) break missingId;

            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) break missingId;

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) break missingId;

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) break missingId;

            id = R.id.iv_pay_cancel_return;
            ImageView ivPayCancelReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivPayCancelReturn == null) break missingId;

            id = R.id.line1;
            ConstraintLayout line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) break missingId;

            id = R.id.line_bottom;
            LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) break missingId;

            id = R.id.line_order;
            LinearLayoutCompat lineOrder = ViewBindings.findChildViewById(rootView, id);
            if (lineOrder == null) break missingId;

            id = R.id.line_status;
            LinearLayoutCompat lineStatus = ViewBindings.findChildViewById(rootView, id);
            if (lineStatus == null) break missingId;

            id = R.id.lyt_refund;
            // This lookup asks only for a plain View, since the found view is handed on to the
            // nested binding rather than stored directly.
            View lytRefundView = ViewBindings.findChildViewById(rootView, id);
            if (lytRefundView == null) break missingId;
            // Only the presence of lyt_refund is tested by the missingId path; anything thrown
            // inside the nested bind propagates from this call unchanged and never reaches the
            // message built below.
            ComponentInfoRefundPaymentBinding lytRefund =
                    ComponentInfoRefundPaymentBinding.bind(lytRefundView);

            // Lookups after the included layout continue in the same pattern, so a failure in the
            // nested bind above prevents these views from being searched at all.
            id = R.id.lyt_return;
            LinearLayoutCompat lytReturn = ViewBindings.findChildViewById(rootView, id);
            if (lytReturn == null) break missingId;

            id = R.id.lyt_top;
            ConstraintLayout lytTop = ViewBindings.findChildViewById(rootView, id);
            if (lytTop == null) break missingId;

            id = R.id.mb_back_to_home;
            MaterialButton mbBackToHome = ViewBindings.findChildViewById(rootView, id);
            if (mbBackToHome == null) break missingId;

            id = R.id.mb_history;
            MaterialButton mbHistory = ViewBindings.findChildViewById(rootView, id);
            if (mbHistory == null) break missingId;

            id = R.id.mb_try_again;
            MaterialButton mbTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (mbTryAgain == null) break missingId;

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = R.id.toolbar;
            // The toolbar is found by ID like any other view; this binding does not attach it to
            // an activity or set it as an action bar.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) break missingId;

            id = R.id.tv_pay_cancel_return;
            TextView tvPayCancelReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCancelReturn == null) break missingId;

            id = R.id.tv_payment;
            TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvPayment == null) break missingId;

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) break missingId;

            // Reached only after all twenty-three lookups succeed; rootView is cast to
            // ConstraintLayout, so a tree with any other root type throws ClassCastException even
            // though every child was found.
            return new FragmentOrderCancelDriverBinding(
                    (ConstraintLayout) rootView,
                    ablMainLayout,
                    btnComplaint,
                    iconBack,
                    img1,
                    img2,
                    ivPayCancelReturn,
                    line1,
                    lineBottom,
                    lineOrder,
                    lineStatus,
                    lytRefund,
                    lytReturn,
                    lytTop,
                    mbBackToHome,
                    mbHistory,
                    mbTryAgain,
                    subtitle,
                    title,
                    toolbar,
                    tvOrderId,
                    tvPayCancelReturn,
                    tvPayment,
                    tvTotal);
        }
        // getResourceName turns the failing integer ID into its package:type/entry form, so a
        // missing mb_try_again yields a message ending in id/mb_try_again instead of a raw number.
        String missingIdName = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for every missing view, so callers cannot tell
        // from the type which view failed and must read the message.
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }

    /**
     * Inflate dari LayoutInflater tanpa parent.
     *
     * @param inflater LayoutInflater instance.
     * @return FragmentOrderCancelDriverBinding instance.
     */
    @NonNull
    public static FragmentOrderCancelDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the returned root is detached and
        // the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate dari LayoutInflater dengan opsional parent.
     *
     * @param inflater     LayoutInflater instance.
     * @param parent       ViewGroup parent (bisa null).
     * @param attachToParent Attach ke parent atau tidak.
     * @return FragmentOrderCancelDriverBinding instance.
     */
    @NonNull
    public static FragmentOrderCancelDriverBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root, not the
        // parent, which is the view bind expects; a non-null parent still provides the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_order_cancel_driver, parent, false);
        // Attaching is done manually after inflation, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) parent.addView(root);
        // Binding straight after inflation means a layout resource lacking any required ID,
        // including lyt_refund, fails at creation rather than when a field is first used.
        return bind(root);
    }
    //endregion

    //region ViewBinding Contract

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, the same view bind received and the ancestor of
        // every field, including the root of the nested refund binding.
        return rootLayout;
    }
    //endregion
}
