/*
 * Caches the eight child views of the component_courier_promo_list layout. The tree is built
 * either by inflating that layout through an inflate overload or by wrapping an already inflated
 * one through bind. bind looks up each id in turn and stops with a NullPointerException naming the
 * first one not found. Otherwise it passes all the views to the constructor, with the root cast to
 * ConstraintLayout.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentCourierPromoListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lytBottom;

  @NonNull
  public final LinearLayout lytTop;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvMaxPromo;

  @NonNull
  public final TextView tvPembayaran;

  @NonNull
  public final TextView tvPromoName;

  /**
   * Typed as plain View, so its lookup accepts any view class that carries the view1 id.
   */
  @NonNull
  public final View view1;

  public ComponentCourierPromoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lytBottom, @NonNull LinearLayout lytTop,
      @NonNull TextView tvDetail, @NonNull TextView tvExpDate, @NonNull TextView tvMaxPromo,
      @NonNull TextView tvPembayaran, @NonNull TextView tvPromoName, @NonNull View view1) {
    this.rootView = rootView;
    this.lytBottom = lytBottom;
    this.lytTop = lytTop;
    this.tvDetail = tvDetail;
    this.tvExpDate = tvExpDate;
    this.tvMaxPromo = tvMaxPromo;
    this.tvPembayaran = tvPembayaran;
    this.tvPromoName = tvPromoName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCourierPromoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView so
    // the returned root is this layout's root, not parent.
    View root = inflater.inflate(R.layout.component_courier_promo_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierPromoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If lyt_top and tv_detail were both missing, the exception
      // would name lyt_top.
      id = R.id.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lyt_top;
      LinearLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_max_promo;
      TextView tvMaxPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPromo == null) {
        break missingId;
      }

      id = R.id.tv_pembayaran;
      TextView tvPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvPembayaran == null) {
        break missingId;
      }

      id = R.id.tv_promo_name;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, which matches getRoot's
      // return type.
      return new ComponentCourierPromoListBinding((ConstraintLayout) rootView, lytBottom, lytTop,
          tvDetail, tvExpDate, tvMaxPromo, tvPembayaran, tvPromoName, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Yields, for example, "Missing required view with ID: com.lorneto.courier:id/tv_exp_date".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
