/*
 * Binds the component_summary_transaction_empty layout by keeping a reference to its LinearLayout
 * root only, with no child views to look up.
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

public final class ComponentSummaryTransactionEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentSummaryTransactionEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSummaryTransactionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly after
   * inflation.
   */
  @NonNull
  public static ComponentSummaryTransactionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_summary_transaction_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSummaryTransactionEmptyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before the cast. A root that
    // is not a LinearLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentSummaryTransactionEmptyBinding((LinearLayout) rootView);
  }
}
