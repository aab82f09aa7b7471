/*
 * Binds the component_shimmer_search_video layout, which exposes no child views, so the binding
 * holds only its LinearLayout root. Each inflate path ends in bind, which checks for null and then
 * casts.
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

public final class ComponentShimmerSearchVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentShimmerSearchVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.component_shimmer_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerSearchVideoBinding bind(@NonNull View rootView) {
    // A null root is reported by name rather than being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ComponentShimmerSearchVideoBinding((LinearLayout) rootView);
  }
}
