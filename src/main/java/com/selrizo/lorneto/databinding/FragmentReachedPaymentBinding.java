/*
 * Binds the reached-payment layout: its LinearLayout root and its single payment button. inflate
 * creates the tree and passes it to bind, which finds the button or throws an error that names its
 * ID.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentReachedPaymentBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, but only after the button lookup succeeds.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbPayment;

  public FragmentReachedPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbPayment) {
    this.rootView = rootView;
    this.mbPayment = mbPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReachedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReachedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params; when attachToParent is set,
    // addView attaches the view, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_reached_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReachedPaymentBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // If this lookup fails, id keeps this value, so the error names mb_payment.
      id = R.id.mb_payment;
      MaterialButton mbPayment = ViewBindings.findChildViewById(rootView, id);
      if (mbPayment == null) {
        break missingId;
      }

      return new FragmentReachedPaymentBinding((LinearLayout) rootView, mbPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
