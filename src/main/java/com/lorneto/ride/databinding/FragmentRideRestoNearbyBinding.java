/*
 * Holds typed references to the six required children of the fragment_ride_resto_nearby layout
 * plus its ConstraintLayout root. inflate creates the layout and passes its root to bind, which
 * looks up each child by ID in field order and throws at the first missing one; an instance
 * returned by bind therefore has no null field.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.ride.R;

public final class FragmentRideRestoNearbyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShimmerFrameLayout lytShimmer;

  @NonNull
  public final RecyclerView rvNearbyResto;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final LinearLayout toolbar;

  public FragmentRideRestoNearbyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info1,
      @NonNull ImageView ivBack, @NonNull ShimmerFrameLayout lytShimmer,
      @NonNull RecyclerView rvNearbyResto, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.info1 = info1;
    this.ivBack = ivBack;
    this.lytShimmer = lytShimmer;
    this.rvNearbyResto = rvNearbyResto;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  /**
   * A failed lookup breaks out of the labeled block; id, declared outside it and set before every
   * lookup, still holds the failing ID, so the message names the first missing child.
   */
  @NonNull
  public static FragmentRideRestoNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_shimmer;
      ShimmerFrameLayout lytShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lytShimmer == null) {
        break missingId;
      }

      id = R.ViewIds.rv_nearby_resto;
      RecyclerView rvNearbyResto = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyResto == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs a ConstraintLayout root or
      // throws ClassCastException.
      return new FragmentRideRestoNearbyBinding((ConstraintLayout) rootView, info1, ivBack,
          lytShimmer, rvNearbyResto, swipeLayout, toolbar);
    }
    // Example: if swipe_layout is absent, info1 through rv_nearby_resto are found, id stays at
    // R.ViewIds.swipe_layout, and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentRideRestoNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideRestoNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand so that bind receives the layout root rather than
    // the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ride_resto_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
