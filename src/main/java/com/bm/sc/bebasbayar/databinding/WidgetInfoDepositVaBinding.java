/*
 * Gives typed access to a LinearLayout-rooted layout that holds three text views, a close icon, a
 * ConstraintLayout container, a plain View and a WebView. Both inflate overloads funnel into bind.
 * bind checks seven ids in alphabetical order and builds the instance only when every one is
 * found; otherwise it throws, naming the first missing id. The WebView is only located here: this
 * class sets no content and no settings on it, so those are left to the code that holds the
 * binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * A view binding class for the layout file {@code widget_info_deposit_va.xml}.
 */
public final class WidgetInfoDepositVaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView fdtNominal;

    @NonNull
    public final TextView fdtNominalCopy;

    @NonNull
    public final TextView fdtTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout lineInfoDepositRealtime;

    /**
     * This field is typed as plain View, so the lookup accepts whatever widget carries view2 in
     * the layout. Only its presence is checked.
     */
    @NonNull
    public final View view2;

    @NonNull
    public final WebView wvVa;

    /**
     * Three parameters share the TextView type, so swapping fdtNominal and fdtNominalCopy in a
     * call still compiles and binds the wrong views. bind passes them in field order.
     */
    public WidgetInfoDepositVaBinding(@NonNull LinearLayout rootView, @NonNull TextView fdtNominal,
                @NonNull TextView fdtNominalCopy, @NonNull TextView fdtTitle,
                @NonNull ImageView ivClose, @NonNull ConstraintLayout lineInfoDepositRealtime,
                @NonNull View view2, @NonNull WebView wvVa) {
        this.root = rootView;
        this.fdtNominal = fdtNominal;
        this.fdtNominalCopy = fdtNominalCopy;
        this.fdtTitle = fdtTitle;
        this.ivClose = ivClose;
        this.lineInfoDepositRealtime = lineInfoDepositRealtime;
        this.view2 = view2;
        this.wvVa = wvVa;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetInfoDepositVaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetInfoDepositVaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, the addView call throws. With false, the
        // root stays detached and the caller must add getRoot itself.
        View root = inflater.inflate(R.layout.widget_info_deposit_va, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetInfoDepositVaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        missingId: {
            // The ids are checked alphabetically, from fdt_nominal through wv_va. If fdt_title and
            // wv_va are both absent, the exception names fdt_title, because the search stops at
            // the first null.
            id = R.ViewIds.fdt_nominal;
            TextView fdtNominal = ViewBindings.findChildViewById(rootView, id);
            if (fdtNominal == null) {
                break missingId;
            }

            id = R.ViewIds.fdt_nominal_copy;
            TextView fdtNominalCopy = ViewBindings.findChildViewById(rootView, id);
            if (fdtNominalCopy == null) {
                break missingId;
            }

            id = R.ViewIds.fdt_title;
            TextView fdtTitle = ViewBindings.findChildViewById(rootView, id);
            if (fdtTitle == null) {
                break missingId;
            }

            id = R.ViewIds.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The variable is declared as ConstraintLayout, so the id must sit on a view of that
            // type. A view of another type here would fail with a ClassCastException, not with the
            // missing-id message.
            id = R.ViewIds.line_info_deposit_realtime;
            ConstraintLayout lineInfoDepositRealtime = ViewBindings.findChildViewById(rootView, id);
            if (lineInfoDepositRealtime == null) {
                break missingId;
            }

            id = R.ViewIds.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.ViewIds.wv_va;
            WebView wvVa = ViewBindings.findChildViewById(rootView, id);
            if (wvVa == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new WidgetInfoDepositVaBinding((LinearLayout) rootView, fdtNominal,
                    fdtNominalCopy, fdtTitle, ivClose, lineInfoDepositRealtime, view2, wvVa);
        }
        // getResourceName gives the full resource name of the id left at the break, which is what
        // the exception message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
