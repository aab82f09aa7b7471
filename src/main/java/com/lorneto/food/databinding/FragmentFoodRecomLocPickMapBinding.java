/*
 * Binds layout fragment_food_recom_loc_pick_map, whose CoordinatorLayout root holds a
 * FragmentContainerView for a map, floating back and my-location buttons, click-map, next and info
 * buttons, and an included address widget. inflate produces the layout and passes its root to
 * bind, which finds every child by ID, wraps the included widget in WidgetAddressLocationBinding,
 * and constructs the instance. If any ID is absent, bind throws a NullPointerException naming it
 * instead of returning.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.databinding.WidgetAddressLocationBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.food.R;

public final class FragmentFoodRecomLocPickMapBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnClickMap;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabMylocation;

  /**
   * Held as the included widget's binding, so the address views inside it are reached through this
   * object rather than being fields of this class.
   */
  @NonNull
  public final WidgetAddressLocationBinding layoutMapBottom;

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
   * Only copies references; bind is where the views are found and checked before they reach this
   * constructor.
   */
  public FragmentFoodRecomLocPickMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnClickMap, @NonNull FloatingActionButton fabBack,
      @NonNull FloatingActionButton fabMylocation,
      @NonNull WidgetAddressLocationBinding layoutMapBottom,
      @NonNull LinearLayout lineClickMap, @NonNull LinearLayout lytBottom,
      @NonNull MaterialButton mbBtnNext, @NonNull MaterialButton mbInfo,
      @NonNull FragmentContainerView pickMapsLocation) {
    this.rootView = rootView;
    this.btnClickMap = btnClickMap;
    this.fabBack = fabBack;
    this.fabMylocation = fabMylocation;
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

  @NonNull
  public static FragmentFoodRecomLocPickMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodRecomLocPickMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CoordinatorLayout root that
    // bind needs; attaching here would return the parent instead. The parent, when given, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_food_recom_loc_pick_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodRecomLocPickMapBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out to the throw below with id naming it. Order is alphabetical by
    // ID name, so with fab_back and mb_info both absent, fab_back is reported.
    missingId: {
      id = R.ViewIds.btn_click_map;
      MaterialButton btnClickMap = ViewBindings.findChildViewById(rootView, id);
      if (btnClickMap == null) {
        break missingId;
      }

      id = R.ViewIds.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.ViewIds.fab_mylocation;
      FloatingActionButton fabMylocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMylocation == null) {
        break missingId;
      }

      id = R.ViewIds.layout_map_bottom;
      // Located as a generic View because it is the root of an included widget layout, not a
      // single typed control.
      View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBottom == null) {
        break missingId;
      }
      // The widget binding is built from the found view before the later lookups run, and it is
      // this binding, not the raw view, that is stored.
      WidgetAddressLocationBinding binding_layoutMapBottom = WidgetAddressLocationBinding.bind(layoutMapBottom);

      id = R.ViewIds.line_click_map;
      LinearLayout lineClickMap = ViewBindings.findChildViewById(rootView, id);
      if (lineClickMap == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_bottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.ViewIds.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.ViewIds.mb_info;
      MaterialButton mbInfo = ViewBindings.findChildViewById(rootView, id);
      if (mbInfo == null) {
        break missingId;
      }

      id = R.ViewIds.pick_maps_location;
      FragmentContainerView pickMapsLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickMapsLocation == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout at the layout root; another root type makes this cast throw
      // ClassCastException after all lookups succeed.
      return new FragmentFoodRecomLocPickMapBinding((CoordinatorLayout) rootView, btnClickMap,
          fabBack, fabMylocation, binding_layoutMapBottom, lineClickMap, lytBottom, mbBtnNext,
          mbInfo, pickMapsLocation);
    }
    // Only reached by a break; the ID becomes a package:id/entry name, e.g. ending in
    // id/pick_maps_location when the map container is absent, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
