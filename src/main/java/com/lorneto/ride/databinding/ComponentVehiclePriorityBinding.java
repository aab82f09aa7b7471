/*
 * Collects seventeen typed view references from the component_vehicle_priority layout, whose root
 * is a MaterialCardView. Fourteen of the children are looked up by ID under the root: two
 * ConstraintLayouts, three ImageViews, four LinearLayouts, a RecyclerView and five TextViews.
 * cvVehiclePriority is the root itself rather than a child. inflate creates the view tree and
 * delegates to bind. bind walks the IDs in a fixed order and throws naming the first missing one,
 * so the constructor is only reached with every lookup resolved. Fields are final and public, so
 * callers read the views directly and cannot swap them out after binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.ride.R;

public final class ComponentVehiclePriorityBinding implements ViewBinding {
  /**
   * Root card of the layout; getRoot returns it, and cvVehiclePriority refers to the same object.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clInfoPricePriority;

  @NonNull
  public final ConstraintLayout clTarif;

  /**
   * Not found by ID: bind assigns the root view here, so this and rootView are one view, and
   * changes through either field affect the same card.
   */
  @NonNull
  public final MaterialCardView cvVehiclePriority;

  @NonNull
  public final ImageView ivCheckCoretPriority;

  @NonNull
  public final ImageView ivInfoSpesial;

  @NonNull
  public final ImageView ivVehiclePriority;

  @NonNull
  public final LinearLayout lineInfoEstPriority;

  @NonNull
  public final LinearLayout lineMsgLayanan;

  @NonNull
  public final LinearLayout linePassenger;

  @NonNull
  public final LinearLayout lineRealPrice;

  /**
   * Found by ID like the other children; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLabelLayanan;

  @NonNull
  public final TextView tvEstTimePriority;

  @NonNull
  public final TextView tvInfoPriority;

  @NonNull
  public final TextView tvNameVehiclePriority;

  @NonNull
  public final TextView tvOngkirCoretPriority;

  @NonNull
  public final TextView tvOngkirPriority;

  /**
   * Takes seventeen views in field order and stores them unchecked. Same-typed positional
   * arguments, such as the five TextViews or four LinearLayouts, can be swapped without any error,
   * which bind avoids by matching each one to its ID.
   */
  public ComponentVehiclePriorityBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clInfoPricePriority, @NonNull ConstraintLayout clTarif,
      @NonNull MaterialCardView cvVehiclePriority, @NonNull ImageView ivCheckCoretPriority,
      @NonNull ImageView ivInfoSpesial, @NonNull ImageView ivVehiclePriority,
      @NonNull LinearLayout lineInfoEstPriority, @NonNull LinearLayout lineMsgLayanan,
      @NonNull LinearLayout linePassenger, @NonNull LinearLayout lineRealPrice,
      @NonNull RecyclerView rvLabelLayanan, @NonNull TextView tvEstTimePriority,
      @NonNull TextView tvInfoPriority, @NonNull TextView tvNameVehiclePriority,
      @NonNull TextView tvOngkirCoretPriority, @NonNull TextView tvOngkirPriority) {
    this.rootView = rootView;
    this.clInfoPricePriority = clInfoPricePriority;
    this.clTarif = clTarif;
    this.cvVehiclePriority = cvVehiclePriority;
    this.ivCheckCoretPriority = ivCheckCoretPriority;
    this.ivInfoSpesial = ivInfoSpesial;
    this.ivVehiclePriority = ivVehiclePriority;
    this.lineInfoEstPriority = lineInfoEstPriority;
    this.lineMsgLayanan = lineMsgLayanan;
    this.linePassenger = linePassenger;
    this.lineRealPrice = lineRealPrice;
    this.rvLabelLayanan = rvLabelLayanan;
    this.tvEstTimePriority = tvEstTimePriority;
    this.tvInfoPriority = tvInfoPriority;
    this.tvNameVehiclePriority = tvNameVehiclePriority;
    this.tvOngkirCoretPriority = tvOngkirCoretPriority;
    this.tvOngkirPriority = tvOngkirPriority;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVehiclePriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVehiclePriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the actual attach is the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_vehicle_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All ID checks happen in bind, so a layout missing a view fails here during inflate as well.
    return bind(root);
  }

  @NonNull
  public static ComponentVehiclePriorityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching and breaks at the first null. For example, if both
    // line_passenger and tv_ongkir_priority are missing, the exception names line_passenger
    // because it is checked earlier.
    missingId: {
      id = R.id.cl_info_price_priority;
      ConstraintLayout clInfoPricePriority = ViewBindings.findChildViewById(rootView, id);
      if (clInfoPricePriority == null) {
        break missingId;
      }

      id = R.id.cl_tarif;
      ConstraintLayout clTarif = ViewBindings.findChildViewById(rootView, id);
      if (clTarif == null) {
        break missingId;
      }

      // The root cast carries no ID. If the root is not a MaterialCardView, a ClassCastException
      // escapes instead of the missing-view exception, and only once both ConstraintLayout lookups
      // above have succeeded, since a missing one breaks out first.
      MaterialCardView cvVehiclePriority = (MaterialCardView) rootView;

      id = R.id.iv_check_coret_priority;
      ImageView ivCheckCoretPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCoretPriority == null) {
        break missingId;
      }

      id = R.id.iv_info_spesial;
      ImageView ivInfoSpesial = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoSpesial == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_priority;
      ImageView ivVehiclePriority = ViewBindings.findChildViewById(rootView, id);
      if (ivVehiclePriority == null) {
        break missingId;
      }

      id = R.id.line_info_est_priority;
      LinearLayout lineInfoEstPriority = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoEstPriority == null) {
        break missingId;
      }

      id = R.id.line_msg_layanan;
      LinearLayout lineMsgLayanan = ViewBindings.findChildViewById(rootView, id);
      if (lineMsgLayanan == null) {
        break missingId;
      }

      id = R.id.line_passenger;
      LinearLayout linePassenger = ViewBindings.findChildViewById(rootView, id);
      if (linePassenger == null) {
        break missingId;
      }

      id = R.id.line_real_price;
      LinearLayout lineRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineRealPrice == null) {
        break missingId;
      }

      id = R.id.rv_label_layanan;
      // findChildViewById returns a generic type, so a view with this ID that is not a
      // RecyclerView fails with ClassCastException here, not with the missing-view message.
      RecyclerView rvLabelLayanan = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelLayanan == null) {
        break missingId;
      }

      id = R.id.tv_est_time_priority;
      TextView tvEstTimePriority = ViewBindings.findChildViewById(rootView, id);
      if (tvEstTimePriority == null) {
        break missingId;
      }

      id = R.id.tv_info_priority;
      TextView tvInfoPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPriority == null) {
        break missingId;
      }

      id = R.id.tv_name_vehicle_priority;
      TextView tvNameVehiclePriority = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVehiclePriority == null) {
        break missingId;
      }

      id = R.id.tv_ongkir_coret_priority;
      TextView tvOngkirCoretPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkirCoretPriority == null) {
        break missingId;
      }

      id = R.id.tv_ongkir_priority;
      TextView tvOngkirPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvOngkirPriority == null) {
        break missingId;
      }

      // This cast repeats the one that set cvVehiclePriority, so on reaching this line it cannot
      // fail.
      return new ComponentVehiclePriorityBinding((MaterialCardView) rootView, clInfoPricePriority,
          clTarif, cvVehiclePriority, ivCheckCoretPriority, ivInfoSpesial, ivVehiclePriority,
          lineInfoEstPriority, lineMsgLayanan, linePassenger, lineRealPrice, rvLabelLayanan,
          tvEstTimePriority, tvInfoPriority, tvNameVehiclePriority, tvOngkirCoretPriority,
          tvOngkirPriority);
    }
    // id still holds the ID whose lookup returned null, since every path here comes from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
