/*
 * Wraps the component_summary_account_empty layout, whose binding holds nothing but its
 * LinearLayout root. inflate builds the layout, and bind turns an existing root into a binding.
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

public final class ComponentSummaryAccountEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentSummaryAccountEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSummaryAccountEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSummaryAccountEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets layout params from parent while the inflated view
    // itself is returned. Attachment follows only when requested.
    View root = inflater.inflate(R.layout.component_summary_account_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSummaryAccountEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a LinearLayout.
    return new ComponentSummaryAccountEmptyBinding((LinearLayout) rootView);
  }
}
