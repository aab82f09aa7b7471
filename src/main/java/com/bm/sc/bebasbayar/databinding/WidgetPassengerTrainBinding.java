/*
 * Binds the widget_passenger_train layout to typed fields: a CardView root with a LinearLayout,
 * three TextViews and three NumberPickers. It uses the same ids, field names and lookup order as
 * the plane passenger binding, but inflates a different layout. bind checks every child and throws
 * when one is missing, naming the first id that failed.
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

public final class WidgetPassengerTrainBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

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

  /**
   * All seven views are stored as given; bind is where their presence is checked before this
   * constructor runs.
   */
  public WidgetPassengerTrainBinding(@NonNull CardView rootView,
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
  public static WidgetPassengerTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPassengerTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only widget_passenger_train is inflated here, even though the ids looked up below use plane_
    // names.
    View root = inflater.inflate(R.layout.widget_passenger_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPassengerTrainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the failing id out of the block. With
    // lineSavePasseger present but plane_adult missing, the search stops at the second lookup and
    // reports plane_adult.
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

      // Casting to CardView requires the layout's root element to be a CardView, or a
      // ClassCastException is thrown.
      return new WidgetPassengerTrainBinding((CardView) rootView, lineSavePasseger, planeAdult,
          planeBaby, planeChangeAdult, planeChangeBaby, planeChangeChild, planeChild);
    }
    // Builds the error text from the resource name of the id that was not found, then throws
    // instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
