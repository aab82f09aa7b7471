/*
 * Gives typed access to the views of the fragment_resto_location layout, whose root is a
 * CoordinatorLayout. The inflate methods create the layout and pass its root to bind, which finds
 * each required child by ID. bind first turns the bottom_sheet child into a nested
 * WidgetRestoLocationBinding, then does the other lookups. If any child is missing, bind throws a
 * NullPointerException naming the first absent ID; otherwise it returns an instance whose final
 * fields hold the views it found.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.food.R;

public final class FragmentRestoLocationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This is a nested binding for the view with ID bottom_sheet, so its inner views are reached
   * through it rather than from this root.
   */
  @NonNull
  public final WidgetRestoLocationBinding bottomSheet;

  @NonNull
  public final FloatingActionButton fabMylocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpenMap;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout pickMapsLocation;

  public FragmentRestoLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WidgetRestoLocationBinding bottomSheet,
      @NonNull FloatingActionButton fabMylocation, @NonNull ImageView ivBack,
      @NonNull ImageView ivOpenMap, @NonNull ImageView ivShare,
      @NonNull FrameLayout pickMapsLocation) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.fabMylocation = fabMylocation;
    this.ivBack = ivBack;
    this.ivOpenMap = ivOpenMap;
    this.ivShare = ivShare;
    this.pickMapsLocation = pickMapsLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to the parent by hand. parent must be
    // non-null whenever attachToParent is true, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_resto_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Typed as plain View because only its ID is checked here; what it must contain is left to
      // WidgetRestoLocationBinding.bind.
      View bottomSheet;
      id = R.ViewIds.bottom_sheet;
      bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      WidgetRestoLocationBinding binding_bottomSheet = WidgetRestoLocationBinding.bind(bottomSheet);

      id = R.ViewIds.fab_mylocation;
      FloatingActionButton fabMylocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMylocation == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_open_map;
      ImageView ivOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMap == null) {
        break missingId;
      }

      id = R.ViewIds.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.ViewIds.pick_maps_location;
      FrameLayout pickMapsLocation = ViewBindings.findChildViewById(rootView, id);
      if (pickMapsLocation == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout, and the argument order must
      // match the constructor's parameter order, since several arguments share the type ImageView.
      return new FragmentRestoLocationBinding((CoordinatorLayout) rootView, binding_bottomSheet,
          fabMylocation, ivBack, ivOpenMap, ivShare, pickMapsLocation);
    }
    // id still holds the ID whose lookup failed. For example, a layout without iv_share passes the
    // ivOpenMap lookup, sets id to iv_share, breaks, and the message reports iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
