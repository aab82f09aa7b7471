/*
 * Gives typed access to the views of the fragment_ride layout: a location button, a map fragment
 * container and a bottom address panel reached through its own nested binding. Both inflate
 * methods create the view tree and end in bind. bind resolves each required child by id and passes
 * the results to the constructor, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.ride.R;

public final class FragmentRideBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind casts the one root view and passes it for both parameters.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabMylocation;

  @NonNull
  public final WidgetAddressLocationRideBinding layoutMapBottom;

  @NonNull
  public final FragmentContainerView pickMapsLocationRide;

  public FragmentRideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fabMylocation,
      @NonNull WidgetAddressLocationRideBinding layoutMapBottom,
      @NonNull FragmentContainerView pickMapsLocationRide) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fabMylocation = fabMylocation;
    this.layoutMapBottom = layoutMapBottom;
    this.pickMapsLocationRide = pickMapsLocationRide;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attaching, so the parent only supplies layout
   * parameters and inflate returns the new root instead of the parent. The root is then added by
   * hand, so passing true needs a non-null parent.
   */
  @NonNull
  public static FragmentRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id of the first required
    // view that was not found, and the later views are never checked.
    missingId: {
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.ViewIds.fab_mylocation;
      FloatingActionButton fabMylocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMylocation == null) {
        break missingId;
      }

      id = R.ViewIds.layout_map_bottom;
      View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBottom == null) {
        break missingId;
      }
      WidgetAddressLocationRideBinding binding_layoutMapBottom = WidgetAddressLocationRideBinding.bind(layoutMapBottom);

      id = R.ViewIds.pick_maps_location_ride;
      FragmentContainerView pickMapsLocationRide = ViewBindings.findChildViewById(rootView, id);
      if (pickMapsLocationRide == null) {
        break missingId;
      }

      return new FragmentRideBinding((CoordinatorLayout) rootView, coordinator, fabMylocation,
          binding_layoutMapBottom, pickMapsLocationRide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
