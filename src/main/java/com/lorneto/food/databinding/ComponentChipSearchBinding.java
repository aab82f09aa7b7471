/*
 * Exposes a layout made of a single Chip as one binding whose rootView and chip fields point to
 * the same view. inflate builds it, and bind only checks the root for null and casts it, since
 * there are no child ids to look up.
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
    // Omits the parent, so the returned chip is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChipSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false sets up the root's layout params only; attaching is done by hand
    // and fails with a null parent.
    View root = inflater.inflate(R.layout.component_chip_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChipSearchBinding bind(@NonNull View rootView) {
    // Rejects null explicitly because the @NonNull annotation alone gives no runtime guarantee.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done because the root is the chip; any view that is not a Chip fails this cast
    // with ClassCastException.
    Chip chip = (Chip) rootView;

    return new ComponentChipSearchBinding((Chip) rootView, chip);
  }
}
