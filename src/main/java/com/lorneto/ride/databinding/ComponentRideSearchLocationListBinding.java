/*
 * View binding for the component_ride_search_location_list layout: a LinearLayout root with one
 * ImageView and three TextViews, one of them for a distance. The inflate overloads create the
 * layout and pass it to bind. bind finds each child by ID and constructs the binding only if every
 * child is present. A missing child ends the lookups at that point, and its resource name is
 * reported in a NullPointerException.
 */
package com.lorneto.ride.databinding;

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

import com.lorneto.ride.R;

public final class ComponentRideSearchLocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvDistanceLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  /**
   * Reachable only from bind, so every field is a view that was actually found.
   */
  private ComponentRideSearchLocationListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearchLocation, @NonNull TextView tvAddressSearchLocation, @NonNull TextView tvDistanceLocation, @NonNull TextView tvLocalitySearchLocation) {
    this.rootView = rootView;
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
  public static ComponentRideSearchLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRideSearchLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only supplies layout params, and addView
    // below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_ride_search_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRideSearchLocationListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw after the block reports exactly the ID that failed.
    int id;
    // Any null result breaks to the code after this block. Falling through to the return happens
    // only when all four lookups succeed, in the order written.
    missingId: {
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

      // Casting the root assumes the layout's top element is a LinearLayout; any other type fails
      // here with a ClassCastException.
      return new ComponentRideSearchLocationListBinding((LinearLayout) rootView, ivSearchLocation, tvAddressSearchLocation, tvDistanceLocation, tvLocalitySearchLocation);
    }
    // The resource name is used instead of the raw int so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
