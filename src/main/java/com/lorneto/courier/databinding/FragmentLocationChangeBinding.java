/*
 * Binds the fragment_location_change layout to typed fields. It holds plain widgets and three
 * child bindings for included sub-layouts. inflate builds the view tree and passes its root to
 * bind, which resolves each required id in a fixed order and throws on the first missing one. For
 * the three included roots, bind finds the view by id as a plain View, then wraps it by calling
 * the matching binding type's bind. Two of these use the same shimmer binding type on two
 * different roots; the third uses an empty-state binding from another module's package. All fields
 * are set once in the constructor and never looked up again.
 */
package com.lorneto.courier.databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.lorneto.courier.R;

public final class FragmentLocationChangeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar ablCourier;

  @NonNull
  public final EditText etLocationView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseView;

  @NonNull
  public final ImageView ivIconLocation;

  /**
   * Holds a child binding rather than a view; its root is the view with id layout_shimmer, and
   * that sub-layout's widgets are reached through it.
   */
  @NonNull
  public final ComponentShimmerSearchCourierBinding layoutShimmer;

  /**
   * Same binding type as layoutShimmer but a separate instance, built by its own bind call on the
   * view with id layout_shimmer_location.
   */
  @NonNull
  public final ComponentShimmerSearchCourierBinding layoutShimmerLocation;

  @NonNull
  public final LinearLayout lineLiveLocation;

  @NonNull
  public final LinearLayout lineSavedLocation;

  /**
   * Binding type from the core module's databinding package, built over the view with id
   * lyt_empty_location_saved.
   */
  @NonNull
  public final ComponentEmptyStateLocationSavedBinding lytEmptyLocationSaved;

  @NonNull
  public final MaterialButton mbPickMapsLocation;

  @NonNull
  public final NestedScrollView nsCourier;

  @NonNull
  public final RecyclerView rvCourierSearchLocation;

  @NonNull
  public final RecyclerView rvSavedLocation;

  @NonNull
  public final ShimmerFrameLayout sflListLocation;

  @NonNull
  public final TextView tvNowAddressLocation;

  @NonNull
  public final TextView tvNowLocalityLocation;

  @NonNull
  public final TextView tvShowAllLoc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHead;

  /**
   * Checks nothing itself. bind supplies every view and child binding only after all lookups
   * succeed, so code calling this directly must provide all twenty non-null values.
   */
  public FragmentLocationChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar ablCourier, @NonNull EditText etLocationView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseView, @NonNull ImageView ivIconLocation,
      @NonNull ComponentShimmerSearchCourierBinding layoutShimmer,
      @NonNull ComponentShimmerSearchCourierBinding layoutShimmerLocation,
      @NonNull LinearLayout lineLiveLocation, @NonNull LinearLayout lineSavedLocation,
      @NonNull ComponentEmptyStateLocationSavedBinding lytEmptyLocationSaved,
      @NonNull MaterialButton mbPickMapsLocation, @NonNull NestedScrollView nsCourier,
      @NonNull RecyclerView rvCourierSearchLocation, @NonNull RecyclerView rvSavedLocation,
      @NonNull ShimmerFrameLayout sflListLocation, @NonNull TextView tvNowAddressLocation,
      @NonNull TextView tvNowLocalityLocation, @NonNull TextView tvShowAllLoc,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleHead) {
    this.rootView = rootView;
    this.ablCourier = ablCourier;
    this.etLocationView = etLocationView;
    this.ivBack = ivBack;
    this.ivCloseView = ivCloseView;
    this.ivIconLocation = ivIconLocation;
    this.layoutShimmer = layoutShimmer;
    this.layoutShimmerLocation = layoutShimmerLocation;
    this.lineLiveLocation = lineLiveLocation;
    this.lineSavedLocation = lineSavedLocation;
    this.lytEmptyLocationSaved = lytEmptyLocationSaved;
    this.mbPickMapsLocation = mbPickMapsLocation;
    this.nsCourier = nsCourier;
    this.rvCourierSearchLocation = rvCourierSearchLocation;
    this.rvSavedLocation = rvSavedLocation;
    this.sflListLocation = sflListLocation;
    this.tvNowAddressLocation = tvNowAddressLocation;
    this.tvNowLocalityLocation = tvNowLocalityLocation;
    this.tvShowAllLoc = tvShowAllLoc;
    this.tvTitle = tvTitle;
    this.tvTitleHead = tvTitleHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller places getRoot() in a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root rather than parent; parent,
    // when given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_location_change, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.abl_courier;
      // findChildViewById infers its return type from this local, so a view with id abl_courier
      // that is not a Toolbar throws ClassCastException here rather than reaching the missing-id
      // path.
      Toolbar ablCourier = ViewBindings.findChildViewById(rootView, id);
      if (ablCourier == null) {
        break missingId;
      }

      id = R.id.et_location_view;
      EditText etLocationView = ViewBindings.findChildViewById(rootView, id);
      if (etLocationView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_view;
      ImageView ivCloseView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseView == null) {
        break missingId;
      }

      id = R.id.iv_icon_location;
      ImageView ivIconLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLocation == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // Looked up as a plain View because the field stores a binding, not the view; only after the
      // null check is it wrapped.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // If this nested bind throws, its exception leaves this method directly, before
      // line_live_location and later ids are looked up, and is not reported through the missing-id
      // message below.
      ComponentShimmerSearchCourierBinding binding_layoutShimmer = ComponentShimmerSearchCourierBinding.bind(layoutShimmer);

      id = R.id.layout_shimmer_location;
      View layoutShimmerLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerLocation == null) {
        break missingId;
      }
      // A second, independent bind call on a different root, so each shimmer field wraps its own
      // view rather than sharing one instance.
      ComponentShimmerSearchCourierBinding binding_layoutShimmerLocation = ComponentShimmerSearchCourierBinding.bind(layoutShimmerLocation);

      id = R.id.line_live_location;
      LinearLayout lineLiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveLocation == null) {
        break missingId;
      }

      id = R.id.line_saved_location;
      LinearLayout lineSavedLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineSavedLocation == null) {
        break missingId;
      }

      id = R.id.lyt_empty_location_saved;
      View lytEmptyLocationSaved = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptyLocationSaved == null) {
        break missingId;
      }
      // Same two-step pattern as the shimmer views: null check first, then the included root is
      // handed to the core module's binding type.
      ComponentEmptyStateLocationSavedBinding binding_lytEmptyLocationSaved = ComponentEmptyStateLocationSavedBinding.bind(lytEmptyLocationSaved);

      id = R.id.mb_pick_maps_location;
      MaterialButton mbPickMapsLocation = ViewBindings.findChildViewById(rootView, id);
      if (mbPickMapsLocation == null) {
        break missingId;
      }

      id = R.id.ns_courier;
      NestedScrollView nsCourier = ViewBindings.findChildViewById(rootView, id);
      if (nsCourier == null) {
        break missingId;
      }

      id = R.id.rv_courier_search_location;
      RecyclerView rvCourierSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvCourierSearchLocation == null) {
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

      id = R.id.tv_show_all_loc;
      TextView tvShowAllLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllLoc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_head;
      TextView tvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHead == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Arguments must follow
      // the constructor's order: both shimmer bindings share one type and many arguments are
      // TextViews, so a swap would compile but mix up fields.
      return new FragmentLocationChangeBinding((RelativeLayout) rootView, ablCourier, etLocationView,
          ivBack, ivCloseView, ivIconLocation, binding_layoutShimmer,
          binding_layoutShimmerLocation, lineLiveLocation, lineSavedLocation,
          binding_lytEmptyLocationSaved, mbPickMapsLocation, nsCourier, rvCourierSearchLocation,
          rvSavedLocation, sflListLocation, tvNowAddressLocation, tvNowLocalityLocation,
          tvShowAllLoc, tvTitle, tvTitleHead);
    }
    // Example: if layout_shimmer is present but layout_shimmer_location is missing,
    // binding_layoutShimmer has already been built and is discarded. id is
    // R.id.layout_shimmer_location, so the message names that entry, and none of the later views
    // are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
