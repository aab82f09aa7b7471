/*
 * Binds the component_list_airport_station layout, whose root is a RippleView from
 * com.library.andexert. Unlike the _1 variant above, clpBg here is a RelativeLayout found by ID,
 * and there is an extra ConstraintLayout clpLabels. bind performs five lookups in order, clp_bg
 * through divider_line_pln, and throws on the first that returns null, naming its resource.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentListAirportStationBinding implements ViewBinding {
  /**
   * getRoot returns this RippleView; bind obtains it by casting whatever root it is given.
   */
  @NonNull
  public final RippleView rootView;

  @NonNull
  public final RelativeLayout clpBg;

  @NonNull
  public final ConstraintLayout clpLabels;

  @NonNull
  public final TextView clpName;

  @NonNull
  public final TextView clpSubName;

  @NonNull
  public final View dividerLinePln;

  public ComponentListAirportStationBinding(@NonNull RippleView rootView,
      @NonNull RelativeLayout clpBg, @NonNull ConstraintLayout clpLabels, @NonNull TextView clpName,
      @NonNull TextView clpSubName, @NonNull View dividerLinePln) {
    this.rootView = rootView;
    this.clpBg = clpBg;
    this.clpLabels = clpLabels;
    this.clpName = clpName;
    this.clpSubName = clpSubName;
    this.dividerLinePln = dividerLinePln;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListAirportStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListAirportStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the RippleView, then added to parent only on request; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.component_list_airport_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListAirportStationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // clpBg is searched below the root, so the root itself never counts as clp_bg even if it
      // carried that ID.
      id = R.ViewIds.clp_bg;
      RelativeLayout clpBg = ViewBindings.findChildViewById(rootView, id);
      if (clpBg == null) {
        break missingId;
      }

      id = R.ViewIds.clp_labels;
      ConstraintLayout clpLabels = ViewBindings.findChildViewById(rootView, id);
      if (clpLabels == null) {
        break missingId;
      }

      id = R.ViewIds.clp_name;
      TextView clpName = ViewBindings.findChildViewById(rootView, id);
      if (clpName == null) {
        break missingId;
      }

      id = R.ViewIds.clp_sub_name;
      TextView clpSubName = ViewBindings.findChildViewById(rootView, id);
      if (clpSubName == null) {
        break missingId;
      }

      // dividerLinePln accepts any View type; the generic lookup takes View from the assignment.
      id = R.ViewIds.divider_line_pln;
      View dividerLinePln = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinePln == null) {
        break missingId;
      }

      // The RippleView cast runs only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view message.
      return new ComponentListAirportStationBinding((RippleView) rootView, clpBg, clpLabels,
          clpName, clpSubName, dividerLinePln);
    }
    // For example, with clp_bg present but clp_labels missing, id holds R.ViewIds.clp_labels and
    // the remaining three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
