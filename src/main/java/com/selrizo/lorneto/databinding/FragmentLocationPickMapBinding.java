/*
 * Gives typed access to the views of the fragment_location_pick_map layout: a map container, back
 * and my-location buttons, click-map and bottom rows, action buttons and an included address
 * widget. The inflate overloads build the tree and hand its root to bind. bind resolves nine
 * required children in a fixed order, binds the include through WidgetAddressLocationBinding and
 * then calls the constructor. The first id that resolves to null stops binding with a
 * NullPointerException naming that id.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.databinding.WidgetAddressLocationBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLocationPickMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's root to be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnClickMap;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabMylocation;

  /**
   * A nested binding for the included address widget rather than a view, so its inner views are
   * reached through it.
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

  /**
   * Only the container view is bound here; whatever fragment it hosts is not reachable through
   * this binding.
   */
  @NonNull
  public final FragmentContainerView pickMapsLocation;

  public FragmentLocationPickMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnClickMap, @NonNull FloatingActionButton fabBack,
      @NonNull FloatingActionButton fabMylocation,
      @NonNull WidgetAddressLocationBinding layoutMapBottom, @NonNull LinearLayout lineClickMap,
      @NonNull LinearLayout lytBottom, @NonNull MaterialButton mbBtnNext,
      @NonNull MaterialButton mbInfo, @NonNull FragmentContainerView pickMapsLocation) {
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
  public static FragmentLocationPickMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPickMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; when attachToParent is true, addView
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_pick_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPickMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_click_map;
      MaterialButton btnClickMap = ViewBindings.findChildViewById(rootView, id);
      if (btnClickMap == null) {
        break missingId;
      }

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

      id = R.id.layout_map_bottom;
      View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
      // For example, if btn_click_map, fab_back and fab_mylocation resolve but layout_map_bottom
      // does not, id holds R.id.layout_map_bottom here and the exception names it.
      if (layoutMapBottom == null) {
        break missingId;
      }
      // The include has already resolved by its own id before it is passed to the nested binding.
      WidgetAddressLocationBinding binding_layoutMapBottom = WidgetAddressLocationBinding.bind(layoutMapBottom);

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

      // Reached only when all nine lookups are non-null.
      return new FragmentLocationPickMapBinding((CoordinatorLayout) rootView, btnClickMap, fabBack,
          fabMylocation, binding_layoutMapBottom, lineClickMap, lytBottom, mbBtnNext, mbInfo,
          pickMapsLocation);
    }
    // Reachable only through a break, so id is the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
