/*
 * Wraps the component_promo_empty layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate builds the tree, and bind just checks the root and casts it.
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

public final class ComponentPromoEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ComponentPromoEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_promo_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoEmptyBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, there are no child lookups to fail. This null check and the
    // LinearLayout cast below are the only error paths.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentPromoEmptyBinding((LinearLayout) rootView);
  }
}
