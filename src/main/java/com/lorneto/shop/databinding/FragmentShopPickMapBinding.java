/*
 * Gives typed references to the views of a map-picking screen, so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_shop_pick_map and hands
 * its root to bind. bind finds ten child views by id in a fixed sequence and wraps one of them in
 * WidgetShopAddressPickMapBinding. It then returns a binding whose final fields are set once, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.lorneto.shop.databinding;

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
import com.lorneto.shop.R;

public final class FragmentShopPickMapBinding implements ViewBinding {
  public final CoordinatorLayout pickMapRoot;

  @NonNull
  public final MaterialButton btnClickMap;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabMylocation;

  @NonNull
  public final ImageView ivCenterMaps;

  /**
   * A nested binding rather than a plain view, so the bottom sub-layout's own children are reached
   * through this object.
   */
  @NonNull
  public final WidgetShopAddressPickMapBinding layoutMapBottom;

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
   * Only stores its arguments and checks none of them for null. The non-null promise of the fields
   * comes from bind, which passes only views it has found.
   */
  public FragmentShopPickMapBinding(CoordinatorLayout pickMapRoot, MaterialButton btnClickMap,
      FloatingActionButton fabBack, FloatingActionButton fabMylocation, ImageView ivCenterMaps,
      WidgetShopAddressPickMapBinding layoutMapBottom, LinearLayout lineClickMap,
      LinearLayout lytBottom, MaterialButton mbBtnNext, MaterialButton mbInfo,
      FragmentContainerView pickMapsLocation) {
    this.pickMapRoot = pickMapRoot;
    this.btnClickMap = btnClickMap;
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
    return pickMapRoot;
  }

  @NonNull
  public static FragmentShopPickMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopPickMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit that container, while
    // attaching is left to the step below. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_shop_pick_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopPickMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one: with both fab_back and mb_info absent, it reports fab_back.
      id = R.IdRes2.btn_click_map;
      MaterialButton btnClickMap = ViewBindings.findChildViewById(rootView, id);
      if (btnClickMap == null) {
        break missingId;
      }

      id = R.IdRes2.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.IdRes2.fab_mylocation;
      FloatingActionButton fabMylocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMylocation == null) {
        break missingId;
      }

      id = R.IdRes2.ivCenterMaps;
      ImageView ivCenterMaps = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterMaps == null) {
        break missingId;
      }

      id = R.IdRes2.layout_map_bottom;
      View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBottom == null) {
        break missingId;
      }
      // Reached only after the sub-layout view was found. That view goes through the nested
      // class's own bind, and the result becomes the field value.
      WidgetShopAddressPickMapBinding binding_layoutMapBottom = WidgetShopAddressPickMapBinding.bind(layoutMapBottom);

      id = R.IdRes2.line_click_map;
      LinearLayout lineClickMap = ViewBindings.findChildViewById(rootView, id);
      if (lineClickMap == null) {
        break missingId;
      }

      id = R.IdRes2.lyt_bottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.IdRes2.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.IdRes2.mb_info;
      MaterialButton mbInfo = ViewBindings.findChildViewById(rootView, id);
      if (mbInfo == null) {
        break missingId;
      }

      id = R.IdRes2.pick_maps_location;
      FragmentContainerView pickMapsLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickMapsLocation == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new FragmentShopPickMapBinding((CoordinatorLayout) rootView, btnClickMap, fabBack,
          fabMylocation, ivCenterMaps, binding_layoutMapBottom, lineClickMap, lytBottom, mbBtnNext,
          mbInfo, pickMapsLocation);
    }
    // Reached only by a break, so id still holds the id of the failed lookup. getResourceName
    // turns it into its package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
