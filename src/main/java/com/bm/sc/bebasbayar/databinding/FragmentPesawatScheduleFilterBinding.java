/*
 * Binds the filter layout's views to typed fields so callers use them without repeated lookups. A
 * caller gets an instance either from one of the two inflate methods, which both end in bind, or
 * by passing an already inflated root straight to bind. bind finds thirteen child views by id, in
 * field order, and builds the binding only when every one is present. The first missing view stops
 * the search and is reported by its resource name in a NullPointerException. The root must be a
 * RelativeLayout, because bind casts it to that type.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appyvet.materialrangebar.RangeBar;
import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class FragmentPesawatScheduleFilterBinding implements ViewBinding {
  /**
   * Top of the inflated tree and what getRoot returns; it is the same object bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RippleView btnFilterContainer;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RecyclerView fpsfArrival;

  @NonNull
  public final RecyclerView fpsfDeparture;

  @NonNull
  public final RecyclerView fpsfPlane;

  @NonNull
  public final RangeBar fpsfPrice;

  @NonNull
  public final LinearLayout fpsfPriceFilterPanel;

  @NonNull
  public final TextView fpsfPriceMax;

  @NonNull
  public final TextView fpsfPriceMin;

  @NonNull
  public final CheckBox fpsfTransite0;

  @NonNull
  public final CheckBox fpsfTransite1;

  @NonNull
  public final CheckBox fpsfTransite2;

  @NonNull
  public final CheckBox fpsfTransite3;

  /**
   * Stores the views exactly as given, without checks; only bind makes sure each one was found
   * under its id, so a direct caller must do that itself.
   */
  public FragmentPesawatScheduleFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView btnFilterContainer, @NonNull Button btnSearch,
      @NonNull RecyclerView fpsfArrival, @NonNull RecyclerView fpsfDeparture,
      @NonNull RecyclerView fpsfPlane, @NonNull RangeBar fpsfPrice,
      @NonNull LinearLayout fpsfPriceFilterPanel, @NonNull TextView fpsfPriceMax,
      @NonNull TextView fpsfPriceMin, @NonNull CheckBox fpsfTransite0, @NonNull CheckBox fpsfTransite1,
      @NonNull CheckBox fpsfTransite2, @NonNull CheckBox fpsfTransite3) {
    this.rootView = rootView;
    this.btnFilterContainer = btnFilterContainer;
    this.btnSearch = btnSearch;
    this.fpsfArrival = fpsfArrival;
    this.fpsfDeparture = fpsfDeparture;
    this.fpsfPlane = fpsfPlane;
    this.fpsfPrice = fpsfPrice;
    this.fpsfPriceFilterPanel = fpsfPriceFilterPanel;
    this.fpsfPriceMax = fpsfPriceMax;
    this.fpsfPriceMin = fpsfPriceMin;
    this.fpsfTransite0 = fpsfTransite0;
    this.fpsfTransite1 = fpsfTransite1;
    this.fpsfTransite2 = fpsfTransite2;
    this.fpsfTransite3 = fpsfTransite3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPesawatScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPesawatScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // is what bind needs; parent only shapes the root's layout parameters. Attachment happens
    // through addView below, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_pesawat_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPesawatScheduleFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each null lookup breaks out with id still holding that view's id, skipping
    // the constructor and falling through to the error path; reaching the return means all
    // thirteen views were found.
    missingId: {
      id = R.ViewIds.btn_filter_container;
      // findChildViewById searches beneath rootView and returns null when the id is absent; the
      // result is cast to the variable's type, so a view with this id but another class fails with
      // ClassCastException.
      RippleView btnFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_arrival;
      RecyclerView fpsfArrival = ViewBindings.findChildViewById(rootView, id);
      if (fpsfArrival == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_departure;
      RecyclerView fpsfDeparture = ViewBindings.findChildViewById(rootView, id);
      if (fpsfDeparture == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_plane;
      RecyclerView fpsfPlane = ViewBindings.findChildViewById(rootView, id);
      if (fpsfPlane == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_price;
      RangeBar fpsfPrice = ViewBindings.findChildViewById(rootView, id);
      if (fpsfPrice == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_price_filter_panel;
      LinearLayout fpsfPriceFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (fpsfPriceFilterPanel == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_price_max;
      TextView fpsfPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (fpsfPriceMax == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_price_min;
      TextView fpsfPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (fpsfPriceMin == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_transite_0;
      CheckBox fpsfTransite0 = ViewBindings.findChildViewById(rootView, id);
      if (fpsfTransite0 == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_transite_1;
      CheckBox fpsfTransite1 = ViewBindings.findChildViewById(rootView, id);
      if (fpsfTransite1 == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_transite_2;
      CheckBox fpsfTransite2 = ViewBindings.findChildViewById(rootView, id);
      if (fpsfTransite2 == null) {
        break missingId;
      }

      id = R.ViewIds.fpsf_transite_3;
      CheckBox fpsfTransite3 = ViewBindings.findChildViewById(rootView, id);
      if (fpsfTransite3 == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, even after
      // every child was found.
      return new FragmentPesawatScheduleFilterBinding((RelativeLayout) rootView, btnFilterContainer,
          btnSearch, fpsfArrival, fpsfDeparture, fpsfPlane, fpsfPrice, fpsfPriceFilterPanel,
          fpsfPriceMax, fpsfPriceMin, fpsfTransite0, fpsfTransite1, fpsfTransite2, fpsfTransite3);
    }
    // Reached only after a break, with id set to the first missing view. For example, if
    // btn_search is absent, btnFilterContainer was already found, the message names btn_search's
    // resource, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
