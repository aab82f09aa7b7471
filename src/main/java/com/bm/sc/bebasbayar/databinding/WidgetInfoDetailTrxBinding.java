/*
 * Binds a layout with three parallel rows, numbered 1 to 3. Each row has a CircleProgressBar, a
 * percentage text, a title and a subtitle, and the layout also holds a close icon, a person image,
 * a name text and a button text. The inflate overloads inflate the layout, optionally attach it,
 * and pass the root to bind. bind resolves all sixteen children one after another and returns a
 * complete instance. It throws at the first id not found, so every public field is non-null
 * whenever an instance exists. Callers fill the rows by matching number, for example cpTransaksi2
 * with tvPercentageTrx2, tvTitleTrx2 and tvSubtitleTrx2.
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
import com.dinuscxj.progressbar.CircleProgressBar;

/**
 * A view binding class for the layout file {@code widget_info_detail_trx.xml}.
 */
public final class WidgetInfoDetailTrxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * These are the first of the three numbered row groups. The fields ending in 1, 2 and 3 across
     * all four row kinds belong together by index.
     */
    @NonNull
    public final CircleProgressBar cpTransaksi1;

    @NonNull
    public final CircleProgressBar cpTransaksi2;

    @NonNull
    public final CircleProgressBar cpTransaksi3;

    @NonNull
    public final ImageView ivClosing;

    @NonNull
    public final ImageView ivImgPerson;

    @NonNull
    public final TextView tvBtnLanjutkan;

    @NonNull
    public final TextView tvNamePerson;

    /**
     * These three fields come from ids spelled tv_percentage_trx1 to tv_percentage_trx3, with no
     * underscore before the digit. The subtitle and title ids do use one, so a layout rename has
     * to keep each spelling exactly.
     */
    @NonNull
    public final TextView tvPercentageTrx1;

    @NonNull
    public final TextView tvPercentageTrx2;

    @NonNull
    public final TextView tvPercentageTrx3;

    @NonNull
    public final TextView tvSubtitleTrx1;

    @NonNull
    public final TextView tvSubtitleTrx2;

    @NonNull
    public final TextView tvSubtitleTrx3;

    @NonNull
    public final TextView tvTitleTrx1;

    @NonNull
    public final TextView tvTitleTrx2;

    @NonNull
    public final TextView tvTitleTrx3;

    /**
     * There are seventeen parameters: the root plus sixteen children, of which eleven are
     * TextViews. Swapping any two TextView arguments compiles without error and silently binds the
     * wrong text. bind passes them in field order.
     */
    public WidgetInfoDetailTrxBinding(@NonNull LinearLayout rootView,
            @NonNull CircleProgressBar cpTransaksi1, @NonNull CircleProgressBar cpTransaksi2,
            @NonNull CircleProgressBar cpTransaksi3, @NonNull ImageView ivClosing,
            @NonNull ImageView ivImgPerson, @NonNull TextView tvBtnLanjutkan,
            @NonNull TextView tvNamePerson, @NonNull TextView tvPercentageTrx1,
            @NonNull TextView tvPercentageTrx2, @NonNull TextView tvPercentageTrx3,
            @NonNull TextView tvSubtitleTrx1, @NonNull TextView tvSubtitleTrx2,
            @NonNull TextView tvSubtitleTrx3, @NonNull TextView tvTitleTrx1,
            @NonNull TextView tvTitleTrx2, @NonNull TextView tvTitleTrx3) {
        this.root = rootView;
        this.cpTransaksi1 = cpTransaksi1;
        this.cpTransaksi2 = cpTransaksi2;
        this.cpTransaksi3 = cpTransaksi3;
        this.ivClosing = ivClosing;
        this.ivImgPerson = ivImgPerson;
        this.tvBtnLanjutkan = tvBtnLanjutkan;
        this.tvNamePerson = tvNamePerson;
        this.tvPercentageTrx1 = tvPercentageTrx1;
        this.tvPercentageTrx2 = tvPercentageTrx2;
        this.tvPercentageTrx3 = tvPercentageTrx3;
        this.tvSubtitleTrx1 = tvSubtitleTrx1;
        this.tvSubtitleTrx2 = tvSubtitleTrx2;
        this.tvSubtitleTrx3 = tvSubtitleTrx3;
        this.tvTitleTrx1 = tvTitleTrx1;
        this.tvTitleTrx2 = tvTitleTrx2;
        this.tvTitleTrx3 = tvTitleTrx3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetInfoDetailTrxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetInfoDetailTrxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching happens on the
        // next line, and only when it is asked for.
        View root = inflater.inflate(R.layout.widget_info_detail_trx, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here, before any child lookup has run.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetInfoDetailTrxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        missingId: {
            // Up to sixteen lookups run in alphabetical order of id name. If both cp_transaksi_2
            // and tv_title_trx_3 are missing, the message names cp_transaksi_2, because the search
            // breaks there first.
            id = R.ViewIds.cp_transaksi_1;
            CircleProgressBar cpTransaksi1 = ViewBindings.findChildViewById(rootView, id);
            if (cpTransaksi1 == null) {
                break missingId;
            }

            id = R.ViewIds.cp_transaksi_2;
            CircleProgressBar cpTransaksi2 = ViewBindings.findChildViewById(rootView, id);
            if (cpTransaksi2 == null) {
                break missingId;
            }

            id = R.ViewIds.cp_transaksi_3;
            CircleProgressBar cpTransaksi3 = ViewBindings.findChildViewById(rootView, id);
            if (cpTransaksi3 == null) {
                break missingId;
            }

            id = R.ViewIds.iv_closing;
            ImageView ivClosing = ViewBindings.findChildViewById(rootView, id);
            if (ivClosing == null) {
                break missingId;
            }

            id = R.ViewIds.iv_img_person;
            ImageView ivImgPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivImgPerson == null) {
                break missingId;
            }

            id = R.ViewIds.tv_btn_lanjutkan;
            TextView tvBtnLanjutkan = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnLanjutkan == null) {
                break missingId;
            }

            id = R.ViewIds.tv_name_person;
            TextView tvNamePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePerson == null) {
                break missingId;
            }

            // This id has no underscore before the digit, unlike tv_subtitle_trx_1 and
            // tv_title_trx_1 below. The field name tvPercentageTrx1 hides that difference.
            id = R.ViewIds.tv_percentage_trx1;
            TextView tvPercentageTrx1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentageTrx1 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_percentage_trx2;
            TextView tvPercentageTrx2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentageTrx2 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_percentage_trx3;
            TextView tvPercentageTrx3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentageTrx3 == null) {
                break missingId;
            }

            // From here on, the ids put an underscore before the row digit. They still map to
            // fields named without it, such as tvSubtitleTrx1.
            id = R.ViewIds.tv_subtitle_trx_1;
            TextView tvSubtitleTrx1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleTrx1 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_subtitle_trx_2;
            TextView tvSubtitleTrx2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleTrx2 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_subtitle_trx_3;
            TextView tvSubtitleTrx3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleTrx3 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title_trx_1;
            TextView tvTitleTrx1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTrx1 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title_trx_2;
            TextView tvTitleTrx2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTrx2 == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title_trx_3;
            TextView tvTitleTrx3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTrx3 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once every child has been found. A different
            // root type then fails with a ClassCastException rather than the missing-id exception.
            return new WidgetInfoDetailTrxBinding((LinearLayout) rootView, cpTransaksi1, cpTransaksi2,
                    cpTransaksi3, ivClosing, ivImgPerson, tvBtnLanjutkan, tvNamePerson,
                    tvPercentageTrx1, tvPercentageTrx2, tvPercentageTrx3, tvSubtitleTrx1,
                    tvSubtitleTrx2, tvSubtitleTrx3, tvTitleTrx1, tvTitleTrx2, tvTitleTrx3);
        }
        // id still holds the value assigned just before the failing lookup, so the message names
        // exactly that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
