/*
 * Binds the activity_select_location_maps layout to six typed child-view fields and its
 * ConstraintLayout root. inflate reads the layout without attaching, attaches on request, and
 * delegates to bind. bind checks each id in order and throws, naming the first one not found. The
 * resulting object only holds references and adds no behaviour of its own.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectLocationMapsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackLocation;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  /**
   * Typed as FrameLayout; a view of another class under this id makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout iconMaps;

  @NonNull
  public final ConstraintLayout layoutSearchLocation;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final TextView tvLabelSelectLoc;

  /**
   * Stores the six children and the root as given. bind is the path that confirms they were all
   * found under that root.
   */
  public ActivitySelectLocationMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackLocation, @NonNull FloatingActionButton fabMyLocation,
      @NonNull FrameLayout iconMaps, @NonNull ConstraintLayout layoutSearchLocation,
      @NonNull RecyclerView rvLocationList, @NonNull TextView tvLabelSelectLoc) {
    this.rootView = rootView;
    this.btnBackLocation = btnBackLocation;
    this.fabMyLocation = fabMyLocation;
    this.iconMaps = iconMaps;
    this.layoutSearchLocation = layoutSearchLocation;
    this.rvLocationList = rvLocationList;
    this.tvLabelSelectLoc = tvLabelSelectLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, giving an unattached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents attaching during inflation, so a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_select_location_maps, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationMapsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id holds the latest id tried. For example, if layoutSearchLocation is missing, the block
    // exits with that id, and rvLocationList and tvLabelSelectLoc are never looked up.
    missingId: {
      id = R.ViewIds.btnBackLocation;
      ImageView btnBackLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLocation == null) {
        break missingId;
      }

      id = R.ViewIds.fabMyLocation;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.ViewIds.iconMaps;
      FrameLayout iconMaps = ViewBindings.findChildViewById(rootView, id);
      if (iconMaps == null) {
        break missingId;
      }

      id = R.ViewIds.layoutSearchLocation;
      ConstraintLayout layoutSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchLocation == null) {
        break missingId;
      }

      id = R.ViewIds.rvLocationList;
      RecyclerView rvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationList == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelSelectLoc;
      TextView tvLabelSelectLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelectLoc == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, and throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ActivitySelectLocationMapsBinding((ConstraintLayout) rootView, btnBackLocation,
          fabMyLocation, iconMaps, layoutSearchLocation, rvLocationList, tvLabelSelectLoc);
    }
    // Reached only after a break. getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
