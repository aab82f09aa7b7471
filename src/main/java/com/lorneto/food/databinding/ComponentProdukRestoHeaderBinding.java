/*
 * Binds the product header layout by holding only its ConstraintLayout root; no child views are
 * resolved, so inflate and bind reduce to inflating R.layout.component_produk_resto_header and
 * wrapping the root.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorneto.food.R;

public final class ComponentProdukRestoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ComponentProdukRestoHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProdukRestoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProdukRestoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_produk_resto_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProdukRestoHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard: without it a null root
    // would cast to null and be stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentProdukRestoHeaderBinding((ConstraintLayout) rootView);
  }
}
