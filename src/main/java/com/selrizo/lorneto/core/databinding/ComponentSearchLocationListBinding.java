/*
 * Binds the component_search_location_list layout, rooted at a LinearLayout, to two ImageViews and
 * three TextViews held in public final fields. Both inflate overloads end in bind. bind checks
 * every child ID under the root in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first ID not found. The one-argument inflate passes a null
 * parent and false, so the view is created detached.
 */
package com.selrizo.lorneto.core.databinding;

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

import com.selrizo.lorneto.core.R;

public final class ComponentSearchLocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private; bind calls it only after all five lookups succeed, so none of the fields is null.
   */
  private ComponentSearchLocationListBinding(@NonNull LinearLayout rootView,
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
  public static ComponentSearchLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params;
    // attachToRoot stays false, and the optional attach is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_search_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchLocationListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookup order decides which ID a failure reports: with both tv_address_search_location and
    // tv_locality_search_location absent, the message names the address one, because the first
    // break ends the search.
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

      // Casting to LinearLayout assumes that is the layout's root element; any other root type
      // throws ClassCastException here.
      return new ComponentSearchLocationListBinding((LinearLayout) rootView,
          ivMoreSearchLocation, ivSearchLocation, tvAddressSearchLocation, tvDistanceLocation,
          tvLocalitySearchLocation);
    }
    // Resolves the numeric ID to its package:type/entry name, so the error names the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
