/*
 * Binds the component_search_location layout, whose LinearLayout root holds two ImageViews and two
 * TextViews. inflate creates the tree and hands its root to bind. bind finds each child by id, in
 * field order, and builds the binding only when all four are present. Otherwise it stops at the
 * first absent id and throws a NullPointerException carrying that id's resource name. The fields
 * are final, so one binding always refers to the views of the one tree it was built from.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;

public final class ComponentSearchLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreSearchLocation;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  public ComponentSearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreSearchLocation, @NonNull ImageView ivSearchLocation,
      @NonNull TextView tvAddressSearchLocation, @NonNull TextView tvLocalitySearchLocation) {
    this.rootView = rootView;
    this.ivMoreSearchLocation = ivMoreSearchLocation;
    this.ivSearchLocation = ivSearchLocation;
    this.tvAddressSearchLocation = tvAddressSearchLocation;
    this.tvLocalitySearchLocation = tvLocalitySearchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params on the root without
    // adding it. The explicit addView below then attaches it at most once, and only when asked. A
    // true flag with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.component_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The lookups run in a fixed order and stop at the first missing view. If both
    // iv_more_search_location and tv_locality_search_location were absent, only
    // iv_more_search_location would be reported.
    missingId: {
      id = R.id.iv_more_search_location;
      ImageView ivMoreSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSearchLocation == null) {
        break missingId;
      }

      id = R.id.iv_search_location;
      // findChildViewById is generic and infers ImageView from the assignment, so a view with this
      // id of another class throws ClassCastException instead of returning null.
      ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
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

      // The cast needs the tree's root to be a LinearLayout; getRoot returns that same object.
      return new ComponentSearchLocationBinding((LinearLayout) rootView, ivMoreSearchLocation,
          ivSearchLocation, tvAddressSearchLocation, tvLocalitySearchLocation);
    }
    // Reached only through a break, so id is the resource id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
