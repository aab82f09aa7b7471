package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

/**
 * Binds component_checkout_payment, the payment row of a checkout.
 */
public final class ComponentCheckoutPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linePaymentNocash;

  private ComponentCheckoutPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linePaymentNocash) {
    this.rootView = rootView;
    this.linePaymentNocash = linePaymentNocash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckoutPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_payment_nocash;
      LinearLayout linePaymentNocash = ViewBindings.findChildViewById(rootView, id);
      if (linePaymentNocash == null) {
        break missingId;
      }

      return new ComponentCheckoutPaymentBinding((LinearLayout) rootView, linePaymentNocash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
