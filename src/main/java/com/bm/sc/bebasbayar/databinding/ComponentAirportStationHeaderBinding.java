/*
 * Holds typed references to the root of the component_airport_station_header layout and two of its
 * children, text_view and view6. Both inflate overloads end in bind, and bind can also be called
 * on a view that already holds this layout. bind looks up each child by id and throws at the first
 * one that is absent, so every constructed instance has all of its references set.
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

public final class ComponentAirportStationHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view6;

  public ComponentAirportStationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView textView, @NonNull View view6) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAirportStationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAirportStationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so the view
    // passed to bind is the inflated layout and not the parent. If attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_airport_station_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAirportStationHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.ViewIds.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new ComponentAirportStationHeaderBinding((ConstraintLayout) rootView, linearLayout,
          textView, view6);
    }
    // This is reached only through a break, so id holds the first id in lookup order that was not
    // found. For example, if text_view is present and view6 is missing, the message carries
    // view6's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
