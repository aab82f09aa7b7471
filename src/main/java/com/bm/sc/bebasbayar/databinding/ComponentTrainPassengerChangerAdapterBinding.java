/*
 * Binds the five child views of the component_train_passenger_changer_adapter layout and its
 * ConstraintLayout root to final fields. The inflate overloads inflate that layout and pass its
 * root to bind. bind resolves the ids in a fixed order and throws, naming the first id it cannot
 * find, rather than returning a partial binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTrainPassengerChangerAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any view class at the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvNamePassenger;

  @NonNull
  public final TextView tvPassengerNumber;

  @NonNull
  public final TextView tvSeatInfo;

  @NonNull
  public final TextView tvTrainClassAndWagon;

  /**
   * Stores the views as given and checks nothing, because the NonNull annotations are not enforced
   * at runtime.
   */
  public ComponentTrainPassengerChangerAdapterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull TextView tvNamePassenger,
      @NonNull TextView tvPassengerNumber, @NonNull TextView tvSeatInfo,
      @NonNull TextView tvTrainClassAndWagon) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.tvNamePassenger = tvNamePassenger;
    this.tvPassengerNumber = tvPassengerNumber;
    this.tvSeatInfo = tvSeatInfo;
    this.tvTrainClassAndWagon = tvTrainClassAndWagon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ComponentTrainPassengerChangerAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied until the view is
    // added with parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrainPassengerChangerAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a true attachToParent adds the root afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_train_passenger_changer_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrainPassengerChangerAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides the report: with both divider and tv_seat_info absent, the exception names
      // divider.
      id = R.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_passenger;
      TextView tvNamePassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePassenger == null) {
        break missingId;
      }

      id = R.ViewIds.tv_passenger_number;
      TextView tvPassengerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerNumber == null) {
        break missingId;
      }

      id = R.ViewIds.tv_seat_info;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_train_class_and_wagon;
      TextView tvTrainClassAndWagon = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainClassAndWagon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after all five lookups
      // have succeeded.
      return new ComponentTrainPassengerChangerAdapterBinding((ConstraintLayout) rootView, divider,
          tvNamePassenger, tvPassengerNumber, tvSeatInfo, tvTrainClassAndWagon);
    }
    // getResourceName gives the package:type/entry name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
