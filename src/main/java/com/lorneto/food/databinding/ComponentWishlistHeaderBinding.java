/*
 * Binds the layout component_wishlist_header to typed view fields. inflate inflates that layout,
 * adds it to the parent only when asked, and hands the root to bind. bind finds eight child views
 * by ID, one after another, and aborts at the first ID it cannot find by throwing a
 * NullPointerException with that resource's name. If nothing is missing, the private constructor
 * keeps the views in public final fields, with the root cast to LinearLayout.
 */
package com.lorneto.food.databinding;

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

import com.google.android.material.chip.Chip;
import com.lorneto.food.R;

public final class ComponentWishlistHeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind assumes the inflated layout's top view is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final Chip chipRange;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lineJastip;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvJastip;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only through bind, so every argument is a view that was actually found in the layout.
   */
  private ComponentWishlistHeaderBinding(@NonNull LinearLayout rootView, @NonNull Chip chip, @NonNull Chip chipRange, @NonNull ImageView icon, @NonNull LinearLayout lineJastip, @NonNull RecyclerView rvChild, @NonNull TextView tvAddress, @NonNull TextView tvJastip, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.chip = chip;
    this.chipRange = chipRange;
    this.icon = icon;
    this.lineJastip = lineJastip;
    this.rvChild = rvChild;
    this.tvAddress = tvAddress;
    this.tvJastip = tvJastip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the header root itself. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.component_wishlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWishlistHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this labelled block early. The shared id variable then names the
    // view that was missing.
    missingId: {
      id = R.id.chip;
      // The lookup order is chip, chipRange, icon, lineJastip, rvChild, tvAddress, tvJastip,
      // tvName. The first absent one is the one reported.
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chip_range;
      Chip chipRange = ViewBindings.findChildViewById(rootView, id);
      if (chipRange == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_jastip;
      LinearLayout lineJastip = ViewBindings.findChildViewById(rootView, id);
      if (lineJastip == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_jastip;
      TextView tvJastip = ViewBindings.findChildViewById(rootView, id);
      if (tvJastip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast fails if the root is not a
      // LinearLayout.
      return new ComponentWishlistHeaderBinding((LinearLayout) rootView, chip, chipRange, icon, lineJastip, rvChild, tvAddress, tvJastip, tvName);
    }
    // The message carries the resource's full name, in the form package:id/entry, rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
