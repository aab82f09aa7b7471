/*
 * Gives typed references to the views of the fragment_ride_subs_location layout, whose root is a
 * RelativeLayout. A binding comes either from inflating the layout through one of the inflate
 * methods or from passing an existing root to bind; both routes finish in bind. bind resolves
 * twenty-one ids in a fixed sequence. Two of the found views are wrapped in separate
 * ComponentShimmerSearchRideBinding instances, and the rest are stored as they are. When any id is
 * missing, bind throws a NullPointerException naming the first missing one and builds no binding.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.ride.R;

public final class FragmentRideSubsLocationBinding implements ViewBinding {
  /**
   * The layout's top view. bind receives it and casts it to RelativeLayout only after every lookup
   * has succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar ablRide;

  @NonNull
  public final EditText etLocationDestination;

  @NonNull
  public final EditText etLocationOrigin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseDestination;

  @NonNull
  public final ImageView ivCloseOrigin;

  @NonNull
  public final LottieAnimationView lavMarkerLocation;

  /**
   * One of two bindings of the same type. Each wraps a different included subtree, found by
   * layout_shimmer_resto here and by layout_shimmer_ride in the next field, so their views are
   * distinct objects.
   */
  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmerResto;

  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmerRide;

  @NonNull
  public final ConstraintLayout lineChooseLocation;

  @NonNull
  public final LinearLayout lineGotoLastHistory;

  @NonNull
  public final LinearLayout lineLiveLocation;

  @NonNull
  public final MaterialCardView mcvViaMaps;

  @NonNull
  public final NestedScrollView nsRide;

  @NonNull
  public final RecyclerView rvLastHistory;

  @NonNull
  public final RecyclerView rvRideSearchLocation;

  @NonNull
  public final RecyclerView rvSavedLocation;

  @NonNull
  public final ShimmerFrameLayout sflListLocation;

  @NonNull
  public final TextView tvNowAddressLocation;

  @NonNull
  public final TextView tvNowLocalityLocation;

  @NonNull
  public final View vRv;

  /**
   * Only assigns the fields and performs no lookups or checks. Views a direct caller passes are
   * stored without verifying that they come from one layout.
   */
  public FragmentRideSubsLocationBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar ablRide,
      @NonNull EditText etLocationDestination, @NonNull EditText etLocationOrigin,
      @NonNull ImageView ivBack, @NonNull ImageView ivCloseDestination,
      @NonNull ImageView ivCloseOrigin, @NonNull LottieAnimationView lavMarkerLocation,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmerResto,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmerRide,
      @NonNull ConstraintLayout lineChooseLocation, @NonNull LinearLayout lineGotoLastHistory,
      @NonNull LinearLayout lineLiveLocation, @NonNull MaterialCardView mcvViaMaps,
      @NonNull NestedScrollView nsRide, @NonNull RecyclerView rvLastHistory,
      @NonNull RecyclerView rvRideSearchLocation, @NonNull RecyclerView rvSavedLocation,
      @NonNull ShimmerFrameLayout sflListLocation, @NonNull TextView tvNowAddressLocation,
      @NonNull TextView tvNowLocalityLocation, @NonNull View vRv) {
    this.rootView = rootView;
    this.ablRide = ablRide;
    this.etLocationDestination = etLocationDestination;
    this.etLocationOrigin = etLocationOrigin;
    this.ivBack = ivBack;
    this.ivCloseDestination = ivCloseDestination;
    this.ivCloseOrigin = ivCloseOrigin;
    this.lavMarkerLocation = lavMarkerLocation;
    this.layoutShimmerResto = layoutShimmerResto;
    this.layoutShimmerRide = layoutShimmerRide;
    this.lineChooseLocation = lineChooseLocation;
    this.lineGotoLastHistory = lineGotoLastHistory;
    this.lineLiveLocation = lineLiveLocation;
    this.mcvViaMaps = mcvViaMaps;
    this.nsRide = nsRide;
    this.rvLastHistory = rvLastHistory;
    this.rvRideSearchLocation = rvRideSearchLocation;
    this.rvSavedLocation = rvSavedLocation;
    this.sflListLocation = sflListLocation;
    this.tvNowAddressLocation = tvNowAddressLocation;
    this.tvNowLocalityLocation = tvNowLocalityLocation;
    this.vRv = vRv;
  }

  /**
   * Implements ViewBinding by returning the RelativeLayout that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is not attached and the inflater cannot give it layout params from
   * a parent.
   */
  @NonNull
  public static FragmentRideSubsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideSubsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, not parent. The
    // parent argument still lets the inflater build matching layout params for that root.
    View root = inflater.inflate(R.layout.fragment_ride_subs_location, parent, false);
    // Attaching is done manually here, which requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideSubsLocationBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so at any break it names the lookup that failed. The
    // labeled block then ends early, the constructor call is skipped, and the code after the block
    // reports that id.
    int id;
    // Lookups run top to bottom, and the first failure stops the rest. If iv_close_origin and vRv
    // are both absent, only iv_close_origin is reported, because its check comes first.
    missingId: {
      id = R.ViewIds.abl_ride;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // matches.
      Toolbar ablRide = ViewBindings.findChildViewById(rootView, id);
      if (ablRide == null) {
        break missingId;
      }

      id = R.ViewIds.et_location_destination;
      EditText etLocationDestination = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDestination == null) {
        break missingId;
      }

      id = R.ViewIds.et_location_origin;
      EditText etLocationOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etLocationOrigin == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_destination;
      ImageView ivCloseDestination = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDestination == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_origin;
      ImageView ivCloseOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOrigin == null) {
        break missingId;
      }

      id = R.ViewIds.lav_marker_location;
      LottieAnimationView lavMarkerLocation = ViewBindings.findChildViewById(rootView, id);
      if (lavMarkerLocation == null) {
        break missingId;
      }

      id = R.ViewIds.layout_shimmer_resto;
      View layoutShimmerResto = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerResto == null) {
        break missingId;
      }
      // Wrapping waits until the null check has passed, so ComponentShimmerSearchRideBinding.bind
      // always gets a found view. The constructor receives this wrapper, not layoutShimmerResto
      // itself.
      ComponentShimmerSearchRideBinding binding_layoutShimmerResto = ComponentShimmerSearchRideBinding.bind(layoutShimmerResto);

      id = R.ViewIds.layout_shimmer_ride;
      View layoutShimmerRide = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerRide == null) {
        break missingId;
      }
      // A second, independent instance of the same binding type, built over the subtree found by
      // layout_shimmer_ride.
      ComponentShimmerSearchRideBinding binding_layoutShimmerRide = ComponentShimmerSearchRideBinding.bind(layoutShimmerRide);

      id = R.ViewIds.line_choose_location;
      ConstraintLayout lineChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineChooseLocation == null) {
        break missingId;
      }

      id = R.ViewIds.line_goto_last_history;
      LinearLayout lineGotoLastHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineGotoLastHistory == null) {
        break missingId;
      }

      id = R.ViewIds.line_live_location;
      LinearLayout lineLiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveLocation == null) {
        break missingId;
      }

      id = R.ViewIds.mcv_via_maps;
      MaterialCardView mcvViaMaps = ViewBindings.findChildViewById(rootView, id);
      if (mcvViaMaps == null) {
        break missingId;
      }

      id = R.ViewIds.ns_ride;
      NestedScrollView nsRide = ViewBindings.findChildViewById(rootView, id);
      if (nsRide == null) {
        break missingId;
      }

      id = R.ViewIds.rv_last_history;
      RecyclerView rvLastHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLastHistory == null) {
        break missingId;
      }

      id = R.ViewIds.rv_ride_search_location;
      RecyclerView rvRideSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvRideSearchLocation == null) {
        break missingId;
      }

      id = R.ViewIds.rv_saved_location;
      RecyclerView rvSavedLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedLocation == null) {
        break missingId;
      }

      id = R.ViewIds.sfl_list_location;
      ShimmerFrameLayout sflListLocation = ViewBindings.findChildViewById(rootView, id);
      if (sflListLocation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_now_address_location;
      TextView tvNowAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAddressLocation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_now_locality_location;
      TextView tvNowLocalityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNowLocalityLocation == null) {
        break missingId;
      }

      id = R.ViewIds.vRv;
      View vRv = ViewBindings.findChildViewById(rootView, id);
      if (vRv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. Several arguments share a type (two
      // EditText, three ImageView, three RecyclerView, two TextView, two shimmer bindings), so a
      // reordering would compile but store views in the wrong fields. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentRideSubsLocationBinding((RelativeLayout) rootView, ablRide,
          etLocationDestination, etLocationOrigin, ivBack, ivCloseDestination, ivCloseOrigin,
          lavMarkerLocation, binding_layoutShimmerResto, binding_layoutShimmerRide,
          lineChooseLocation, lineGotoLastHistory, lineLiveLocation, mcvViaMaps, nsRide,
          rvLastHistory, rvRideSearchLocation, rvSavedLocation, sflListLocation,
          tvNowAddressLocation, tvNowLocalityLocation, vRv);
    }
    // getResourceName maps the failing numeric id back to its resource name, so the exception text
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
