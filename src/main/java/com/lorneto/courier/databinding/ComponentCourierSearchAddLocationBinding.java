/*
 * Gives typed access to the views of component_courier_search_add_location: an ImageView and two
 * TextViews under a LinearLayout root. inflate creates the layout and passes its root to bind.
 * bind looks up the three children by id in order and builds the binding only when all are found.
 * Otherwise it throws, naming the first missing id.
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

public final class ComponentCourierSearchAddLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchAddLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  /**
   * The two TextView parameters share a type, so only the argument order in bind keeps the address
   * and locality views apart.
   */
  public ComponentCourierSearchAddLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchAddLocation, @NonNull TextView tvAddressSearchLocation,
      @NonNull TextView tvLocalitySearchLocation) {
    this.rootView = rootView;
    this.ivSearchAddLocation = ivSearchAddLocation;
    this.tvAddressSearchLocation = tvAddressSearchLocation;
    this.tvLocalitySearchLocation = tvLocalitySearchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCourierSearchAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierSearchAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent still gives the root its layout
    // params, and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_courier_search_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierSearchAddLocationBinding bind(@NonNull View rootView) {
    int id;
    // If, say, tv_address_search_location is missing, the ImageView lookup succeeds, the break
    // leaves with id set to that TextView's id, and the locality lookup never runs.
    missingId: {
      id = R.id.iv_search_add_location;
      ImageView ivSearchAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAddLocation == null) {
        break missingId;
      }

      id = R.id.tv_address_search_location;
      TextView tvAddressSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearchLocation == null) {
        break missingId;
      }

      id = R.id.tv_locality_search_location;
      TextView tvLocalitySearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalitySearchLocation == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; bind on a root of another type throws
      // ClassCastException.
      return new ComponentCourierSearchAddLocationBinding((LinearLayout) rootView,
          ivSearchAddLocation, tvAddressSearchLocation, tvLocalitySearchLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
