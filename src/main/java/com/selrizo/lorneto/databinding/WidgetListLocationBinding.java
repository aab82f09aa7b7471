/*
 * Holds typed references to the LinearLayout root of the widget_list_location layout and its many
 * children: text views, image views, linear layouts, two RecyclerViews, a ShimmerFrameLayout, a
 * MaterialButton, a ConstraintLayout and a nested binding for an included empty-state layout.
 * inflate creates the tree and delegates to bind, which resolves every child in a fixed sequence
 * and either constructs the holder or throws for the first absent ID. The nested binding is built
 * inside bind from the included layout's root, so this holder owns a second holder rather than a
 * raw view. All fields are final and assigned once.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.databinding.ComponentEmptyStateLocationSavedBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class WidgetListLocationBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns and that bind casts from the View it receives.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clListSearch;

  @NonNull
  public final ImageView ivSearchAddLocation;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final LinearLayout lineEditMapsLocation;

  @NonNull
  public final LinearLayout lineLiveLocation;

  @NonNull
  public final LinearLayout lineRecentLocation;

  @NonNull
  public final LinearLayout lineSendLocation;

  /**
   * This field stores the included layout's binding object rather than its root view; reach that
   * root through the nested binding's own getRoot.
   */
  @NonNull
  public final ComponentEmptyStateLocationSavedBinding lytEmptyLocationSaved;

  @NonNull
  public final MaterialButton mbLocActivation;

  @NonNull
  public final RecyclerView rvRecentLocation;

  @NonNull
  public final RecyclerView rvSavedLocation;

  @NonNull
  public final ShimmerFrameLayout sflListLocation;

  @NonNull
  public final TextView tvNowAddressLocation;

  @NonNull
  public final TextView tvNowLocalityLocation;

  @NonNull
  public final TextView tvSearchLocation;

  @NonNull
  public final TextView tvSendAddressLocation;

  @NonNull
  public final TextView tvSendLocalityLocation;

  @NonNull
  public final TextView tvShowAllLoc;

  public WidgetListLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clListSearch, @NonNull ImageView ivSearchAddLocation,
      @NonNull ImageView ivSearchLocation, @NonNull LinearLayout lineEditMapsLocation,
      @NonNull LinearLayout lineLiveLocation, @NonNull LinearLayout lineRecentLocation,
      @NonNull LinearLayout lineSendLocation,
      @NonNull ComponentEmptyStateLocationSavedBinding lytEmptyLocationSaved,
      @NonNull MaterialButton mbLocActivation, @NonNull RecyclerView rvRecentLocation,
      @NonNull RecyclerView rvSavedLocation, @NonNull ShimmerFrameLayout sflListLocation,
      @NonNull TextView tvNowAddressLocation, @NonNull TextView tvNowLocalityLocation,
      @NonNull TextView tvSearchLocation, @NonNull TextView tvSendAddressLocation,
      @NonNull TextView tvSendLocalityLocation, @NonNull TextView tvShowAllLoc) {
    // The constructor only stores its arguments and performs no lookup or check. Callers that
    // bypass bind must supply the views themselves.
    this.rootView = rootView;
    this.clListSearch = clListSearch;
    this.ivSearchAddLocation = ivSearchAddLocation;
    this.ivSearchLocation = ivSearchLocation;
    this.lineEditMapsLocation = lineEditMapsLocation;
    this.lineLiveLocation = lineLiveLocation;
    this.lineRecentLocation = lineRecentLocation;
    this.lineSendLocation = lineSendLocation;
    this.lytEmptyLocationSaved = lytEmptyLocationSaved;
    this.mbLocActivation = mbLocActivation;
    this.rvRecentLocation = rvRecentLocation;
    this.rvSavedLocation = rvSavedLocation;
    this.sflListLocation = sflListLocation;
    this.tvNowAddressLocation = tvNowAddressLocation;
    this.tvNowLocalityLocation = tvNowLocalityLocation;
    this.tvSearchLocation = tvSearchLocation;
    this.tvSendAddressLocation = tvSendAddressLocation;
    this.tvSendLocalityLocation = tvSendLocalityLocation;
    this.tvShowAllLoc = tvShowAllLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent. The
    // caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachToRoot is false. Whether
    // the view is added depends solely on attachToParent below.
    View root = inflater.inflate(R.layout.widget_list_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListLocationBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one labeled block and one id variable. Each step sets id, searches the
    // root's descendants and breaks out if nothing is found. Control reaches the throw with id
    // naming the first missing view. For example, if every view through line_send_location exists
    // but lyt_empty_location_saved does not, id holds R.id.lyt_empty_location_saved and no later
    // lookup runs.
    missingId: {
      id = R.id.cl_list_search;
      ConstraintLayout clListSearch = ViewBindings.findChildViewById(rootView, id);
      if (clListSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_add_location;
      ImageView ivSearchAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAddLocation == null) {
        break missingId;
      }

      id = R.id.iv_search_location;
      ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      id = R.id.line_edit_maps_location;
      LinearLayout lineEditMapsLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineEditMapsLocation == null) {
        break missingId;
      }

      id = R.id.line_live_location;
      LinearLayout lineLiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineLiveLocation == null) {
        break missingId;
      }

      id = R.id.line_recent_location;
      LinearLayout lineRecentLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineRecentLocation == null) {
        break missingId;
      }

      id = R.id.line_send_location;
      LinearLayout lineSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineSendLocation == null) {
        break missingId;
      }

      id = R.id.lyt_empty_location_saved;
      // The included layout is looked up as a plain View because its concrete class is not needed
      // here. Only its presence is checked before it is passed on.
      View lytEmptyLocationSaved = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptyLocationSaved == null) {
        break missingId;
      }
      // The nested bind runs its own child lookups on the included root before the remaining
      // lookups in this method. Any failure it reports comes from that binding, not from the
      // missingId block here.
      ComponentEmptyStateLocationSavedBinding binding_lytEmptyLocationSaved = ComponentEmptyStateLocationSavedBinding.bind(lytEmptyLocationSaved);

      id = R.id.mb_loc_activation;
      MaterialButton mbLocActivation = ViewBindings.findChildViewById(rootView, id);
      if (mbLocActivation == null) {
        break missingId;
      }

      id = R.id.rv_recent_location;
      RecyclerView rvRecentLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentLocation == null) {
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

      id = R.id.tv_search_location;
      TextView tvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      id = R.id.tv_send_address_location;
      TextView tvSendAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddressLocation == null) {
        break missingId;
      }

      id = R.id.tv_send_locality_location;
      TextView tvSendLocalityLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLocalityLocation == null) {
        break missingId;
      }

      id = R.id.tv_show_all_loc;
      TextView tvShowAllLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllLoc == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast requires the layout's top
      // element to be a LinearLayout, or a ClassCastException is thrown.
      return new WidgetListLocationBinding((LinearLayout) rootView, clListSearch,
          ivSearchAddLocation, ivSearchLocation, lineEditMapsLocation, lineLiveLocation,
          lineRecentLocation, lineSendLocation, binding_lytEmptyLocationSaved, mbLocActivation,
          rvRecentLocation, rvSavedLocation, sflListLocation, tvNowAddressLocation,
          tvNowLocalityLocation, tvSearchLocation, tvSendAddressLocation, tvSendLocalityLocation,
          tvShowAllLoc);
    }
    // The resource name has the form "package:type/entry", for example
    // "com.selrizo.lorneto:id/rv_saved_location". This gives the message a readable view name rather
    // than a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled as NullPointerException carrying the readable resource
    // name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
