/*
 * Wraps the last-order layout, which exposes only its ConstraintLayout root and no child views.
 * bind therefore does no id lookups and cannot fail with a missing-view error. Either inflate
 * overload builds the tree and passes it to bind.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorneto.shop.R;

public final class ComponentShopLastOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ComponentShopLastOrderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShopLastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopLastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_shop_last_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopLastOrderBinding bind(@NonNull View rootView) {
    // The check runs despite the non-null annotation, so a null root fails at once with a
    // NullPointerException named rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ComponentShopLastOrderBinding((ConstraintLayout) rootView);
  }
}
