/*
 * Gives typed access to the views of the fragment_location_list layout, including a search field,
 * two lists, live and recent location rows, an empty state and shimmer placeholders. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves fourteen required
 * children by id in a fixed order, wraps the included shimmer layout in a nested binding and then
 * calls the constructor. If any lookup fails, the whole bind fails: no partial binding is ever
 * returned.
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
import com.selrizo.lorneto.core.databinding.ComponentShimmerSearchBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLocationListBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type is enforced by the cast at the end of bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etSearchLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMaps;

  @NonNull
  public final ImageView ivSearchAddLocation;

  /**
   * A nested binding for the included layout, not a view; the views inside that include are
   * reached through its own fields.
   */
  @NonNull
  public final ComponentShimmerSearchBinding layoutShimmer;

  @NonNull
  public final ConstraintLayout lineEmptyState;

  @NonNull
  public final LinearLayout lineLiveLocation;

  @NonNull
  public final LinearLayout lineRecentLocation;

  @NonNull
  public final RecyclerView rvRecentLocation;

  @NonNull
  public final RecyclerView rvSearchLocation;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library, held separately from the nested
   * shimmer binding above.
   */
  @NonNull
  public final ShimmerFrameLayout sflListLocation;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvNowAddressLocation;

  @NonNull
  public final TextView tvNowLocalityLocation;

  public FragmentLocationListBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etSearchLocation, @NonNull ImageView ivBack,
      @NonNull ImageView ivMaps, @NonNull ImageView ivSearchAddLocation,
      @NonNull ComponentShimmerSearchBinding layoutShimmer,
      @NonNull ConstraintLayout lineEmptyState, @NonNull LinearLayout lineLiveLocation,
      @NonNull LinearLayout lineRecentLocation, @NonNull RecyclerView rvRecentLocation,
      @NonNull RecyclerView rvSearchLocation, @NonNull ShimmerFrameLayout sflListLocation,
      @NonNull TextInputLayout tilSearch, @NonNull TextView tvNowAddressLocation,
      @NonNull TextView tvNowLocalityLocation) {
    this.rootView = rootView;
    this.etSearchLocation = etSearchLocation;
    this.ivBack = ivBack;
    this.ivMaps = ivMaps;
    this.ivSearchAddLocation = ivSearchAddLocation;
    this.layoutShimmer = layoutShimmer;
    this.lineEmptyState = lineEmptyState;
    this.lineLiveLocation = lineLiveLocation;
    this.lineRecentLocation = lineRecentLocation;
    this.rvRecentLocation = rvRecentLocation;
    this.rvSearchLocation = rvSearchLocation;
    this.sflListLocation = sflListLocation;
    this.tilSearch = tilSearch;
    this.tvNowAddressLocation = tvNowAddressLocation;
    this.tvNowLocalityLocation = tvNowLocalityLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only as a source of layout params; attachment is done by
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.et_search_location;
      TextInputEditText etSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocation == null) {
        // The lookups run in this order, so only the first missing id is reported, even when
        // several are absent.
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_maps;
      ImageView ivMaps = ViewBindings.findChildViewById(rootView, id);
      if (ivMaps == null) {
        break missingId;
      }

      id = R.id.iv_search_add_location;
      ImageView ivSearchAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAddLocation == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The include must resolve by its id before the nested binding's bind is called on it.
      ComponentShimmerSearchBinding binding_layoutShimmer = ComponentShimmerSearchBinding.bind(layoutShimmer);

      id = R.id.line_empty_state;
      ConstraintLayout lineEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (lineEmptyState == null) {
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

      id = R.id.rv_recent_location;
      RecyclerView rvRecentLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentLocation == null) {
        break missingId;
      }

      id = R.id.rv_search_location;
      RecyclerView rvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchLocation == null) {
        break missingId;
      }

      id = R.id.sfl_list_location;
      ShimmerFrameLayout sflListLocation = ViewBindings.findChildViewById(rootView, id);
      if (sflListLocation == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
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
        // For example, if only tv_now_locality_location is missing, the thirteen earlier lookups
        // succeed, their results are dropped at this break, and the exception names that last id.
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null; the cast throws ClassCastException
      // unless the layout's root is a LinearLayout.
      return new FragmentLocationListBinding((LinearLayout) rootView, etSearchLocation, ivBack,
          ivMaps, ivSearchAddLocation, binding_layoutShimmer, lineEmptyState, lineLiveLocation,
          lineRecentLocation, rvRecentLocation, rvSearchLocation, sflListLocation, tilSearch,
          tvNowAddressLocation, tvNowLocalityLocation);
    }
    // Only a break reaches this line, and each lookup sets id before it runs, so id names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
