/*
 * Binds the component_chip_search layout, a lone Chip that serves as its own root. bind checks for
 * null, casts the root once per field and stores it twice, so rootView and chip are the same Chip.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.lorneto.R;
import com.google.android.material.chip.Chip;

public final class ComponentChipSearchBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chip;

  public ComponentChipSearchBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChipSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the Chip detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_chip_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChipSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chip = (Chip) rootView;
    return new ComponentChipSearchBinding((Chip) rootView, chip);
  }
}
