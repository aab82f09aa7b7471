/*
 * Binds the component_list_airport_station_1 layout: a ConstraintLayout root, exposed both as
 * rootView and as clpBg, with TextViews clpName and clpSubName and a plain View dividerLinePln.
 * bind casts the root, checks the three children in that order and throws with the first missing
 * ID's resource name. In the binding that follows, clpBg is instead a child RelativeLayout rather
 * than the root.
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

public final class ComponentListAirportStation1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clpBg;

  @NonNull
  public final TextView clpName;

  @NonNull
  public final TextView clpSubName;

  /**
   * Typed only as View, so any view class with the divider_line_pln ID satisfies bind.
   */
  @NonNull
  public final View dividerLinePln;

  public ComponentListAirportStation1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clpBg, @NonNull TextView clpName, @NonNull TextView clpSubName,
      @NonNull View dividerLinePln) {
    this.rootView = rootView;
    this.clpBg = clpBg;
    this.clpName = clpName;
    this.clpSubName = clpSubName;
    this.dividerLinePln = dividerLinePln;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListAirportStation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListAirportStation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_list_airport_station_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListAirportStation1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // clpBg is the root cast, not a lookup, so no ID check exists for it; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clpBg = (ConstraintLayout) rootView;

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

      // Last of three checks; reaching the constructor requires clp_name, clp_sub_name and
      // divider_line_pln all to be present beneath the root.
      id = R.ViewIds.divider_line_pln;
      View dividerLinePln = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinePln == null) {
        break missingId;
      }

      return new ComponentListAirportStation1Binding((ConstraintLayout) rootView, clpBg, clpName,
          clpSubName, dividerLinePln);
    }
    // Only the first missing ID is reported: with clp_name absent the message names it even if the
    // other two are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
