/*
 * Holds typed references to the nine child views of the widget_ride_info_spesial layout, whose
 * root is a RelativeLayout. Each field other than rootView comes from an id lookup, and none of
 * them refers to the root itself. inflate builds the layout and passes the root to bind, and bind
 * may also be called on an existing tree. bind either returns a binding with all nine children set
 * or throws naming the first id it could not find.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.ride.R;

/**
 * A binding returned by bind holds non-null references to children found in a single view tree.
 */
public final class WidgetRideInfoSpesialBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the passed view to RelativeLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The view found at abl_spesial is cast to this Toolbar type, so the layout must use that
     * class or a subclass there.
     */
    @NonNull
    public final Toolbar ablSpesial;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEvent;

    @NonNull
    public final LinearLayout lineBtnDuo;

    @NonNull
    public final MaterialButton mbAllow;

    @NonNull
    public final NestedScrollView nsSpesial;

    @NonNull
    public final RecyclerView rvSpesialEvent;

    @NonNull
    public final TextView tvSpesialFooter;

    @NonNull
    public final TextView tvTitleEvent;

    /**
     * Assigns without checks; bind calls it only after every lookup succeeded.
     */
    public WidgetRideInfoSpesialBinding(@NonNull RelativeLayout rootView,
            @NonNull Toolbar ablSpesial, @NonNull ImageView ivBack, @NonNull ImageView ivEvent,
            @NonNull LinearLayout lineBtnDuo, @NonNull MaterialButton mbAllow,
            @NonNull NestedScrollView nsSpesial, @NonNull RecyclerView rvSpesialEvent,
            @NonNull TextView tvSpesialFooter, @NonNull TextView tvTitleEvent) {
        this.rootView = rootView;
        this.ablSpesial = ablSpesial;
        this.ivBack = ivBack;
        this.ivEvent = ivEvent;
        this.lineBtnDuo = lineBtnDuo;
        this.mbAllow = mbAllow;
        this.nsSpesial = nsSpesial;
        this.rvSpesialEvent = rvSpesialEvent;
        this.tvSpesialFooter = tvSpesialFooter;
        this.tvTitleEvent = tvTitleEvent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRideInfoSpesialBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRideInfoSpesialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching to the explicit addView below and makes the inflater
        // return the inflated root, so bind receives that root rather than the parent.
        View root = inflater.inflate(R.layout.widget_ride_info_spesial, parent, false);
        if (attachToParent) {
            // The view is attached before bind, so if bind throws, the view stays in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRideInfoSpesialBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The order of these lookups decides which id the error names when several views are
        // missing; for example, a layout lacking both iv_back and tv_title_event reports iv_back.
        missingId: {
            id = R.id.abl_spesial;
            Toolbar ablSpesial = ViewBindings.findChildViewById(rootView, id);
            if (ablSpesial == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_event;
            ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
            if (ivEvent == null) {
                break missingId;
            }

            id = R.id.line_btn_duo;
            LinearLayout lineBtnDuo = ViewBindings.findChildViewById(rootView, id);
            if (lineBtnDuo == null) {
                break missingId;
            }

            id = R.id.mb_allow;
            MaterialButton mbAllow = ViewBindings.findChildViewById(rootView, id);
            if (mbAllow == null) {
                break missingId;
            }

            id = R.id.ns_spesial;
            NestedScrollView nsSpesial = ViewBindings.findChildViewById(rootView, id);
            if (nsSpesial == null) {
                break missingId;
            }

            id = R.id.rv_spesial_event;
            RecyclerView rvSpesialEvent = ViewBindings.findChildViewById(rootView, id);
            if (rvSpesialEvent == null) {
                break missingId;
            }

            id = R.id.tv_spesial_footer;
            TextView tvSpesialFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvSpesialFooter == null) {
                break missingId;
            }

            id = R.id.tv_title_event;
            TextView tvTitleEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleEvent == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned views.
            return new WidgetRideInfoSpesialBinding((RelativeLayout) rootView, ablSpesial, ivBack,
                    ivEvent, lineBtnDuo, mbAllow, nsSpesial, rvSpesialEvent, tvSpesialFooter,
                    tvTitleEvent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the id value left by the failing lookup, resolved to its resource name so the
        // message names the view rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
