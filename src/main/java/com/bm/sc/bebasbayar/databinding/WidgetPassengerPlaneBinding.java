/*
 * Binds the widget_passenger_plane layout: a CardView holding adult, child and baby TextViews, a
 * NumberPicker for each of the three, and a LinearLayout named lineSavePasseger. inflate builds
 * the layout and passes its root to bind. bind resolves all seven children by id and only
 * constructs the binding once every lookup has succeeded. Otherwise it throws with the name of the
 * first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NumberPicker;

public final class WidgetPassengerPlaneBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Field names mirror the layout ids as they are spelled, so renaming an id in the layout changes
   * the field name here.
   */
  @NonNull
  public final LinearLayout lineSavePasseger;

  @NonNull
  public final TextView planeAdult;

  @NonNull
  public final TextView planeBaby;

  @NonNull
  public final NumberPicker planeChangeAdult;

  @NonNull
  public final NumberPicker planeChangeBaby;

  @NonNull
  public final NumberPicker planeChangeChild;

  @NonNull
  public final TextView planeChild;

  public WidgetPassengerPlaneBinding(@NonNull CardView rootView,
      @NonNull LinearLayout lineSavePasseger, @NonNull TextView planeAdult,
      @NonNull TextView planeBaby, @NonNull NumberPicker planeChangeAdult,
      @NonNull NumberPicker planeChangeBaby, @NonNull NumberPicker planeChangeChild,
      @NonNull TextView planeChild) {
    this.rootView = rootView;
    this.lineSavePasseger = lineSavePasseger;
    this.planeAdult = planeAdult;
    this.planeBaby = planeBaby;
    this.planeChangeAdult = planeChangeAdult;
    this.planeChangeBaby = planeChangeBaby;
    this.planeChangeChild = planeChangeChild;
    this.planeChild = planeChild;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPassengerPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPassengerPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is a separate addView, done only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_passenger_plane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPassengerPlaneBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in this fixed order, and the first null ends the search. For example,
    // if plane_change_baby and plane_child are both absent, the message names plane_change_baby
    // because it is checked earlier.
    missingId: {
      id = R.ViewIds.line_save_passeger;
      LinearLayout lineSavePasseger = ViewBindings.findChildViewById(rootView, id);
      if (lineSavePasseger == null) {
        break missingId;
      }

      id = R.ViewIds.plane_adult;
      TextView planeAdult = ViewBindings.findChildViewById(rootView, id);
      if (planeAdult == null) {
        break missingId;
      }

      id = R.ViewIds.plane_baby;
      TextView planeBaby = ViewBindings.findChildViewById(rootView, id);
      if (planeBaby == null) {
        break missingId;
      }

      id = R.ViewIds.plane_change_adult;
      NumberPicker planeChangeAdult = ViewBindings.findChildViewById(rootView, id);
      if (planeChangeAdult == null) {
        break missingId;
      }

      id = R.ViewIds.plane_change_baby;
      NumberPicker planeChangeBaby = ViewBindings.findChildViewById(rootView, id);
      if (planeChangeBaby == null) {
        break missingId;
      }

      id = R.ViewIds.plane_change_child;
      NumberPicker planeChangeChild = ViewBindings.findChildViewById(rootView, id);
      if (planeChangeChild == null) {
        break missingId;
      }

      id = R.ViewIds.plane_child;
      TextView planeChild = ViewBindings.findChildViewById(rootView, id);
      if (planeChild == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; the other views keep the types
      // declared by the lookups above.
      return new WidgetPassengerPlaneBinding((CardView) rootView, lineSavePasseger, planeAdult,
          planeBaby, planeChangeAdult, planeChangeBaby, planeChangeChild, planeChild);
    }
    // id holds the id from the lookup that broke out. Its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
