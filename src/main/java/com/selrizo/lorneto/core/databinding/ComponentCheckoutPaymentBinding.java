/*
 * Gives typed access to the ten child views of the component_checkout_payment layout, whose root
 * is a LinearLayout. They are a nested LinearLayout, a ShimmerFrameLayout, a ConstraintLayout, an
 * ImageView, five TextViews and a MaterialButton. The inflate overloads inflate that layout and
 * pass its root to bind. Bind finds each view by id in a fixed order and stops at the first one
 * absent. Only when all ten are found does it call the private constructor, so every public field
 * is non-null once an instance exists.
 */
package com.selrizo.lorneto.core.databinding;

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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.selrizo.lorneto.core.R;

/**
 * Binds component_checkout_payment, the payment row of a checkout.
 */
public final class ComponentCheckoutPaymentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linePaymentNocash;

  @NonNull
  public final ShimmerFrameLayout sflPaymentMethode;

  @NonNull
  public final ConstraintLayout clPaymentMethode;

  @NonNull
  public final ImageView icPaymentMethod;

  @NonNull
  public final TextView tvBonusPoin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvLessPayment;

  @NonNull
  public final MaterialButton mbBtnOrderNow;

  @NonNull
  public final TextView tvPesanSekarang;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ComponentCheckoutPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linePaymentNocash, @NonNull ShimmerFrameLayout sflPaymentMethode, @NonNull ConstraintLayout clPaymentMethode, @NonNull ImageView icPaymentMethod, @NonNull TextView tvBonusPoin, @NonNull TextView tvPrice, @NonNull TextView tvFinalPrice, @NonNull TextView tvLessPayment, @NonNull MaterialButton mbBtnOrderNow, @NonNull TextView tvPesanSekarang) {
    this.rootView = rootView;
    this.linePaymentNocash = linePaymentNocash;
    this.sflPaymentMethode = sflPaymentMethode;
    this.clPaymentMethode = clPaymentMethode;
    this.icPaymentMethod = icPaymentMethod;
    this.tvBonusPoin = tvBonusPoin;
    this.tvPrice = tvPrice;
    this.tvFinalPrice = tvFinalPrice;
    this.tvLessPayment = tvLessPayment;
    this.mbBtnOrderNow = mbBtnOrderNow;
    this.tvPesanSekarang = tvPesanSekarang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.component_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckoutPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and id is reassigned before each, so on a break it names the
    // absent view. For example, if tv_price is missing, the five earlier lookups have succeeded
    // and id holds R.id.tv_price.
    missingId: {
      id = R.id.line_payment_nocash;
      LinearLayout linePaymentNocash = ViewBindings.findChildViewById(rootView, id);
      if (linePaymentNocash == null) {
        break missingId;
      }

      id = R.id.sfl_payment_methode;
      ShimmerFrameLayout sflPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (sflPaymentMethode == null) {
        break missingId;
      }

      id = R.id.cl_payment_methode;
      ConstraintLayout clPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentMethode == null) {
        break missingId;
      }

      id = R.id.ic_payment_method;
      ImageView icPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (icPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_bonus_poin;
      TextView tvBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.mb_btn_order_now;
      MaterialButton mbBtnOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnOrderNow == null) {
        break missingId;
      }

      id = R.id.tv_pesan_sekarang;
      TextView tvPesanSekarang = ViewBindings.findChildViewById(rootView, id);
      if (tvPesanSekarang == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ComponentCheckoutPaymentBinding((LinearLayout) rootView, linePaymentNocash, sflPaymentMethode, clPaymentMethode, icPaymentMethod, tvBonusPoin, tvPrice, tvFinalPrice, tvLessPayment, mbBtnOrderNow, tvPesanSekarang);
    }
    // getResourceName turns the int id into its package:type/entry form, such as a name ending in
    // id/tv_price, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
