/*
 * Wraps the search menu shimmer layout and keeps only its LinearLayout root, with no child view
 * references. Inflation ends in bind, whose only checks are a null test and the cast of the root.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrizo.lorneto.core.R;

public final class ComponentShimmerSearchMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComponentShimmerSearchMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, and attaching then happens by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_shimmer_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerSearchMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ComponentShimmerSearchMenuBinding((LinearLayout) rootView);
  }
}
