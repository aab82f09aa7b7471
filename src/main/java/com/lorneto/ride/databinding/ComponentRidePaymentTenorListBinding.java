/*
 * Builds a holder for the component_ride_payment_tenor_list layout, made of a LinearLayout root
 * and two TextViews. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * tvAmount and then tvRecurrence and returns a holder only when both exist, otherwise it throws
 * with the name of the missing ID.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class ComponentRidePaymentTenorListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRecurrence;

  public ComponentRidePaymentTenorListBinding(@NonNull LinearLayout rootView,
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
  public static ComponentRidePaymentTenorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRidePaymentTenorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root and not the parent; when
    // attachToParent is true, addView on the next line does the attaching.
    View root = inflater.inflate(R.layout.component_ride_payment_tenor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRidePaymentTenorListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the missing view. If both views
    // are missing, only tvAmount is reported, because it is checked first.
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

      // The cast fails with ClassCastException when rootView is not a LinearLayout.
      return new ComponentRidePaymentTenorListBinding((LinearLayout) rootView, tvAmount,
          tvRecurrence);
    }
    // The message carries the resource name of the ID held in id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
