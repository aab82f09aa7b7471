/*
 * Holds direct references to the views of the ride location pick-map layout so callers reach them
 * without repeated id lookups. A binding comes either from inflate, which inflates
 * R.layout.fragment_ride_location_pick_map and hands the root to bind, or from bind on a root that
 * is already inflated. bind looks up each required child in a fixed order, wraps the
 * layout_map_bottom view in its own WidgetRideAddressPickMapBinding and passes everything to the
 * constructor. The first id that is not found stops the lookup with a NullPointerException naming
 * that id. The fields are final, so a built binding never changes which views it points to.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.ride.R;

public final class FragmentRideLocationPickMapBinding implements ViewBinding {
  /**
   * Root of the inflated layout; when the binding is built by bind this is the same object as
   * coordinator, since both come from casting the view passed in.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnClickMap;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabMylocation;

  @NonNull
  public final ImageView ivCenterMaps;

  /**
   * A nested binding for the bottom widget rather than a plain view, so that widget's own children
   * are reached through this object.
   */
  @NonNull
  public final WidgetRideAddressPickMapBinding layoutMapBottom;

  @NonNull
  public final LinearLayout lineClickMap;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final MaterialButton mbInfo;

  @NonNull
  public final FragmentContainerView pickMapsLocation;

  public FragmentRideLocationPickMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnClickMap, @NonNull CoordinatorLayout coordinator,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabMylocation,
      @NonNull ImageView ivCenterMaps, @NonNull WidgetRideAddressPickMapBinding layoutMapBottom,
      @NonNull LinearLayout lineClickMap, @NonNull LinearLayout lytBottom,
      @NonNull MaterialButton mbBtnNext, @NonNull MaterialButton mbInfo,
      @NonNull FragmentContainerView pickMapsLocation) {
    this.rootView = rootView;
    this.btnClickMap = btnClickMap;
    this.coordinator = coordinator;
    this.fabBack = fabBack;
    this.fabMylocation = fabMylocation;
    this.ivCenterMaps = ivCenterMaps;
    this.layoutMapBottom = layoutMapBottom;
    this.lineClickMap = lineClickMap;
    this.lytBottom = lytBottom;
    this.mbBtnNext = mbBtnNext;
    this.mbInfo = mbInfo;
    this.pickMapsLocation = pickMapsLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without parent layout parameters and is left
   * unattached.
   */
  @NonNull
  public static FragmentRideLocationPickMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideLocationPickMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated root rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is then done by
    // hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ride_location_pick_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideLocationPickMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labelled block leaves
    // id holding the first missing view for the code after the block. For example, if fab_back is
    // absent, btn_click_map is found, the block exits at the second lookup and the message names
    // fab_back.
    missingId: {
      id = R.id.btn_click_map;
      MaterialButton btnClickMap = ViewBindings.findChildViewById(rootView, id);
      if (btnClickMap == null) {
        break missingId;
      }

      // coordinator is not searched for: it is the root itself, cast here, so a root that is not a
      // CoordinatorLayout fails with a ClassCastException right after the first lookup, before the
      // rest run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fab_mylocation;
      FloatingActionButton fabMylocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMylocation == null) {
        break missingId;
      }

      id = R.id.ivCenterMaps;
      ImageView ivCenterMaps = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterMaps == null) {
        break missingId;
      }

      id = R.id.layout_map_bottom;
      View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBottom == null) {
        break missingId;
      }
      // The nested binding is built only after the view is known to be non-null, and from that
      // found view rather than from the whole root.
      WidgetRideAddressPickMapBinding binding_layoutMapBottom = WidgetRideAddressPickMapBinding.bind(layoutMapBottom);

      id = R.id.line_click_map;
      LinearLayout lineClickMap = ViewBindings.findChildViewById(rootView, id);
      if (lineClickMap == null) {
        break missingId;
      }

      id = R.id.lyt_bottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.id.mb_info;
      MaterialButton mbInfo = ViewBindings.findChildViewById(rootView, id);
      if (mbInfo == null) {
        break missingId;
      }

      id = R.id.pick_maps_location;
      FragmentContainerView pickMapsLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickMapsLocation == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinator.
      return new FragmentRideLocationPickMapBinding((CoordinatorLayout) rootView, btnClickMap,
          coordinator, fabBack, fabMylocation, ivCenterMaps, binding_layoutMapBottom, lineClickMap,
          lytBottom, mbBtnNext, mbInfo, pickMapsLocation);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
