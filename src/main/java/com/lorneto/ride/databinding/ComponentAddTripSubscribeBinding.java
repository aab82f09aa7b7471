/*
 * Binds the component_add_trip_subscribe layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which looks up the add icon and the two text views by ID and builds the
 * binding only when all three are found. The ConstraintLayout root is kept as rootView and
 * returned by getRoot.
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

public final class ComponentAddTripSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTripDate;

  public ComponentAddTripSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icAdd, @NonNull TextView tvName, @NonNull TextView tvTripDate) {
    this.rootView = rootView;
    this.icAdd = icAdd;
    this.tvName = tvName;
    this.tvTripDate = tvTripDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAddTripSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAddTripSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below, so a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.component_add_trip_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAddTripSubscribeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    // id holds the ID looked up last, so after a break it names the view that was missing; for
    // example, if tv_name is absent, icAdd was found and the error reports tv_name.
    missingId: {
      id = R.ViewIds.ic_add;
      ImageView icAdd = ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_trip_date;
      TextView tvTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDate == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ComponentAddTripSubscribeBinding((ConstraintLayout) rootView, icAdd, tvName,
          tvTripDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
