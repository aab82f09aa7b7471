/*
 * Builds a holder for the views of the component_ride_last_order_location layout: a CardView root
 * with three TextViews and two ImageViews. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child by ID, stops at the first one that is absent, and only calls
 * the constructor once all five are found. Because of that, a holder returned by bind has every
 * field set to a view inside the same root.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class ComponentRideLastOrderLocationBinding implements ViewBinding {
  /**
   * Held as a CardView because bind casts the view it receives; getRoot returns this same object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitleAddress;

  public ComponentRideLastOrderLocationBinding(@NonNull CardView rootView,
      @NonNull TextView distance, @NonNull ImageView ivBookmark, @NonNull ImageView ivLocation,
      @NonNull TextView tvAddress, @NonNull TextView tvTitleAddress) {
    this.rootView = rootView;
    this.distance = distance;
    this.ivBookmark = ivBookmark;
    this.ivLocation = ivLocation;
    this.tvAddress = tvAddress;
    this.tvTitleAddress = tvTitleAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRideLastOrderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRideLastOrderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the inflated root and not the parent; when
    // attachToParent is true the root is added to the parent with addView afterwards.
    View root = inflater.inflate(R.layout.component_ride_last_order_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRideLastOrderLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break out of this block leaves id naming the view that
    // was missing. Lookups run in field order, and the first missing view ends the search.
    missingId: {
      id = R.ViewIds.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.ViewIds.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_address;
      TextView tvTitleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if rootView is not a CardView, for example when bind
      // is handed some view other than this layout's root.
      return new ComponentRideLastOrderLocationBinding((CardView) rootView, distance, ivBookmark,
          ivLocation, tvAddress, tvTitleAddress);
    }
    // The missing ID is turned into its resource name so the exception message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
