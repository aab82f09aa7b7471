/*
 * Holds typed references to the four named children of the activity_eatline_location layout under
 * its ConstraintLayout root: a back image, a material button, a bottom constraint layout and a
 * frame layout. Callers inflate or bind once, then read the public final fields. bind looks each
 * id up in turn and constructs the holder only once all four are found.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityEatlineLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackLocation;

  @NonNull
  public final MaterialButton btnToRide;

  @NonNull
  public final ConstraintLayout lytBottom;

  @NonNull
  public final FrameLayout mapLocation;

  public ActivityEatlineLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackLocation, @NonNull MaterialButton btnToRide,
      @NonNull ConstraintLayout lytBottom, @NonNull FrameLayout mapLocation) {
    this.rootView = rootView;
    this.btnBackLocation = btnBackLocation;
    this.btnToRide = btnToRide;
    this.lytBottom = lytBottom;
    this.mapLocation = mapLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEatlineLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEatlineLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eatline_location, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEatlineLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order and stop at the first absent view, so if btnToRide and
    // mapLocation were both missing, the exception would name only btnToRide.
    missingId: {
      id = R.id.btnBackLocation;
      ImageView btnBackLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLocation == null) {
        break missingId;
      }

      id = R.id.btnToRide;
      MaterialButton btnToRide = ViewBindings.findChildViewById(rootView, id);
      if (btnToRide == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.mapLocation;
      FrameLayout mapLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityEatlineLocationBinding((ConstraintLayout) rootView, btnBackLocation,
          btnToRide, lytBottom, mapLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
