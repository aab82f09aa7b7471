/*
 * Binds the component_search_add_location layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up three required child views
 * by id and stores them, together with the LinearLayout root, in final fields. Callers either
 * inflate a fresh tree or call bind on a tree inflated elsewhere. Either way, a missing child ends
 * in a NullPointerException naming its resource, and a root that is not a LinearLayout fails at
 * the cast.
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

public final class ComponentSearchAddLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchAddLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  public ComponentSearchAddLocationBinding(@NonNull LinearLayout rootView,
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
  public static ComponentSearchAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching
    // happens just below. When attachToParent is true, parent must be non-null, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.component_search_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchAddLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // On any failed lookup the code breaks out of this labeled block, and id still holds the id
    // that was not found. Only the path where all three views are found returns from inside the
    // block.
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

      // The root is cast to LinearLayout, so binding a tree whose root is another view type throws
      // ClassCastException here.
      return new ComponentSearchAddLocationBinding((LinearLayout) rootView, ivSearchAddLocation,
          tvAddressSearchLocation, tvLocalitySearchLocation);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if
    // iv_search_add_location is absent, the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
