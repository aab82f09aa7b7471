/*
 * Binds the component_shop_search_location layout, whose LinearLayout root holds two ImageViews
 * and two TextViews. inflate builds the view tree and forwards it to bind, and a caller holding an
 * existing tree can call bind directly. bind resolves the four children in a fixed order and
 * constructs the holder only when each is present. A missing child causes a NullPointerException
 * that carries its resource name.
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

public final class ComponentShopSearchLocationBinding implements ViewBinding {
  public final LinearLayout root;

  @NonNull
  public final ImageView ivMoreSearchLocation;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final TextView tvAddressSearchLocation;

  @NonNull
  public final TextView tvLocalitySearchLocation;

  /**
   * Takes the views without checking them, so a holder built here directly can contain nulls that
   * bind would have rejected.
   */
  public ComponentShopSearchLocationBinding(LinearLayout root, ImageView ivMoreSearchLocation,
      ImageView ivSearchLocation, TextView tvAddressSearchLocation,
      TextView tvLocalitySearchLocation) {
    this.root = root;
    this.ivMoreSearchLocation = ivMoreSearchLocation;
    this.ivSearchLocation = ivSearchLocation;
    this.tvAddressSearchLocation = tvAddressSearchLocation;
    this.tvLocalitySearchLocation = tvLocalitySearchLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentShopSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShopSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final argument to inflate is false regardless of attachToParent; the flag only controls
    // the manual addView that follows.
    View root = inflater.inflate(R.layout.component_shop_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShopSearchLocationBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is in progress; breaking out of the labelled block skips the
    // constructor and falls through to the error path with that ID.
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

      // Reached only after all four lookups succeed; rootView is cast to LinearLayout, so a tree
      // with a different root type throws ClassCastException.
      return new ComponentShopSearchLocationBinding((LinearLayout) rootView, ivMoreSearchLocation,
          ivSearchLocation, tvAddressSearchLocation, tvLocalitySearchLocation);
    }
    // The message is built from the first missing ID, for example tv_locality_search_location when
    // the first three views exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
