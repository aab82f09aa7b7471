/*
 * Binds the tenor list layout, a LinearLayout root with an amount text view and a recurrence text
 * view. The inflate overloads build the tree from the layout resource and hand it to bind, which
 * finds both children by id before constructing the binding. If either is absent, bind throws
 * NullPointerException naming its resource instead of returning a partial binding.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.shop.R;

public final class ComponentShopPaymentTenorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRecurrence;

  public ComponentShopPaymentTenorListBinding(@NonNull LinearLayout rootView,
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
  public static ComponentShopPaymentTenorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopPaymentTenorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; joining parent happens in the
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_shop_payment_tenor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopPaymentTenorListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // tv_amount is looked up first, so a layout lacking both views reports tv_amount.
      id = R.IdRes2.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.IdRes2.tv_recurrence;
      TextView tvRecurrence = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurrence == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ComponentShopPaymentTenorListBinding((LinearLayout) rootView, tvAmount,
          tvRecurrence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
