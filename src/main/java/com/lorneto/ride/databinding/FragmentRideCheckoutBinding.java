/*
 * Gives typed access to the views of the fragment_ride_checkout layout, among them a map fragment
 * container, origin and destination labels, an animated icon and a bottom vehicle panel reached
 * through a nested binding. The inflate methods build the view tree and hand it to bind, which
 * checks every required child by id in a fixed order and then calls the constructor. The first id
 * that cannot be found ends binding with a NullPointerException carrying that id's resource name.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.ride.R;

public final class FragmentRideCheckoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabLocation;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * Typed as a Lottie animation view rather than an ImageView like the other icons, so its
   * animation can be controlled through this field.
   */
  @NonNull
  public final LottieAnimationView icon3;

  @NonNull
  public final ImageView icon4;

  /**
   * Holds the nested binding of the bottom panel, not the panel view itself; the panel's inner
   * views are reached through it.
   */
  @NonNull
  public final WidgetCheckoutVehicleBinding layoutMapBottom;

  @NonNull
  public final FragmentContainerView pickMapsLocationCheckout;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final View view1;

  /**
   * Stores the arguments as given; only bind checks that each one was found, so callers normally
   * obtain instances through bind or inflate.
   */
  public FragmentRideCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fabBack,
      @NonNull FloatingActionButton fabLocation, @NonNull FrameLayout frameLayout,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull LottieAnimationView icon3,
      @NonNull ImageView icon4, @NonNull WidgetCheckoutVehicleBinding layoutMapBottom,
      @NonNull FragmentContainerView pickMapsLocationCheckout, @NonNull TextView tvDestination,
      @NonNull TextView tvOrigin, @NonNull View view1) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fabBack = fabBack;
    this.fabLocation = fabLocation;
    this.frameLayout = frameLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.layoutMapBottom = layoutMapBottom;
    this.pickMapsLocationCheckout = pickMapsLocationCheckout;
    this.tvDestination = tvDestination;
    this.tvOrigin = tvOrigin;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the new root rather than the parent; the root
    // is added afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so breaking out leaves id naming the first
    // missing view. For example, if fab_location is absent, fab_back has already passed and
    // nothing after fab_location is looked up.
    missingId: {
      // This and the constructor's first argument both come from casting the same root, so a root
      // that is not a CoordinatorLayout fails with ClassCastException before any lookup.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.ViewIds.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.ViewIds.fab_location;
      FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabLocation == null) {
        break missingId;
      }

      id = R.ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.ViewIds.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.ViewIds.icon3;
      LottieAnimationView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.ViewIds.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.ViewIds.layout_map_bottom;
      View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBottom == null) {
        break missingId;
      }
      // Only the panel's root is checked here; the view is then handed to
      // WidgetCheckoutVehicleBinding.bind, and the resulting binding is what gets stored.
      WidgetCheckoutVehicleBinding binding_layoutMapBottom = WidgetCheckoutVehicleBinding.bind(layoutMapBottom);

      id = R.ViewIds.pick_maps_location_checkout;
      FragmentContainerView pickMapsLocationCheckout = ViewBindings.findChildViewById(rootView, id);
      if (pickMapsLocationCheckout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.ViewIds.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FragmentRideCheckoutBinding((CoordinatorLayout) rootView, coordinator, fabBack,
          fabLocation, frameLayout, icon1, icon2, icon3, icon4, binding_layoutMapBottom,
          pickMapsLocationCheckout, tvDestination, tvOrigin, view1);
    }
    // Converts the numeric id left by the failed step into its full resource name (package, type
    // and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
