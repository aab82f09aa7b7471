/*
 * Binds the component_food_payment_tenor_list layout, a LinearLayout root with the TextViews
 * tv_amount and tv_recurrence, which bind finds by ID after inflate has built the tree.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentFoodPaymentTenorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRecurrence;

  public ComponentFoodPaymentTenorListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvRecurrence) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvRecurrence = tvRecurrence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFoodPaymentTenorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFoodPaymentTenorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is returned and the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.component_food_payment_tenor_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFoodPaymentTenorListBinding bind(@NonNull View rootView) {
    int id;
    // tv_amount is checked before tv_recurrence, so when both are missing only tv_amount is named
    // in the exception.
    missingId: {
      id = R.ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_recurrence;
      TextView tvRecurrence = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurrence == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both children were
      // found.
      return new ComponentFoodPaymentTenorListBinding((LinearLayout) rootView, tvAmount,
          tvRecurrence);
    }
    // id still holds the ID whose lookup failed, because it was assigned just before the search
    // that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
