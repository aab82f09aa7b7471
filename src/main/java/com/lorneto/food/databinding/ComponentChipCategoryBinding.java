/*
 * Wraps a layout whose root is itself a Chip and exposes that one object as both rootView and
 * chip. No child lookup takes place, so bind checks only that the root is non-null and is a Chip.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.lorneto.food.R;

public final class ComponentChipCategoryBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chip;

  public ComponentChipCategoryBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The chip comes back without a parent; the caller must add it to a container, such as a chip
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; when attachToParent is true, the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.component_chip_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChipCategoryBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block null at runtime, so this explicit check gives a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chip and rootView end up the same object, and a root that is not a Chip throws
    // ClassCastException here.
    Chip chip = (Chip) rootView;

    return new ComponentChipCategoryBinding((Chip) rootView, chip);
  }
}
