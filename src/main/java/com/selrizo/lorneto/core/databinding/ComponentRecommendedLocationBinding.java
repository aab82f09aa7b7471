/*
 * Binds the component_recommended_location layout: a LinearLayout root with one ImageView and
 * three TextViews. inflate builds the tree and passes its root to bind, which resolves the
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * The root is exposed twice, through getRoot and as lineRecomLocation.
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

public final class ComponentRecommendedLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchLocation;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout lineRecomLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvDistanceLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  private ComponentRecommendedLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchLocation, @NonNull LinearLayout lineRecomLocation,
      @NonNull TextView tvAddressSearchLocation, @NonNull TextView tvDistanceLocation,
      @NonNull TextView tvLocalitySearchLocation) {
    this.rootView = rootView;
    this.ivSearchLocation = ivSearchLocation;
    this.lineRecomLocation = lineRecomLocation;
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
  public static ComponentRecommendedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecommendedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.component_recommended_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecommendedLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      id = R.id_2.iv_search_location;
      ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout passes the first
      // lookup and then throws ClassCastException before tv_address_search_location is checked.
      LinearLayout lineRecomLocation = (LinearLayout) rootView;

      id = R.id_2.tv_address_search_location;
      TextView tvAddressSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearchLocation == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs, which lets the error path report the name of the
      // view that failed.
      id = R.id_2.tv_distance_location;
      TextView tvDistanceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLocation == null) {
        break missingId;
      }

      id = R.id_2.tv_locality_search_location;
      TextView tvLocalitySearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalitySearchLocation == null) {
        break missingId;
      }

      return new ComponentRecommendedLocationBinding((LinearLayout) rootView, ivSearchLocation,
          lineRecomLocation, tvAddressSearchLocation, tvDistanceLocation, tvLocalitySearchLocation);
    }
    // Example: with tv_distance_location absent, the first two checks pass, id holds
    // R.id_2.tv_distance_location, and tv_locality_search_location is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
