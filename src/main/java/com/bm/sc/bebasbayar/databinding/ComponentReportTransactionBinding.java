/*
 * Gives typed access to the component_report_transaction layout, whose ConstraintLayout root holds
 * an ImageView, two TextViews and a plain View. inflate builds the tree and calls bind, which
 * finds all four children by id and builds the binding; callers then update the views through the
 * fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentReportTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so the lookup accepts any widget with the v_separator id, and callers get
   * only View methods such as visibility.
   */
  @NonNull
  public final View vSeparator;

  public ComponentReportTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIc, @NonNull TextView tvKey, @NonNull TextView tvValue,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivIc = ivIc;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentReportTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentReportTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent, as bind
    // requires; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_report_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentReportTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_ic, tv_key, tv_value, v_separator and stop at the first null, so with tv_key
    // and v_separator both missing the error names tv_key.
    missingId: {
      id = R.ViewIds.iv_ic;
      ImageView ivIc = ViewBindings.findChildViewById(rootView, id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.ViewIds.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.ViewIds.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means the layout's root must be that type, or a
      // ClassCastException is thrown.
      return new ComponentReportTransactionBinding((ConstraintLayout) rootView, ivIc, tvKey,
          tvValue, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
