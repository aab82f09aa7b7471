/*
 * Wraps the component_checkout_destination_maps layout, whose LinearLayout root is the only view
 * it exposes. The inflate overloads build the tree, and bind simply checks the root and casts it,
 * doing no child lookups.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.lorneto.R;

public final class ComponentCheckoutDestinationMapsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentCheckoutDestinationMapsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutDestinationMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutDestinationMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_checkout_destination_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckoutDestinationMapsBinding bind(@NonNull View rootView) {
    // The only check bind makes; a non-null root of a type other than LinearLayout fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ComponentCheckoutDestinationMapsBinding((LinearLayout) rootView);
  }
}
