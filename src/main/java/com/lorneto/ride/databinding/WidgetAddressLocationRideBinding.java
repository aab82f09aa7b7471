/*
 * Wraps the widget_address_location_ride layout in an object that holds a typed reference to each
 * of its required views and to the bindings of its included sub-layouts. The inflate methods
 * create the view tree and pass its root to bind, which is also the entry point for a view tree
 * that already exists. bind looks up every view by id in a fixed order and stops at the first one
 * it cannot find, naming that id in a NullPointerException. Once an instance exists, every field
 * is non-null and refers to a view inside the tree returned by getRoot.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.databinding.ComponentEmptyStateLocationSavedBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.ride.R;

public final class WidgetAddressLocationRideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clListSearch;

  @NonNull
  public final TextView info1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivSearchLocation;

  /**
   * Shares its binding type with layoutShimmerResto, so the two included blocks expose the same
   * child fields. Each one is bound separately from its own container view.
   */
  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmerLocation;

  @NonNull
  public final ComponentShimmerSearchRideBinding layoutShimmerResto;

  @NonNull
  public final TextView lblDestination;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root for both fields.
   * Changing one through either reference changes the other.
   */
  @NonNull
  public final LinearLayout lineRide;

  @NonNull
  public final ComponentChooseMapBottomBinding lytBottom;

  /**
   * Binding type from the core module's databinding package; its child fields come from that
   * module's layout, not this one.
   */
  @NonNull
  public final ComponentEmptyStateLocationSavedBinding lytEmptyLocationSaved;

  @NonNull
  public final ConstraintLayout lytLastOrder;

  @NonNull
  public final ConstraintLayout lytLocation;

  @NonNull
  public final ConstraintLayout lytView;

  @NonNull
  public final RecyclerView rvRecommendedLastOrder;

  @NonNull
  public final RecyclerView rvRecommendedLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAlamatTersimpan;

  @NonNull
  public final TextView tvSearchLocation;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLytLocation;

  /**
   * Only stores the references it is given and does no lookups or checks. bind is the path that
   * guarantees every argument was actually found in the tree.
   */
  public WidgetAddressLocationRideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clListSearch, @NonNull TextView info1, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView ivSearchLocation,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmerLocation,
      @NonNull ComponentShimmerSearchRideBinding layoutShimmerResto,
      @NonNull TextView lblDestination, @NonNull LinearLayout lineRide,
      @NonNull ComponentChooseMapBottomBinding lytBottom,
      @NonNull ComponentEmptyStateLocationSavedBinding lytEmptyLocationSaved,
      @NonNull ConstraintLayout lytLastOrder, @NonNull ConstraintLayout lytLocation,
      @NonNull ConstraintLayout lytView, @NonNull RecyclerView rvRecommendedLastOrder,
      @NonNull RecyclerView rvRecommendedLocation, @NonNull TextView title,
      @NonNull TextView tvAlamatTersimpan, @NonNull TextView tvSearchLocation,
      @NonNull View viewBottom, @NonNull View viewLytLocation) {
    this.rootView = rootView;
    this.clListSearch = clListSearch;
    this.info1 = info1;
    this.ivBack = ivBack;
    this.ivSearchLocation = ivSearchLocation;
    this.layoutShimmerLocation = layoutShimmerLocation;
    this.layoutShimmerResto = layoutShimmerResto;
    this.lblDestination = lblDestination;
    this.lineRide = lineRide;
    this.lytBottom = lytBottom;
    this.lytEmptyLocationSaved = lytEmptyLocationSaved;
    this.lytLastOrder = lytLastOrder;
    this.lytLocation = lytLocation;
    this.lytView = lytView;
    this.rvRecommendedLastOrder = rvRecommendedLastOrder;
    this.rvRecommendedLocation = rvRecommendedLocation;
    this.title = title;
    this.tvAlamatTersimpan = tvAlamatTersimpan;
    this.tvSearchLocation = tvSearchLocation;
    this.viewBottom = viewBottom;
    this.viewLytLocation = viewLytLocation;
  }

  /**
   * Returns the LinearLayout at the top of the inflated layout, which is the object passed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root view therefore gets no layout params
   * from a container until the caller adds it to one.
   */
  @NonNull
  public static WidgetAddressLocationRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddressLocationRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout's own root. bind needs that own root so it can cast it to
    // LinearLayout. Attaching is done by hand just below instead.
    View root = inflater.inflate(R.layout.widget_address_location_ride, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddressLocationRideBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. The first missing view in the order below therefore decides the error,
    // and later views are never checked.
    missingId: {
      id = R.id.cl_list_search;
      // ViewBindings.findChildViewById searches the views below rootView. That is why the root
      // itself is cast further down rather than looked up here.
      ConstraintLayout clListSearch = ViewBindings.findChildViewById(rootView, id);
      if (clListSearch == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_location;
      LottieAnimationView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      id = R.id.layout_shimmer_location;
      View layoutShimmerLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerLocation == null) {
        break missingId;
      }
      // The nested bind performs its own required-view checks on this included view. A missing
      // child inside it throws from there, before the lookups below run.
      ComponentShimmerSearchRideBinding binding_layoutShimmerLocation = ComponentShimmerSearchRideBinding.bind(layoutShimmerLocation);

      id = R.id.layout_shimmer_resto;
      View layoutShimmerResto = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerResto == null) {
        break missingId;
      }
      ComponentShimmerSearchRideBinding binding_layoutShimmerResto = ComponentShimmerSearchRideBinding.bind(layoutShimmerResto);

      id = R.id.lbl_destination;
      TextView lblDestination = ViewBindings.findChildViewById(rootView, id);
      if (lblDestination == null) {
        break missingId;
      }

      // The root is taken as is rather than found by id. A root that is not a LinearLayout fails
      // with ClassCastException here, not with the missing-id exception.
      LinearLayout lineRide = (LinearLayout) rootView;

      id = R.id.lyt_bottom;
      View lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }
      // The bottom sheet component is bound only after lineRide is set. Its missing children
      // surface as that binding's own exception.
      ComponentChooseMapBottomBinding binding_lytBottom = ComponentChooseMapBottomBinding.bind(lytBottom);

      id = R.id.lyt_empty_location_saved;
      View lytEmptyLocationSaved = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptyLocationSaved == null) {
        break missingId;
      }
      // Binds the included empty-state view so its inner views are reachable through
      // lytEmptyLocationSaved.
      ComponentEmptyStateLocationSavedBinding binding_lytEmptyLocationSaved = ComponentEmptyStateLocationSavedBinding.bind(lytEmptyLocationSaved);

      id = R.id.lyt_last_order;
      ConstraintLayout lytLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (lytLastOrder == null) {
        break missingId;
      }

      id = R.id.lyt_location;
      ConstraintLayout lytLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytLocation == null) {
        break missingId;
      }

      id = R.id.lyt_view;
      ConstraintLayout lytView = ViewBindings.findChildViewById(rootView, id);
      if (lytView == null) {
        break missingId;
      }

      // Both RecyclerViews are only located here. Adapters and layout managers are not set by this
      // class.
      id = R.id.rv_recommended_last_order;
      RecyclerView rvRecommendedLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedLastOrder == null) {
        break missingId;
      }

      id = R.id.rv_recommended_location;
      RecyclerView rvRecommendedLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedLocation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_alamat_tersimpan;
      TextView tvAlamatTersimpan = ViewBindings.findChildViewById(rootView, id);
      if (tvAlamatTersimpan == null) {
        break missingId;
      }

      id = R.id.tv_search_location;
      TextView tvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      // viewBottom and viewLytLocation are typed as plain View, so callers get no widget-specific
      // API from them without a cast.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_lyt_location;
      View viewLytLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLytLocation == null) {
        break missingId;
      }

      // Runs only when every lookup above succeeded. The root is cast again for rootView, so
      // rootView and lineRide end up as one object.
      return new WidgetAddressLocationRideBinding((LinearLayout) rootView, clListSearch, info1,
          ivBack, ivSearchLocation, binding_layoutShimmerLocation, binding_layoutShimmerResto,
          lblDestination, lineRide, binding_lytBottom, binding_lytEmptyLocationSaved, lytLastOrder,
          lytLocation, lytView, rvRecommendedLastOrder, rvRecommendedLocation, title,
          tvAlamatTersimpan, tvSearchLocation, viewBottom, viewLytLocation);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name. For example,
    // a missing title view gives the message Missing required view with ID: followed by that
    // package and id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
