/*
 * Wraps the component_list_empty_history_transaksi layout, which has no bound children, so only
 * the LinearLayout root is kept; the inflate overloads inflate the layout and hand it to bind,
 * which checks for null and casts.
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

public final class ComponentListEmptyHistoryTransaksiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentListEmptyHistoryTransaksiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListEmptyHistoryTransaksiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListEmptyHistoryTransaksiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than parent, which bind expects.
    View root = inflater.inflate(R.layout.component_list_empty_history_transaksi, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmptyHistoryTransaksiBinding bind(@NonNull View rootView) {
    // No child lookups follow, so a null root is the only case rejected by message; a
    // non-LinearLayout root fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentListEmptyHistoryTransaksiBinding((LinearLayout) rootView);
  }
}
