/*
 * Gives typed access to the component_shop_search_add_location layout, a LinearLayout root holding
 * one ImageView and two TextViews. A caller either inflates the layout, which then hands the new
 * tree to bind, or calls bind on a tree that already exists. bind looks up each required child by
 * ID and builds the holder only once all three are found; otherwise it throws and names the
 * missing view.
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

public final class ComponentShopSearchAddLocationBinding implements ViewBinding {
  public final LinearLayout root;

  @NonNull
  public final ImageView ivSearchAddLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that confirms each
   * view exists first.
   */
  public ComponentShopSearchAddLocationBinding(LinearLayout root,
      ImageView ivSearchAddLocation, TextView tvAddressSearchLocation,
      TextView tvLocalitySearchLocation) {
    this.root = root;
    this.ivSearchAddLocation = ivSearchAddLocation;
    this.tvAddressSearchLocation = tvAddressSearchLocation;
    this.tvLocalitySearchLocation = tvLocalitySearchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentShopSearchAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopSearchAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but the inflater
    // never attaches here; attaching is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_shop_search_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopSearchAddLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first ID
    // not found; with the address TextView absent, the message names tv_address_search_location.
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

      // The cast expects rootView to be the layout's LinearLayout root; any other view type fails
      // with ClassCastException.
      return new ComponentShopSearchAddLocationBinding((LinearLayout) rootView, ivSearchAddLocation,
          tvAddressSearchLocation, tvLocalitySearchLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
