/*
 * Exposes an ImageView and four TextViews of the component_subscribe layout under a
 * ConstraintLayout root. inflate builds the view tree and calls bind. bind can also be used on its
 * own for a view inflated elsewhere that carries the same IDs. It checks the five children in a
 * fixed order and throws on the first absent one, so a returned binding never holds a null view.
 */
package com.lorneto.ride.databinding;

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

import com.lorneto.ride.R;

public final class ComponentSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTripDate;

  @NonNull
  public final TextView tvTripTime;

  /**
   * Stores the six views unchecked; the four TextView parameters share a type and could be swapped
   * without any error.
   */
  public ComponentSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icEdit, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTripDate, @NonNull TextView tvTripTime) {
    this.rootView = rootView;
    this.icEdit = icEdit;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTripDate = tvTripDate;
    this.tvTripTime = tvTripTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached, and no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path for both cases while
    // still letting parent supply layout params.
    View root = inflater.inflate(R.layout.component_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSubscribeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Checks run as ic_edit, tv_name, tv_status, tv_trip_date, tv_trip_time. With tv_status and
    // tv_trip_time both absent, the exception reports tv_status.
    missingId: {
      id = R.id.ic_edit;
      // findChildViewById is generic, so a view with this ID that is not an ImageView fails with
      // ClassCastException at this assignment rather than returning null.
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_trip_date;
      TextView tvTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDate == null) {
        break missingId;
      }

      id = R.id.tv_trip_time;
      TextView tvTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTime == null) {
        break missingId;
      }

      return new ComponentSubscribeBinding((ConstraintLayout) rootView, icEdit, tvName, tvStatus,
          tvTripDate, tvTripTime);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
