/*
 * Binds the component_shop_search_location_list layout: a LinearLayout root with two ImageViews
 * and three TextViews, including one for a distance. Either inflate overload creates the tree and
 * passes it on to bind, which also accepts a tree built elsewhere. bind resolves the five IDs one
 * by one and creates the holder only after all of them are found. The first ID that fails to
 * resolve is reported by resource name in a NullPointerException.
 */
package com.lorneto.shop.databinding;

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

import com.lorneto.shop.R;

/**
 * Each field is final and set once in the constructor, so a holder keeps pointing at the same
 * views for its lifetime.
 */
public final class ComponentShopSearchLocationListBinding implements ViewBinding {
  public final LinearLayout root;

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

  public ComponentShopSearchLocationListBinding(LinearLayout root,
      ImageView ivMoreSearchLocation, ImageView ivSearchLocation,
      TextView tvAddressSearchLocation, TextView tvDistanceLocation,
      TextView tvLocalitySearchLocation) {
    this.root = root;
    this.ivMoreSearchLocation = ivMoreSearchLocation;
    this.ivSearchLocation = ivSearchLocation;
    this.tvAddressSearchLocation = tvAddressSearchLocation;
    this.tvDistanceLocation = tvDistanceLocation;
    this.tvLocalitySearchLocation = tvLocalitySearchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentShopSearchLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination of
    // those two arguments that cannot fail at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopSearchLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to supply layout params during inflation; it gains the root as a
    // child only through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.component_shop_search_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopSearchLocationListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if the distance TextView is missing, id equals
    // tv_distance_location at the break, and the locality lookup after it never runs.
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

      // The cast requires rootView to be a LinearLayout, as the layout's root is; otherwise it
      // throws ClassCastException.
      return new ComponentShopSearchLocationListBinding((LinearLayout) rootView,
          ivMoreSearchLocation, ivSearchLocation, tvAddressSearchLocation, tvDistanceLocation,
          tvLocalitySearchLocation);
    }
    // Turns the numeric ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
