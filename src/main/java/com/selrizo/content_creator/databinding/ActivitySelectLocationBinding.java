/*
 * Binds the activity_select_location layout, exposing its twelve required child views as typed
 * final fields beside the ConstraintLayout root. It follows the same flow as the other binding
 * classes here: inflate reads the layout resource without attaching, attaches only on request, and
 * calls bind. bind resolves ids one at a time and stops at the first missing one with an exception
 * naming it. The shimmer and map containers are only located here; this class does not touch their
 * content or animation.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ImageView btnBackLocation;

  /**
   * Typed as ConstraintLayout, so bind's lookup throws ClassCastException if the view under this
   * id is of another class.
   */
  @NonNull
  public final ConstraintLayout btnSelectLocation;

  @NonNull
  public final CardView cardSelectLocation;

  /**
   * Declared as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View extBG;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final ImageView ivPinDrop;

  /**
   * Only a FrameLayout container; nothing in this class places a map inside it.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ShimmerFrameLayout shimmerAddress;

  @NonNull
  public final ShimmerFrameLayout shimmerAddressDetail;

  @NonNull
  public final TextView tvLabelSelectLoc;

  /**
   * Thirteen references are stored without checks. The three TextViews, two ImageViews and two
   * ShimmerFrameLayouts share types, so their argument order is not checked by the compiler.
   */
  public ActivitySelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView addressDetail, @NonNull ImageView btnBackLocation,
      @NonNull ConstraintLayout btnSelectLocation, @NonNull CardView cardSelectLocation,
      @NonNull View extBG, @NonNull FloatingActionButton fabMyLocation,
      @NonNull ImageView ivPinDrop, @NonNull FrameLayout map,
      @NonNull ShimmerFrameLayout shimmerAddress,
      @NonNull ShimmerFrameLayout shimmerAddressDetail, @NonNull TextView tvLabelSelectLoc) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetail = addressDetail;
    this.btnBackLocation = btnBackLocation;
    this.btnSelectLocation = btnSelectLocation;
    this.cardSelectLocation = cardSelectLocation;
    this.extBG = extBG;
    this.fabMyLocation = fabMyLocation;
    this.ivPinDrop = ivPinDrop;
    this.map = map;
    this.shimmerAddress = shimmerAddress;
    this.shimmerAddressDetail = shimmerAddressDetail;
    this.tvLabelSelectLoc = tvLabelSelectLoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left unattached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order, and id keeps the last one tried. For example, if map is absent,
    // the block exits with id equal to R.ViewIds.map, and both shimmer views and tvLabelSelectLoc
    // are never looked up.
    missingId: {
      id = R.ViewIds.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.ViewIds.addressDetail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.ViewIds.btnBackLocation;
      ImageView btnBackLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLocation == null) {
        break missingId;
      }

      id = R.ViewIds.btnSelectLocation;
      ConstraintLayout btnSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLocation == null) {
        break missingId;
      }

      id = R.ViewIds.cardSelectLocation;
      CardView cardSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectLocation == null) {
        break missingId;
      }

      id = R.ViewIds.extBG;
      // Being typed as View, this lookup can fail only by being absent, never by class.
      View extBG = ViewBindings.findChildViewById(rootView, id);
      if (extBG == null) {
        break missingId;
      }

      id = R.ViewIds.fabMyLocation;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.ViewIds.ivPinDrop;
      ImageView ivPinDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPinDrop == null) {
        break missingId;
      }

      id = R.ViewIds.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.ViewIds.shimmerAddress;
      ShimmerFrameLayout shimmerAddress = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddress == null) {
        break missingId;
      }

      id = R.ViewIds.shimmerAddressDetail;
      ShimmerFrameLayout shimmerAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddressDetail == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelSelectLoc;
      TextView tvLabelSelectLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelectLoc == null) {
        break missingId;
      }

      // The root cast is the last check, made only once all twelve children were found.
      return new ActivitySelectLocationBinding((ConstraintLayout) rootView, address, addressDetail,
          btnBackLocation, btnSelectLocation, cardSelectLocation, extBG, fabMyLocation, ivPinDrop,
          map, shimmerAddress, shimmerAddressDetail, tvLabelSelectLoc);
    }
    // The resource name in package:type/entry form makes the exception name the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
