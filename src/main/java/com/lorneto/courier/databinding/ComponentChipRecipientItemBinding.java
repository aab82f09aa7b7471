/*
 * Gives typed access to a single Chip inflated from the component_chip_recipient_item layout. Both
 * inflate overloads end in bind, which only casts the root, since the chip is the root view
 * itself.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.lorneto.courier.R;

public final class ComponentChipRecipientItemBinding implements ViewBinding {
  @NonNull
  public final Chip root;

  @NonNull
  public final Chip chip;

  public ComponentChipRecipientItemBinding(@NonNull Chip root, @NonNull Chip chip) {
    this.root = root;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return root;
  }

  @NonNull
  public static ComponentChipRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChipRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_chip_recipient_item, parent, false);
    // parent must be non-null when attachToParent is true; the inflater was given false, so the
    // view is attached exactly once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChipRecipientItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and chip refer to the same view, and a root that is not a Chip throws
    // ClassCastException.
    Chip chip = (Chip) rootView;

    return new ComponentChipRecipientItemBinding((Chip) rootView, chip);
  }
}
