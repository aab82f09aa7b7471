/*
 * Wraps the component_promo_food layout so callers get typed references to its eleven child views
 * plus the LinearLayout root. Either inflate overload creates the views and hands the new root to
 * bind, which looks each child up by id and builds the instance through the private constructor.
 * bind can also be called on a view that was inflated elsewhere. All references are final and set
 * once, so the object describes one view tree. A missing child makes bind throw instead of
 * returning a partly filled binding.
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

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentPromoFoodBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivInfoPromo;

  @NonNull
  public final ConstraintLayout lineBottomView;

  @NonNull
  public final LinearLayout lineTopView;

  @NonNull
  public final MaterialButton mbApplyPromo;

  @NonNull
  public final TextView tvMaxBuy;

  @NonNull
  public final TextView tvMaxOngkir;

  @NonNull
  public final TextView tvMinBuy;

  @NonNull
  public final TextView tvNotAvail;

  @NonNull
  public final TextView tvPembayaran;

  @NonNull
  public final TextView tvTitlePromo;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ComponentPromoFoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView ivInfoPromo, @NonNull ConstraintLayout lineBottomView,
      @NonNull LinearLayout lineTopView, @NonNull MaterialButton mbApplyPromo,
      @NonNull TextView tvMaxBuy, @NonNull TextView tvMaxOngkir, @NonNull TextView tvMinBuy,
      @NonNull TextView tvNotAvail, @NonNull TextView tvPembayaran, @NonNull TextView tvTitlePromo) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.ivInfoPromo = ivInfoPromo;
    this.lineBottomView = lineBottomView;
    this.lineTopView = lineTopView;
    this.mbApplyPromo = mbApplyPromo;
    this.tvMaxBuy = tvMaxBuy;
    this.tvMaxOngkir = tvMaxOngkir;
    this.tvMinBuy = tvMinBuy;
    this.tvNotAvail = tvNotAvail;
    this.tvPembayaran = tvPembayaran;
    this.tvTitlePromo = tvTitlePromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; attaching is done by hand below. With attachToParent true, parent
    // must be non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_promo_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ComponentPromoFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so later children are never
      // checked once one is missing.
      id = R.id_2.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id_2.iv_info_promo;
      ImageView ivInfoPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPromo == null) {
        break missingId;
      }

      id = R.id_2.line_bottom_view;
      ConstraintLayout lineBottomView = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomView == null) {
        break missingId;
      }

      id = R.id_2.line_top_view;
      LinearLayout lineTopView = ViewBindings.findChildViewById(rootView, id);
      if (lineTopView == null) {
        break missingId;
      }

      id = R.id_2.mb_apply_promo;
      MaterialButton mbApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (mbApplyPromo == null) {
        break missingId;
      }

      id = R.id_2.tv_max_buy;
      TextView tvMaxBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBuy == null) {
        break missingId;
      }

      id = R.id_2.tv_max_ongkir;
      TextView tvMaxOngkir = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOngkir == null) {
        break missingId;
      }

      id = R.id_2.tv_min_buy;
      TextView tvMinBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBuy == null) {
        break missingId;
      }

      id = R.id_2.tv_not_avail;
      TextView tvNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvail == null) {
        break missingId;
      }

      id = R.id_2.tv_pembayaran;
      TextView tvPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvPembayaran == null) {
        break missingId;
      }

      id = R.id_2.tv_title_promo;
      TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromo == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with a missing-view error.
      return new ComponentPromoFoodBinding((LinearLayout) rootView, imageView3, ivInfoPromo,
          lineBottomView, lineTopView, mbApplyPromo, tvMaxBuy, tvMaxOngkir, tvMinBuy, tvNotAvail,
          tvPembayaran, tvTitlePromo);
    }
    // Reached only by a break. For example, if iv_info_promo is absent, imageView3 passes, id
    // still holds R.id_2.iv_info_promo, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
