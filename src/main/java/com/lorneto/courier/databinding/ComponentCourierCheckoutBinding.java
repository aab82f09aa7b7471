/*
 * Binds the component_courier_checkout layout to typed fields for its payment-method area, shimmer
 * placeholder, price and saving text views and the order button container. The inflate overloads
 * only inflate and optionally attach, then hand the root to bind. bind resolves every child by id
 * in a fixed order and fails on the first one that is absent. A binding is therefore built only
 * when the whole view set is present, and callers read the views through its final fields.
 */
package com.lorneto.courier.databinding;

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
import com.lorneto.courier.R;

public final class ComponentCourierCheckoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clPaymentMethode;

  @NonNull
  public final ImageView icPaymentMethod;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout lineContentPayment;

  @NonNull
  public final LinearLayout lytHemat;

  @NonNull
  public final LinearLayout mbBtnOrderNow;

  @NonNull
  public final ShimmerFrameLayout sflPaymentMethode;

  @NonNull
  public final TextView tvBonusPoin;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvHemat;

  @NonNull
  public final TextView tvHemat2;

  @NonNull
  public final TextView tvLessPayment;

  @NonNull
  public final TextView tvPesanSekarang;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextView tvTitlePay;

  /**
   * Assigns the views as given with no checks; use bind or inflate to get a binding whose views
   * come from the layout.
   */
  public ComponentCourierCheckoutBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clPaymentMethode, @NonNull ImageView icPaymentMethod,
      @NonNull ImageView icon2, @NonNull LinearLayout lineContentPayment,
      @NonNull LinearLayout lytHemat, @NonNull LinearLayout mbBtnOrderNow,
      @NonNull ShimmerFrameLayout sflPaymentMethode, @NonNull TextView tvBonusPoin,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvHemat, @NonNull TextView tvHemat2,
      @NonNull TextView tvLessPayment, @NonNull TextView tvPesanSekarang, @NonNull TextView tvPrice,
      @NonNull TextView tvTextTitle, @NonNull TextView tvTitlePay) {
    this.root = root;
    this.clPaymentMethode = clPaymentMethode;
    this.icPaymentMethod = icPaymentMethod;
    this.icon2 = icon2;
    this.lineContentPayment = lineContentPayment;
    this.lytHemat = lytHemat;
    this.mbBtnOrderNow = mbBtnOrderNow;
    this.sflPaymentMethode = sflPaymentMethode;
    this.tvBonusPoin = tvBonusPoin;
    this.tvFinalPrice = tvFinalPrice;
    this.tvHemat = tvHemat;
    this.tvHemat2 = tvHemat2;
    this.tvLessPayment = tvLessPayment;
    this.tvPesanSekarang = tvPesanSekarang;
    this.tvPrice = tvPrice;
    this.tvTextTitle = tvTextTitle;
    this.tvTitlePay = tvTitlePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentCourierCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached; the
    // caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so the parent only shapes the root's layout params;
    // attaching, if wanted, is done once below.
    View root = inflater.inflate(R.layout.component_courier_checkout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id; the
    // return inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.cl_payment_methode;
      // findChildViewById searches under rootView for the id and returns null when the layout has
      // no such view.
      ConstraintLayout clPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentMethode == null) {
        break missingId;
      }

      id = R.id.ic_payment_method;
      ImageView icPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (icPaymentMethod == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // Not looked up by id: lineContentPayment is rootView cast to LinearLayout, so it names the
      // same view as root, and a root that is not a LinearLayout throws ClassCastException here
      // rather than reaching the error path.
      LinearLayout lineContentPayment = (LinearLayout) rootView;

      id = R.id.lyt_hemat;
      LinearLayout lytHemat = ViewBindings.findChildViewById(rootView, id);
      if (lytHemat == null) {
        break missingId;
      }

      id = R.id.mb_btn_order_now;
      LinearLayout mbBtnOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnOrderNow == null) {
        break missingId;
      }

      id = R.id.sfl_payment_methode;
      ShimmerFrameLayout sflPaymentMethode = ViewBindings.findChildViewById(rootView, id);
      if (sflPaymentMethode == null) {
        break missingId;
      }

      id = R.id.tv_bonus_poin;
      TextView tvBonusPoin = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPoin == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_hemat;
      TextView tvHemat = ViewBindings.findChildViewById(rootView, id);
      if (tvHemat == null) {
        break missingId;
      }

      id = R.id.tv_hemat2;
      TextView tvHemat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHemat2 == null) {
        break missingId;
      }

      id = R.id.tv_less_payment;
      TextView tvLessPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLessPayment == null) {
        break missingId;
      }

      id = R.id.tv_pesan_sekarang;
      TextView tvPesanSekarang = ViewBindings.findChildViewById(rootView, id);
      if (tvPesanSekarang == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_pay;
      TextView tvTitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePay == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share the TextView type, so a
      // swapped pair would still compile and bind the wrong views.
      return new ComponentCourierCheckoutBinding((LinearLayout) rootView, clPaymentMethode,
          icPaymentMethod, icon2, lineContentPayment, lytHemat, mbBtnOrderNow, sflPaymentMethode,
          tvBonusPoin, tvFinalPrice, tvHemat, tvHemat2, tvLessPayment, tvPesanSekarang, tvPrice,
          tvTextTitle, tvTitlePay);
    }
    // Reached only through a break; getResourceName expands the stored id into its full
    // package:type/entry name, so a layout lacking tv_price yields a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
