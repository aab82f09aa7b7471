/*
 * Holds typed references to the views of the widget_checkout_vehicle layout, so callers can reach
 * them without repeated id lookups. A caller gets an instance through inflate, which builds the
 * layout and hands its root to bind, or by calling bind on a view tree that already exists. bind
 * looks up each required child id in a fixed order. It either returns a binding with every field
 * set or throws naming the first id it could not find. All fields are final, so a binding reflects
 * one view tree for its whole lifetime.
 */
package com.lorneto.ride.databinding;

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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorneto.ride.R;

/**
 * When built through bind or inflate, none of the NonNull fields is null, because the constructor
 * is only reached after every lookup succeeded.
 */
public final class WidgetCheckoutVehicleBinding implements ViewBinding {
    /**
     * The top LinearLayout of the layout, returned by getRoot and attached by inflate when asked.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout clPoint;

    @NonNull
    public final ImageView ivPaymentMethode;

    @NonNull
    public final LinearLayout linePayment;

    @NonNull
    public final LinearLayout linePaymentMethode;

    /**
     * Same object as rootView: bind assigns the root itself here rather than searching for a child
     * by id.
     */
    @NonNull
    public final LinearLayout lineVehicleCheckout;

    @NonNull
    public final LinearLayout lytBottom;

    @NonNull
    public final LinearLayout lytMore;

    @NonNull
    public final LinearLayout lytPromo;

    @NonNull
    public final LinearLayout mbBtnOrderNow;

    @NonNull
    public final RecyclerView rvVehiclePriority;

    @NonNull
    public final ShimmerFrameLayout sflPaymentMethode;

    @NonNull
    public final ShimmerFrameLayout sflVehicleMethode;

    @NonNull
    public final MaterialSwitch swApplyPoint;

    @NonNull
    public final TextView tvFinalPrice;

    @NonNull
    public final TextView tvLessPayment;

    @NonNull
    public final TextView tvPotonganSaldo;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPromoPrice;

    @NonNull
    public final TextView tvSaldoPoin;

