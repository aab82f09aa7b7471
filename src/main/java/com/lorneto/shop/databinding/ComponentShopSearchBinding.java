/*
 * Holds the views of the component_shop_search layout: a LinearLayout root with two ImageViews and
 * three TextViews, one of them for a distance. The two inflate overloads create the tree and pass
 * it to bind. bind checks the five IDs in a fixed order and returns a holder only when each one
 * resolves to a child view. The first ID that is not found stops the checks, and its resource name
 * goes into a NullPointerException.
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

public final class ComponentShopSearchBinding implements ViewBinding {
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

  public ComponentShopSearchBinding(LinearLayout root, ImageView ivMoreSearchLocation,
      ImageView ivSearchLocation, TextView tvAddressSearchLocation, TextView tvDistanceLocation,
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
  public static ComponentShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container while it stays detached;
    // addView then attaches it only on request, and would fail on a null parent.
    View root = inflater.inflate(R.layout.component_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopSearchBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the children of rootView, so the root's own ID never
    // satisfies a lookup. The block is left early at the first null result, leaving later lookups
    // undone.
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

      return new ComponentShopSearchBinding((LinearLayout) rootView, ivMoreSearchLocation,
          ivSearchLocation, tvAddressSearchLocation, tvDistanceLocation, tvLocalitySearchLocation);
    }
    // getResourceName turns the numeric ID still held in id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
