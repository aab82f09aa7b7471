/*
 * Wraps the component_deposit_va_empty layout, whose only bound view is its LinearLayout root, so
 * bind has no children to look up and just checks and casts the view it is given.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentDepositVaEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ComponentDepositVaEmptyBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDepositVaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDepositVaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, reaches bind; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_deposit_va_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDepositVaEmptyBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this explicit check is what keeps root non-null; any view
    // that is not a LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentDepositVaEmptyBinding((LinearLayout) rootView);
  }
}