    /**
     * Stores the references as given without checking them; bind is the path that ensures none is
     * missing, so code calling this constructor directly must supply every view itself.
     */
    public WidgetCheckoutVehicleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout clPoint, @NonNull ImageView ivPaymentMethode,
            @NonNull LinearLayout linePayment, @NonNull LinearLayout linePaymentMethode,
            @NonNull LinearLayout lineVehicleCheckout, @NonNull LinearLayout lytBottom,
            @NonNull LinearLayout lytMore, @NonNull LinearLayout lytPromo,
            @NonNull LinearLayout mbBtnOrderNow, @NonNull RecyclerView rvVehiclePriority,
            @NonNull ShimmerFrameLayout sflPaymentMethode,
            @NonNull ShimmerFrameLayout sflVehicleMethode, @NonNull MaterialSwitch swApplyPoint,
            @NonNull TextView tvFinalPrice, @NonNull TextView tvLessPayment,
            @NonNull TextView tvPotonganSaldo, @NonNull TextView tvPrice,
            @NonNull TextView tvPromoPrice, @NonNull TextView tvSaldoPoin) {
        this.rootView = rootView;
        this.clPoint = clPoint;
        this.ivPaymentMethode = ivPaymentMethode;
        this.linePayment = linePayment;
        this.linePaymentMethode = linePaymentMethode;
        this.lineVehicleCheckout = lineVehicleCheckout;
        this.lytBottom = lytBottom;
        this.lytMore = lytMore;
        this.lytPromo = lytPromo;
        this.mbBtnOrderNow = mbBtnOrderNow;
        this.rvVehiclePriority = rvVehiclePriority;
        this.sflPaymentMethode = sflPaymentMethode;
        this.sflVehicleMethode = sflVehicleMethode;
        this.swApplyPoint = swApplyPoint;
        this.tvFinalPrice = tvFinalPrice;
        this.tvLessPayment = tvLessPayment;
        this.tvPotonganSaldo = tvPotonganSaldo;
        this.tvPrice = tvPrice;
        this.tvPromoPrice = tvPromoPrice;
        this.tvSaldoPoin = tvSaldoPoin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCheckoutVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root and leaves it
        // detached, so the caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCheckoutVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from the root's layout
        // attributes; false keeps the inflater from attaching and makes it return the inflated
        // root rather than the parent.
        View root = inflater.inflate(R.layout.widget_checkout_vehicle, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, the view has already been
            // added to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCheckoutVehicleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, and reaching the
        // return means all lookups succeeded. Because the lookups run in this order, when several
        // views are missing the message names the earliest one, for example cl_point before
        // tv_price.
        missingId: {
            id = R.id.cl_point;
            // findChildViewById searches the children of rootView and their descendants, and the
            // result is cast to the declared type, so a view with this id but another class fails
            // with ClassCastException rather than the missing-view error.
            LinearLayout clPoint = ViewBindings.findChildViewById(rootView, id);
            if (clPoint == null) {
                break missingId;
            }

            id = R.id.iv_payment_methode;
            ImageView ivPaymentMethode = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentMethode == null) {
                break missingId;
            }

            id = R.id.line_payment;
            LinearLayout linePayment = ViewBindings.findChildViewById(rootView, id);
            if (linePayment == null) {
                break missingId;
            }

            id = R.id.line_payment_methode;
            LinearLayout linePaymentMethode = ViewBindings.findChildViewById(rootView, id);
            if (linePaymentMethode == null) {
                break missingId;
            }

            // No lookup and no id assignment here: the root is reused, so id still holds
            // line_payment_methode's id. A root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-view error.
            LinearLayout lineVehicleCheckout = (LinearLayout) rootView;

            id = R.id.lyt_bottom;
            LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
            if (lytBottom == null) {
                break missingId;
            }

            id = R.id.lytMore;
            LinearLayout lytMore = ViewBindings.findChildViewById(rootView, id);
            if (lytMore == null) {
                break missingId;
            }

            id = R.id.lyt_promo;
            LinearLayout lytPromo = ViewBindings.findChildViewById(rootView, id);
            if (lytPromo == null) {
                break missingId;
            }

            id = R.id.mb_btn_order_now;
            LinearLayout mbBtnOrderNow = ViewBindings.findChildViewById(rootView, id);
            if (mbBtnOrderNow == null) {
                break missingId;
            }

            id = R.id.rv_vehicle_priority;
            RecyclerView rvVehiclePriority = ViewBindings.findChildViewById(rootView, id);
            if (rvVehiclePriority == null) {
                break missingId;
            }

            id = R.id.sfl_payment_methode;
            ShimmerFrameLayout sflPaymentMethode = ViewBindings.findChildViewById(rootView, id);
            if (sflPaymentMethode == null) {
                break missingId;
            }

            id = R.id.sfl_vehicle_methode;
            ShimmerFrameLayout sflVehicleMethode = ViewBindings.findChildViewById(rootView, id);
            if (sflVehicleMethode == null) {
                break missingId;
            }

            id = R.id.sw_apply_point;
            MaterialSwitch swApplyPoint = ViewBindings.findChildViewById(rootView, id);
            if (swApplyPoint == null) {
                break missingId;
            }

            id = R.id.tv_final_price;
            TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalPrice == null) {
                break missingId;
            }

            id = R.id.tv_less_payment;
            TextView tvLessPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvLessPayment == null) {
                break missingId;
            }

            id = R.id.tv_potongan_saldo;
            TextView tvPotonganSaldo = ViewBindings.findChildViewById(rootView, id);
            if (tvPotonganSaldo == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_promo_price;
            TextView tvPromoPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoPrice == null) {
                break missingId;
            }

            id = R.id.tv_saldo_poin;
            TextView tvSaldoPoin = ViewBindings.findChildViewById(rootView, id);
            if (tvSaldoPoin == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and lineVehicleCheckout
            // are one object.
            return new WidgetCheckoutVehicleBinding((LinearLayout) rootView, clPoint,
                    ivPaymentMethode, linePayment, linePaymentMethode, lineVehicleCheckout,
                    lytBottom, lytMore, lytPromo, mbBtnOrderNow, rvVehiclePriority,
                    sflPaymentMethode, sflVehicleMethode, swApplyPoint, tvFinalPrice,
                    tvLessPayment, tvPotonganSaldo, tvPrice, tvPromoPrice, tvSaldoPoin);
        }
        // getResourceName gives the full name, for example "com.lorneto.ride:id/tv_price", so the
        // message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id still set to the view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
