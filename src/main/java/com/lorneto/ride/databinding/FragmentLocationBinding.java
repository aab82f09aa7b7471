/*
 * Gathers the views of the fragment_location layout into one object: a Toolbar, two EditTexts,
 * three ImageViews, an animation view, four LinearLayouts, three RecyclerViews, a scroll
 * container, a shimmer container, three TextViews, a plain View and four included sub-layouts.
 * inflate turns the layout into a view tree and passes its root to bind. bind looks up 24 IDs one
 * after another, wraps each include in its own binding as soon as it is found, and calls the
 * constructor last. A missing ID stops the lookups at that point and raises an exception naming
 * it, so no partly filled instance is built.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.databinding.ComponentEmptyStateLocationSavedBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorneto.ride.R;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the inflated tree; bind casts the root it receives to this
   * type, so the layout's root element has to stay a RelativeLayout.
   */
  public final RelativeLayout rootView;

  /**
   * Typed lookups such as this one cast the found view to the declared class, so an element of
   * another class under abl_ride makes bind fail with a ClassCastException rather than the
   * missing-view exception.
   */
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
   * Three fields share the ComponentShimmerSearchRideBinding type; each is bound to the view found
   * under its own include ID, so their inner fields point into different subtrees.
   */
  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmerLocation;

  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmerResto;

  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmerRide;

  @NonNull
  public final LinearLayout lineGotoLastHistory;

  @NonNull
  public final LinearLayout lineLiveLocation;

  @NonNull
  public final LinearLayout linePickMapsLocation;

  @NonNull
  public final LinearLayout lineSavedLocation;

  /**
   * Its type comes from the com.selrizo.lorneto.core databinding package rather than this one, so
   * the inner fields reachable through it are defined by that class.
   */
  @NonNull
  public final ComponentEmptyStateLocationSavedBinding lytEmptyLocationSaved;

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
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLocationSaved;

  /**
   * Arguments are positional and many share a type (two EditTexts, three ImageViews, three shimmer
   * bindings, four LinearLayouts, three RecyclerViews, three TextViews), so a swapped pair still
   * compiles but stores views under the wrong names; keep this list, the field list and the call
   * in bind in the same order.
   */
  public FragmentLocationBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar ablRide,
      @NonNull EditText etLocationDestination, @NonNull EditText etLocationOrigin,
      @NonNull ImageView ivBack, @NonNull ImageView ivCloseDestination,
      @NonNull ImageView ivCloseOrigin, @NonNull LottieAnimationView lavMarkerLocation,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmerLocation,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmerResto,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmerRide,
      @NonNull LinearLayout lineGotoLastHistory, @NonNull LinearLayout lineLiveLocation,
      @NonNull LinearLayout linePickMapsLocation, @NonNull LinearLayout lineSavedLocation,
      @NonNull ComponentEmptyStateLocationSavedBinding lytEmptyLocationSaved,
      @NonNull NestedScrollView nsRide, @NonNull RecyclerView rvLastHistory,
      @NonNull RecyclerView rvRideSearchLocation, @NonNull RecyclerView rvSavedLocation,
      @NonNull ShimmerFrameLayout sflListLocation, @NonNull TextView tvNowAddressLocation,
      @NonNull TextView tvNowLocalityLocation, @NonNull TextView tvTitle,
      @NonNull View viewBottomLocationSaved) {
    this.rootView = rootView;
    this.ablRide = ablRide;
    this.etLocationDestination = etLocationDestination;
    this.etLocationOrigin = etLocationOrigin;
    this.ivBack = ivBack;
    this.ivCloseDestination = ivCloseDestination;
    this.ivCloseOrigin = ivCloseOrigin;
    this.lavMarkerLocation = lavMarkerLocation;
    this.layoutShimmerLocation = layoutShimmerLocation;
    this.layoutShimmerResto = layoutShimmerResto;
    this.layoutShimmerRide = layoutShimmerRide;
    this.lineGotoLastHistory = lineGotoLastHistory;
    this.lineLiveLocation = lineLiveLocation;
    this.linePickMapsLocation = linePickMapsLocation;
    this.lineSavedLocation = lineSavedLocation;
    this.lytEmptyLocationSaved = lytEmptyLocationSaved;
    this.nsRide = nsRide;
    this.rvLastHistory = rvLastHistory;
    this.rvRideSearchLocation = rvRideSearchLocation;
    this.rvSavedLocation = rvSavedLocation;
    this.sflListLocation = sflListLocation;
    this.tvNowAddressLocation = tvNowAddressLocation;
    this.tvNowLocalityLocation = tvNowLocalityLocation;
    this.tvTitle = tvTitle;
    this.viewBottomLocationSaved = viewBottomLocationSaved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back unattached, and its layout_ attributes are not
    // turned into LayoutParams because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own RelativeLayout;
    // attaching happens through addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that came back null.
    int id;
    missingId: {
      // Lookups run in a fixed order; when several IDs are missing, the first one in this sequence
      // is the one reported, and none after it are tried.
      id = R.id.abl_ride;
      Toolbar ablRide = ViewBindings.findChildViewById(rootView, id);
      if (ablRide == null) {
        break missingId;
      }

      id = R.id.et_location_destination;
      EditText etLocationDestination = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDestination == null) {
        break missingId;
      }

      id = R.id.et_location_origin;
      EditText etLocationOrigin = ViewBindings.findChildViewById(rootView, id);
      if (etLocationOrigin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_destination;
      ImageView ivCloseDestination = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDestination == null) {
        break missingId;
      }

      id = R.id.iv_close_origin;
      ImageView ivCloseOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOrigin == null) {
        break missingId;
      }

      id = R.id.lav_marker_location;
      LottieAnimationView lavMarkerLocation = ViewBindings.findChildViewById(rootView, id);
      if (lavMarkerLocation == null) {
        break missingId;
      }

      id = R.id.layout_shimmer_location;
      // Only the root of the include is fetched here, as a plain View; the IDs inside it are
      // resolved by the nested bind call that follows.
      View layoutShimmerLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerLocation == null) {
        break missingId;
      }
      // Bound straight away, before the next outer ID is tried, so anything the nested bind throws
      // surfaces ahead of any later missing outer view.
      ComponentShimmerSearchRideBinding binding_layoutShimmerLocation = ComponentShimmerSearchRideBinding.bind(layoutShimmerLocation);

      id = R.id.layout_shimmer_resto;
      View layoutShimmerResto = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerResto == null) {
        break missingId;
      }
      ComponentShimmerSearchRideBinding binding_layoutShimmerResto = ComponentShimmerSearchRideBinding.bind(layoutShimmerResto);

      id = R.id.layout_shimmer_ride;
      View layoutShimmerRide = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerRide == null) {
        break missingId;
      }
      // The third binding of the same class; it stays independent of the other two because it is
      // given a different root view.
      ComponentShimmerSearchRideBinding binding_layoutShimmerRide = ComponentShimmerSearchRideBinding.bind(layoutShimmerRide);

      id = R.id.line_goto_last_history;
      LinearLayout lineGotoLastHistory = ViewBindings.findChildViewById(rootView, id);
      if (lineGotoLastHistory == null) {
        break missingId;
      }

      id = R.id.line_live_location;
      LinearLayout lineLiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveLocation == null) {
        break missingId;
      }

      id = R.id.line_pick_maps_location;
      LinearLayout linePickMapsLocation = ViewBindings.findChildViewById(rootView, id);
      if (linePickMapsLocation == null) {
        break missingId;
      }

      id = R.id.line_saved_location;
      LinearLayout lineSavedLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineSavedLocation == null) {
        break missingId;
      }

      id = R.id.lyt_empty_location_saved;
      // This include uses a binding class from the com.selrizo.lorneto.core package. That class's bind
      // decides which inner views are required.
      View lytEmptyLocationSaved = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptyLocationSaved == null) {
        break missingId;
      }
      // Like the shimmer includes, this nested binding is built as soon as its root is found, and
      // it is discarded if a later outer lookup fails.
      ComponentEmptyStateLocationSavedBinding binding_lytEmptyLocationSaved = ComponentEmptyStateLocationSavedBinding.bind(lytEmptyLocationSaved);

      id = R.id.ns_ride;
      NestedScrollView nsRide = ViewBindings.findChildViewById(rootView, id);
      if (nsRide == null) {
        break missingId;
      }

      id = R.id.rv_last_history;
      RecyclerView rvLastHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLastHistory == null) {
        break missingId;
      }

      id = R.id.rv_ride_search_location;
      RecyclerView rvRideSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvRideSearchLocation == null) {
        break missingId;
      }

      id = R.id.rv_saved_location;
      RecyclerView rvSavedLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedLocation == null) {
        break missingId;
      }

      id = R.id.sfl_list_location;
      ShimmerFrameLayout sflListLocation = ViewBindings.findChildViewById(rootView, id);
      if (sflListLocation == null) {
        break missingId;
      }

      id = R.id.tv_now_address_location;
      TextView tvNowAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAddressLocation == null) {
        break missingId;
      }

      id = R.id.tv_now_locality_location;
      TextView tvNowLocalityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNowLocalityLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so a widget of any class carrying this ID satisfies the check.
      id = R.id.view_bottom_location_saved;
      View viewBottomLocationSaved = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLocationSaved == null) {
        break missingId;
      }

      // Nested bindings are passed where the include views were found, so those four fields expose
      // the include's binding object rather than its root View.
      return new FragmentLocationBinding((RelativeLayout) rootView, ablRide, etLocationDestination,
          etLocationOrigin, ivBack, ivCloseDestination, ivCloseOrigin, lavMarkerLocation,
          binding_layoutShimmerLocation, binding_layoutShimmerResto, binding_layoutShimmerRide,
          lineGotoLastHistory, lineLiveLocation, linePickMapsLocation, lineSavedLocation,
          binding_lytEmptyLocationSaved, nsRide, rvLastHistory, rvRideSearchLocation,
          rvSavedLocation, sflListLocation, tvNowAddressLocation, tvNowLocalityLocation, tvTitle,
          viewBottomLocationSaved);
    }
    // id still names the failed lookup, for example "com.lorneto.ride:id/ns_ride". Failures inside
    // an include never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_title is absent, the 22 lookups before it succeed and the four include
    // bindings are already built, then the break leaves id set to R.id.tv_title and the built
    // bindings are dropped with the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
