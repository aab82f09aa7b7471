/*
 * Binds the component_chip layout, whose root view is itself a Chip. There is nothing beneath it
 * to find, so bind only rejects null and casts, and the rootView and chip fields end up referring
 * to the same object.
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

public final class ComponentChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chip;

  public ComponentChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChipBinding bind(@NonNull View rootView) {
    // Guards the @NonNull parameter at run time; a non-Chip root passes this check and fails at
    // the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here; the cast is repeated for rootView
    // on the next line.
    Chip chip = (Chip) rootView;
    return new ComponentChipBinding((Chip) rootView, chip);
  }
}
