/*
 * Exposes the component_recommended_location layout, whose root is a LinearLayout, as typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up one image
 * and three text views by id and reuses the root itself as lineRecomLocation. The first lookup
 * that returns null stops the sequence with a NullPointerException naming the missing id.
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

public final class ComponentRecommendedLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final LinearLayout lineRecomLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvDistanceLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  /**
   * When built by bind, rootView and lineRecomLocation receive the same object, so changes made
   * through either field affect that one view.
   */
  public ComponentRecommendedLocationBinding(@NonNull LinearLayout rootView,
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
    // The parent only supplies layout parameters here. Attachment happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_recommended_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRecommendedLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still names the view that was not
      // found.
      id = R.id.iv_search_location;
      ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so it can never be reported
      // missing and id keeps its previous value. A root that is not a LinearLayout throws
      // ClassCastException here, before the text views are searched.
      LinearLayout lineRecomLocation = (LinearLayout) rootView;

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

      // This second cast yields the same object already held as lineRecomLocation.
      return new ComponentRecommendedLocationBinding((LinearLayout) rootView, ivSearchLocation,
          lineRecomLocation, tvAddressSearchLocation, tvDistanceLocation,
          tvLocalitySearchLocation);
    }
    // getResourceName returns "package:type/entry", giving messages such as "Missing required view
    // with ID: com.selrizo.lorneto:id/tv_distance_location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
