/*
 * Holds direct references to the views of the component_courier_search_location layout: a
 * LinearLayout root with two ImageViews and two TextViews. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or hand an already inflated
 * root straight to bind. bind looks up each required child by id in a fixed order and throws on
 * the first one it cannot find, so a binding returned by bind has every field filled.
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

public final class ComponentCourierSearchLocationBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreSearchLocation;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  public ComponentCourierSearchLocationBinding(@NonNull LinearLayout rootView,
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
  public static ComponentCourierSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when a parent is given it only supplies the layout
    // params the root is built with, and attaching is done explicitly below. parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.component_courier_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierSearchLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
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

      id = R.id.tv_locality_search_location;
      TextView tvLocalitySearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalitySearchLocation == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ComponentCourierSearchLocationBinding((LinearLayout) rootView,
          ivMoreSearchLocation, ivSearchLocation, tvAddressSearchLocation,
          tvLocalitySearchLocation);
    }
    // id still holds the last id tried, so if tv_address_search_location is absent, for example,
    // the message ends with that view's full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
