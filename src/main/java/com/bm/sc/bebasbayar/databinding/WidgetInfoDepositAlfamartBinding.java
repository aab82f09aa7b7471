/*
 * Binds a LinearLayout-rooted layout that holds a close icon, a title, a list and a button
 * container, and exposes each one as a typed final field. The short inflate overload passes a null
 * parent and no attach. The long overload inflates and optionally attaches. Both then call bind,
 * which looks up the four children by id beneath the root. A returned instance always has every
 * field set; if any child is absent, bind throws, so a caller never gets a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * A view binding class for the layout file {@code widget_info_deposit_alfamart.xml}.
 */
public final class WidgetInfoDepositAlfamartBinding implements ViewBinding {
    /**
     * getRoot returns this field unchanged and narrows the ViewBinding return type, so callers
     * need no cast.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivClose;

    /**
     * Only the view is bound here. Nothing in this class sets an adapter or a layout manager, so
     * the list shows no items until the caller provides them.
     */
    @NonNull
    public final RecyclerView rvTopupAlfamart;

    @NonNull
    public final TextView titleMart;

    @NonNull
    public final LinearLayout topupAlfamartBtnContainer;

    public WidgetInfoDepositAlfamartBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull RecyclerView rvTopupAlfamart,
            @NonNull TextView titleMart, @NonNull LinearLayout topupAlfamartBtnContainer) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.rvTopupAlfamart = rvTopupAlfamart;
        this.titleMart = titleMart;
        this.topupAlfamartBtnContainer = topupAlfamartBtnContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WidgetInfoDepositAlfamartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetInfoDepositAlfamartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when it is not attached, so the root's layout params are
        // resolved against it. With attachToParent true, the parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.widget_info_deposit_alfamart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetInfoDepositAlfamartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is not found.
        int id;
        missingId: {
            // This is the same R.ViewIds.iv_close constant that WidgetInfoDepositVaBinding uses.
            // Each lookup searches only beneath the given rootView, so the two layouts resolve to
            // their own views.
            id = R.ViewIds.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.ViewIds.rv_topup_alfamart;
            RecyclerView rvTopupAlfamart = ViewBindings.findChildViewById(rootView, id);
            if (rvTopupAlfamart == null) {
                break missingId;
            }

            id = R.ViewIds.title_mart;
            TextView titleMart = ViewBindings.findChildViewById(rootView, id);
            if (titleMart == null) {
                break missingId;
            }

            id = R.ViewIds.topup_alfamart_btn_container;
            LinearLayout topupAlfamartBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (topupAlfamartBtnContainer == null) {
                break missingId;
            }

            return new WidgetInfoDepositAlfamartBinding((LinearLayout) rootView, ivClose,
                    rvTopupAlfamart, titleMart, topupAlfamartBtnContainer);
        }
        // This line is reached only through a break, and id then holds the lookup that returned
        // null. For example, if ivClose was found but the list was not, the message names the
        // list's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
