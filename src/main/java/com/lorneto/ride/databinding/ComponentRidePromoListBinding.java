/*
 * Builds a holder for the component_ride_promo_list layout: a ConstraintLayout root, a nested
 * ConstraintLayout, a LinearLayout, five TextViews and a plain View. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds each of the eight children by ID in declaration
 * order, throws on the first that is absent, and otherwise calls the constructor. A holder
 * returned by bind therefore has every field set.
 */
package com.lorneto.ride.databinding;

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

import com.lorneto.ride.R;

public final class ComponentRidePromoListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Also a ConstraintLayout, but a separate child found by ID, not the root itself.
   */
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
   * Declared as plain View, so any view class that carries this ID is accepted by bind without a
   * cast failure.
   */
  @NonNull
  public final View view1;

  public ComponentRidePromoListBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentRidePromoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRidePromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root; attaching is done separately
    // afterwards so bind never receives the parent.
    View root = inflater.inflate(R.layout.component_ride_promo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRidePromoListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it set to the ID that was not found.
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.ViewIds.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_top;
      LinearLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.ViewIds.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_max_promo;
      TextView tvMaxPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPromo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pembayaran;
      TextView tvPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvPembayaran == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promo_name;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      // Since the target type is View, this lookup can fail only by returning null, never by a
      // ClassCastException.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though all the children were found.
      return new ComponentRidePromoListBinding((ConstraintLayout) rootView, lytBottom, lytTop,
          tvDetail, tvExpDate, tvMaxPromo, tvPembayaran, tvPromoName, view1);
    }
    // The ID that caused the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
