/*
 * Binds the search-location layout: a LinearLayout root holding two image views and two text
 * views, exposed as final fields. Callers either inflate the layout through one of the inflate
 * overloads or hand an existing view to bind. Both paths converge on bind, which checks the four
 * children in declaration order and stops at the first that is absent. A successful bind yields a
 * binding whose getRoot returns the same root that was inflated or passed in.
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

public final class ComponentSearchLocationShopBinding implements ViewBinding {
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

  public ComponentSearchLocationShopBinding(@NonNull LinearLayout rootView,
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
  public static ComponentSearchLocationShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchLocationShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; when attachToParent is true the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_search_location_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchLocationShopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names only the
      // earliest one in this sequence.
      id = R.IdRes2.iv_more_search_location;
      ImageView ivMoreSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSearchLocation == null) {
        break missingId;
      }

      id = R.IdRes2.iv_search_location;
      ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      id = R.IdRes2.tv_address_search_location;
      TextView tvAddressSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearchLocation == null) {
        break missingId;
      }

      id = R.IdRes2.tv_locality_search_location;
      TextView tvLocalitySearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalitySearchLocation == null) {
        break missingId;
      }

      // The root is cast only after all four children were found, so a root of another type fails
      // here with ClassCastException rather than with the missing-view error.
      return new ComponentSearchLocationShopBinding((LinearLayout) rootView, ivMoreSearchLocation,
          ivSearchLocation, tvAddressSearchLocation, tvLocalitySearchLocation);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
