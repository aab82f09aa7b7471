/*
 * Binds the component_courier_search_location_list layout, a LinearLayout root whose two
 * ImageViews and three TextViews add a distance field to the plain search-location row. Both
 * inflate overloads funnel into bind, which can also be called directly on a root that was
 * inflated elsewhere. bind resolves the five children one by one in a fixed order and stops at the
 * first absent id, turning it into a NullPointerException that names the missing view. A binding
 * produced this way therefore never carries a null child reference.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentCourierSearchLocationListBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreSearchLocation;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvDistanceLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  public ComponentCourierSearchLocationListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreSearchLocation, @NonNull ImageView ivSearchLocation,
      @NonNull TextView tvAddressSearchLocation, @NonNull TextView tvDistanceLocation,
      @NonNull TextView tvLocalitySearchLocation) {
    this.rootView = rootView;
    this.ivMoreSearchLocation = ivMoreSearchLocation;
    this.ivSearchLocation = ivSearchLocation;
    this.tvAddressSearchLocation = tvAddressSearchLocation;
    this.tvDistanceLocation = tvDistanceLocation;
    this.tvLocalitySearchLocation = tvLocalitySearchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCourierSearchLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the inflated root without
    // container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierSearchLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the optional parent is used only to build layout
    // params for the root. Attaching happens below, and a null parent with attachToParent true
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.component_courier_search_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierSearchLocationListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run in the order of the ids below; if several views are absent, only the first
    // of them in this order is reported.
    missingId: {
      id = R.id.iv_more_search_location;
      ImageView ivMoreSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSearchLocation == null) {
        break missingId;
      }

      id = R.id.iv_search_location;
      ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      id = R.id.tv_address_search_location;
      TextView tvAddressSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearchLocation == null) {
        break missingId;
      }

      id = R.id.tv_distance_location;
      TextView tvDistanceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLocation == null) {
        break missingId;
      }

      id = R.id.tv_locality_search_location;
      TextView tvLocalitySearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalitySearchLocation == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root of any type other than
      // LinearLayout throws ClassCastException here.
      return new ComponentCourierSearchLocationListBinding((LinearLayout) rootView,
          ivMoreSearchLocation, ivSearchLocation, tvAddressSearchLocation, tvDistanceLocation,
          tvLocalitySearchLocation);
    }
    // Turns the integer id left from the failed step into its full resource name; if
    // tv_distance_location was the first absent view, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
