/*
 * Gives typed access to the views of the fragment_ride_landing layout, which combines a collapsing
 * app bar, search and destination labels, cards, a list of recent orders, a map fragment container
 * and a shimmer placeholder reached through a nested binding. Callers inflate the layout or pass
 * an existing root to bind. bind resolves each of the nineteen child views by id in a fixed order
 * and passes them with the root to the constructor. The first lookup that finds nothing ends
 * binding with a NullPointerException naming that id.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.ride.R;

public final class FragmentRideLandingBinding implements ViewBinding {
  /**
   * The only reference to the root; there is no separate coordinator field, so code needing the
   * CoordinatorLayout uses this or getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clListSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FrameLayout flLandingRide;

  /**
   * Typed as a Lottie animation view, so animation calls can be made on it directly.
   */
  @NonNull
  public final LottieAnimationView ivSearchLocation;

  /**
   * Nested binding over the shimmer placeholder; its inner views are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmerResto;

  @NonNull
  public final TextView lblDestination;

  @NonNull
  public final ConstraintLayout lineChooseLocation;

  @NonNull
  public final LinearLayout lineHeadLayout;

  @NonNull
  public final ConstraintLayout lytLastOrder;

  @NonNull
  public final ConstraintLayout lytView;

  @NonNull
  public final MaterialCardView mcvSeeMaps;

  @NonNull
  public final MaterialCardView mcvSubscribeRide;

  @NonNull
  public final MaterialCardView mcvViaMaps;

  @NonNull
  public final FragmentContainerView pickMapsLandingRide;

  @NonNull
  public final RecyclerView rvRecommendedLastOrder;

  @NonNull
  public final TextView tvSearchLocation;

  @NonNull
  public final View viewBottom;

  /**
   * Arguments are positional and several share a type, such as the four ConstraintLayouts and
   * three MaterialCardViews. A reordered call still compiles but wires the wrong views, so keep
   * this signature in step with the call at the end of bind.
   */
  public FragmentRideLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clListSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FloatingActionButton fabBack,
      @NonNull FrameLayout flLandingRide, @NonNull LottieAnimationView ivSearchLocation,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmerResto,
      @NonNull TextView lblDestination, @NonNull ConstraintLayout lineChooseLocation,
      @NonNull LinearLayout lineHeadLayout, @NonNull ConstraintLayout lytLastOrder,
      @NonNull ConstraintLayout lytView, @NonNull MaterialCardView mcvSeeMaps,
      @NonNull MaterialCardView mcvSubscribeRide, @NonNull MaterialCardView mcvViaMaps,
      @NonNull FragmentContainerView pickMapsLandingRide,
      @NonNull RecyclerView rvRecommendedLastOrder, @NonNull TextView tvSearchLocation,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clListSearch = clListSearch;
    this.collapsingToolbar = collapsingToolbar;
    this.fabBack = fabBack;
    this.flLandingRide = flLandingRide;
    this.ivSearchLocation = ivSearchLocation;
    this.layoutShimmerResto = layoutShimmerResto;
    this.lblDestination = lblDestination;
    this.lineChooseLocation = lineChooseLocation;
    this.lineHeadLayout = lineHeadLayout;
    this.lytLastOrder = lytLastOrder;
    this.lytView = lytView;
    this.mcvSeeMaps = mcvSeeMaps;
    this.mcvSubscribeRide = mcvSubscribeRide;
    this.mcvViaMaps = mcvViaMaps;
    this.pickMapsLandingRide = pickMapsLandingRide;
    this.rvRecommendedLastOrder = rvRecommendedLastOrder;
    this.tvSearchLocation = tvSearchLocation;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not resolved against
   * any container until it is added somewhere.
   */
  @NonNull
  public static FragmentRideLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so inflate returns the new root and the parent only supplies layout
   * parameters. The root is added by hand afterwards, which requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentRideLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ride_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideLandingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing view,
    // and the lookups after it are skipped. For example, if mcv_see_maps is missing, the twelve
    // lookups before it have passed and the six after it never run.
    missingId: {
      // The root is not cast here but only when the constructor is called, so a root that is not a
      // CoordinatorLayout is reported by a ClassCastException only after all nineteen lookups
      // succeed.
      id = R.ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.cl_list_search;
      ConstraintLayout clListSearch = ViewBindings.findChildViewById(rootView, id);
      if (clListSearch == null) {
        break missingId;
      }

      id = R.ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.ViewIds.fl_landing_ride;
      FrameLayout flLandingRide = ViewBindings.findChildViewById(rootView, id);
      if (flLandingRide == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search_location;
      LottieAnimationView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      id = R.ViewIds.layout_shimmer_resto;
      View layoutShimmerResto = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerResto == null) {
        break missingId;
      }
      // Only the placeholder's root is checked here; it is then handed to
      // ComponentShimmerSearchRideBinding.bind, and the resulting binding, not the raw view, is
      // kept.
      ComponentShimmerSearchRideBinding binding_layoutShimmerResto = ComponentShimmerSearchRideBinding.bind(layoutShimmerResto);

      id = R.ViewIds.lbl_destination;
      TextView lblDestination = ViewBindings.findChildViewById(rootView, id);
      if (lblDestination == null) {
        break missingId;
      }

      id = R.ViewIds.line_choose_location;
      ConstraintLayout lineChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineChooseLocation == null) {
        break missingId;
      }

      id = R.ViewIds.line_head_layout;
      LinearLayout lineHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineHeadLayout == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_last_order;
      ConstraintLayout lytLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (lytLastOrder == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_view;
      ConstraintLayout lytView = ViewBindings.findChildViewById(rootView, id);
      if (lytView == null) {
        break missingId;
      }

      id = R.ViewIds.mcv_see_maps;
      MaterialCardView mcvSeeMaps = ViewBindings.findChildViewById(rootView, id);
      if (mcvSeeMaps == null) {
        break missingId;
      }

      id = R.ViewIds.mcv_subscribe_ride;
      MaterialCardView mcvSubscribeRide = ViewBindings.findChildViewById(rootView, id);
      if (mcvSubscribeRide == null) {
        break missingId;
      }

      id = R.ViewIds.mcv_via_maps;
      MaterialCardView mcvViaMaps = ViewBindings.findChildViewById(rootView, id);
      if (mcvViaMaps == null) {
        break missingId;
      }

      id = R.ViewIds.pick_maps_landing_ride;
      FragmentContainerView pickMapsLandingRide = ViewBindings.findChildViewById(rootView, id);
      if (pickMapsLandingRide == null) {
        break missingId;
      }

      id = R.ViewIds.rv_recommended_last_order;
      RecyclerView rvRecommendedLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedLastOrder == null) {
        break missingId;
      }

      id = R.ViewIds.tv_search_location;
      TextView tvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      // Kept as a plain View, so the lookup accepts whatever view type the layout uses for this
      // id.
      id = R.ViewIds.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new FragmentRideLandingBinding((CoordinatorLayout) rootView, appBarLayout,
          clListSearch, collapsingToolbar, fabBack, flLandingRide, ivSearchLocation,
          binding_layoutShimmerResto, lblDestination, lineChooseLocation, lineHeadLayout,
          lytLastOrder, lytView, mcvSeeMaps, mcvSubscribeRide, mcvViaMaps, pickMapsLandingRide,
          rvRecommendedLastOrder, tvSearchLocation, viewBottom);
    }
    // Turns the id left by the failed step into its full resource name (package, type and entry)
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
