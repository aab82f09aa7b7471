/*
 * Holds typed references to the views of the fragment_location_pick_courier layout, so callers
 * reach them as fields instead of looking them up by ID. Callers get an instance from inflate,
 * which builds the layout and then delegates to bind, or from bind on a root inflated elsewhere.
 * bind resolves each required child in a fixed order and either returns a binding or throws naming
 * the first ID it could not find, so an instance built by bind has no null field. The root must be
 * a CoordinatorLayout, and the layout_map_bottom child is wrapped in its own nested binding.
 */
package com.lorneto.courier.databinding;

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
import com.lorneto.courier.R;

public final class FragmentLocationPickCourierBinding implements ViewBinding {
  /**
   * The inflated root; when built by bind it is the same object as coordinator.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnClickMap;

  /**
   * Not found by ID: bind sets it to the root view itself.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabMylocation;

  @NonNull
  public final ImageView ivCenterMaps;

  /**
   * Nested binding wrapping the view found as layout_map_bottom.
   */
  @NonNull
  public final WidgetCourierAddressPickMapBinding layoutMapBottom;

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

  /**
   * Only stores the given views and does no lookup or checking, so bind is the path that ensures
   * each reference was found.
   */
  public FragmentLocationPickCourierBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnClickMap, @NonNull CoordinatorLayout coordinator,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabMylocation,
      @NonNull ImageView ivCenterMaps,
      @NonNull WidgetCourierAddressPickMapBinding layoutMapBottom,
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
    // Typed as CoordinatorLayout rather than View, so callers can use coordinator-specific APIs
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentLocationPickCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params have nothing to be resolved against, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPickCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_location_pick_courier, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPickCourierBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID below.
    int id;
    // id always holds the ID being checked, so after a break it names the first missing view in
    // this order; with fab_back and mb_info both absent, fab_back is reported.
    missingId: {
      id = R.id.btn_click_map;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // variable's type, so a view of the wrong class throws ClassCastException instead of
      // breaking.
      MaterialButton btnClickMap = ViewBindings.findChildViewById(rootView, id);
      if (btnClickMap == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById does not match the root itself; a
      // root of another class throws ClassCastException here.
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

      id = R.id.iv_center_maps;
      ImageView ivCenterMaps = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterMaps == null) {
        break missingId;
      }

      id = R.id.layout_map_bottom;
      View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBottom == null) {
        break missingId;
      }
      // Only the child's presence is checked here; resolving its contents is left to the nested
      // binding's bind.
      WidgetCourierAddressPickMapBinding binding_layoutMapBottom = WidgetCourierAddressPickMapBinding.bind(layoutMapBottom);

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

      return new FragmentLocationPickCourierBinding((CoordinatorLayout) rootView, btnClickMap,
          coordinator, fabBack, fabMylocation, ivCenterMaps, binding_layoutMapBottom, lineClickMap,
          lytBottom, mbBtnNext, mbInfo, pickMapsLocation);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message ends in
    // id/fab_back rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
