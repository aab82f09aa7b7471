/*
 * Binds the component_recommended_other_location_horizontal layout: a LinearLayout root holding a
 * Chip and a MaterialDivider. inflate creates the tree and bind resolves the two children by id,
 * also exposing the root as lineChipLocation. bind throws a NullPointerException naming the first
 * child it cannot find.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;

public final class ComponentRecommendedOtherLocationHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipLocationRecommendation;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout lineChipLocation;

  @NonNull
  public final MaterialDivider mdDivider;

  private ComponentRecommendedOtherLocationHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipLocationRecommendation, @NonNull LinearLayout lineChipLocation,
      @NonNull MaterialDivider mdDivider) {
    this.rootView = rootView;
    this.chipLocationRecommendation = chipLocationRecommendation;
    this.lineChipLocation = lineChipLocation;
    this.mdDivider = mdDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRecommendedOtherLocationHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecommendedOtherLocationHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; inflation itself uses parent only for layout
    // params.
    View root = inflater.inflate(R.layout.component_recommended_other_location_horizontal, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecommendedOtherLocationHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      id = R.id_2.chip_location_recommendation;
      Chip chipLocationRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (chipLocationRecommendation == null) {
        break missingId;
      }

      // This cast comes after the chip lookup, so a missing chip is reported before a wrong root
      // type. A root that is not a LinearLayout but does hold the chip throws ClassCastException
      // here.
      LinearLayout lineChipLocation = (LinearLayout) rootView;

      id = R.id_2.md_divider;
      MaterialDivider mdDivider = ViewBindings.findChildViewById(rootView, id);
      if (mdDivider == null) {
        break missingId;
      }

      return new ComponentRecommendedOtherLocationHorizontalBinding((LinearLayout) rootView,
          chipLocationRecommendation, lineChipLocation, mdDivider);
    }
    // Example: if the chip is found but md_divider is absent, id is left at R.id_2.md_divider, so
    // the message names the divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
