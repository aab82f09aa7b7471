/*
 * Binds the component_courier_payment_tenor_list layout: a LinearLayout root with an amount text
 * view and a recurrence text view. bind finds tv_amount and then tv_recurrence under the root and
 * returns a binding only when both exist. The inflate overloads reach bind after inflating and
 * optionally attaching.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentCourierPaymentTenorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRecurrence;

  public ComponentCourierPaymentTenorListBinding(@NonNull LinearLayout root,
      @NonNull TextView tvAmount, @NonNull TextView tvRecurrence) {
    this.root = root;
    this.tvAmount = tvAmount;
    this.tvRecurrence = tvRecurrence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentCourierPaymentTenorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierPaymentTenorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_courier_payment_tenor_list, parent, false);
    // attachToParent true requires a non-null parent; the inflater was told not to attach, so this
    // is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierPaymentTenorListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // If tv_amount is missing, the block is left at once with id at tv_amount, and tv_recurrence
    // is never looked up.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_recurrence;
      TextView tvRecurrence = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurrence == null) {
        break missingId;
      }

      return new ComponentCourierPaymentTenorListBinding((LinearLayout) rootView, tvAmount,
          tvRecurrence);
    }
    // Reached only by a break; the resource name of the failing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
