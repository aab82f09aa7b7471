/*
 * Builds a holder for the component_deposit_tiket_empty layout, which exposes only its
 * RelativeLayout root. inflate creates the view and bind wraps it without looking up any children.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentDepositTiketEmptyBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ComponentDepositTiketEmptyBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDepositTiketEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDepositTiketEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.component_deposit_tiket_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDepositTiketEmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this null check is the only validation besides the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a RelativeLayout.
    return new ComponentDepositTiketEmptyBinding((RelativeLayout) rootView);
  }
}
