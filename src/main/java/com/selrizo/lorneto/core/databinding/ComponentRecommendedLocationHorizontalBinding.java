/*
 * Binds the component_recommended_location_horizontal layout, whose only view is a Chip at the
 * root. With no children to look up, bind just checks for null and casts, so it can fail only on a
 * null view or one that is not a Chip.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.lorneto.core.R;
import com.google.android.material.chip.Chip;

public final class ComponentRecommendedLocationHorizontalBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Refers to the same Chip as rootView.
   */
  @NonNull
  public final Chip chipLocationRecommendation;

  private ComponentRecommendedLocationHorizontalBinding(@NonNull Chip rootView,
      @NonNull Chip chipLocationRecommendation) {
    this.rootView = rootView;
    this.chipLocationRecommendation = chipLocationRecommendation;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRecommendedLocationHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecommendedLocationHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the view is added to it by
    // hand.
    View root = inflater.inflate(R.layout.component_recommended_location_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecommendedLocationHorizontalBinding bind(@NonNull View rootView) {
    // The check is explicit because nothing below dereferences rootView; casting null yields null,
    // so without it a null would end up stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chipLocationRecommendation = (Chip) rootView;

    return new ComponentRecommendedLocationHorizontalBinding((Chip) rootView,
        chipLocationRecommendation);
  }
}
