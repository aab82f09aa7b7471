/*
 * Binds the component_holder_cash_wd_product layout: a ConstraintLayout root, also exposed as
 * holder, containing two image views and a text view. Both inflate overloads build the layout and
 * end in bind, which finds the children and builds the instance. Lookups run clpCursor, clpIc,
 * then tvMinimal, and the first absent one stops binding with an exception naming its resource.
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

public final class ComponentHolderCashWdProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clpCursor;

  @NonNull
  public final ImageView clpIc;

  /**
   * Refers to the same view as rootView and is set in bind from the root itself.
   */
  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final TextView tvMinimal;

  public ComponentHolderCashWdProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clpCursor, @NonNull ImageView clpIc, @NonNull ConstraintLayout holder,
      @NonNull TextView tvMinimal) {
    this.rootView = rootView;
    this.clpCursor = clpCursor;
    this.clpIc = clpIc;
    this.holder = holder;
    this.tvMinimal = tvMinimal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHolderCashWdProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHolderCashWdProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_holder_cash_wd_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHolderCashWdProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clp_cursor;
      ImageView clpCursor = ViewBindings.findChildViewById(rootView, id);
      if (clpCursor == null) {
        break missingId;
      }

      id = R.id.clp_ic;
      ImageView clpIc = ViewBindings.findChildViewById(rootView, id);
      if (clpIc == null) {
        break missingId;
      }

      // No lookup here, since the root is reused. Only the three searched children can be reported
      // missing.
      ConstraintLayout holder = (ConstraintLayout) rootView;

      id = R.id.tv_minimal;
      TextView tvMinimal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimal == null) {
        break missingId;
      }

      return new ComponentHolderCashWdProductBinding((ConstraintLayout) rootView, clpCursor, clpIc,
          holder, tvMinimal);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    // A missing tv_minimal, for example, is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
