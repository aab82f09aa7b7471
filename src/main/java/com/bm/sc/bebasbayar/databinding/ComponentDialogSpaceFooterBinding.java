/*
 * Wraps the component_dialog_space_footer layout, bound only through its ConstraintLayout root, so
 * bind has no child ids to resolve.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentDialogSpaceFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ComponentDialogSpaceFooterBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDialogSpaceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the root without parent-derived layout params until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogSpaceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated ConstraintLayout, not parent, is passed to bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_dialog_space_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogSpaceFooterBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check rejects it with the parameter name; a root of
    // another type throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentDialogSpaceFooterBinding((ConstraintLayout) rootView);
  }
}
