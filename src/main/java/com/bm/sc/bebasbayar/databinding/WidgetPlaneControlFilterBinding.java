/*
 * Binds the views of the plane filter layout to typed fields, so callers can reach them without
 * repeated lookups. Both inflate overloads read R.layout.widget_plane_control_filter and hand the
 * resulting root to bind. bind finds fourteen child views by id, in a fixed order, and passes them
 * with the root to the constructor. A binding is created only once every required child is found;
 * otherwise bind throws, naming the first id it could not find. getRoot returns the RelativeLayout
 * that callers place on screen.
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

/**
 * All fields are final, so a binding keeps pointing at the views it was built with and is never
 * re-pointed.
 */
public final class WidgetPlaneControlFilterBinding implements ViewBinding {
  /**
   * rootView is the top of the inflated layout and the view under which every child below was
   * searched.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeSchedule;

  @NonNull
  public final RippleView btnFilterContainer;

  @NonNull
  public final Button btnSearchFilter;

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

  /**
   * The four transit check boxes are found one by one, from fpsf_transite_0 through
   * fpsf_transite_3, and are kept as separate fields rather than as a collection.
   */
  @NonNull
  public final CheckBox fpsfTransite0;

  @NonNull
  public final CheckBox fpsfTransite1;

  @NonNull
  public final CheckBox fpsfTransite2;

  @NonNull
  public final CheckBox fpsfTransite3;

  /**
   * The constructor only stores references and checks nothing, so direct callers must supply
   * non-null views themselves; bind passes only views it has already found.
   */
  public WidgetPlaneControlFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeSchedule, @NonNull RippleView btnFilterContainer,
      @NonNull Button btnSearchFilter, @NonNull RecyclerView fpsfArrival,
      @NonNull RecyclerView fpsfDeparture, @NonNull RecyclerView fpsfPlane,
      @NonNull RangeBar fpsfPrice, @NonNull LinearLayout fpsfPriceFilterPanel,
      @NonNull TextView fpsfPriceMax, @NonNull TextView fpsfPriceMin,
      @NonNull CheckBox fpsfTransite0, @NonNull CheckBox fpsfTransite1,
      @NonNull CheckBox fpsfTransite2, @NonNull CheckBox fpsfTransite3) {
    this.rootView = rootView;
    this.btnChangeSchedule = btnChangeSchedule;
    this.btnFilterContainer = btnFilterContainer;
    this.btnSearchFilter = btnSearchFilter;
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
  public static WidgetPlaneControlFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the root without parent layout parameters and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPlaneControlFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand below. This way parent can
    // still supply layout parameters, while bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.widget_plane_control_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPlaneControlFilterBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails and the block is left, id still holds
    // the id that was not found.
    int id;
    // A break skips the constructor call and falls through to the exception after the block;
    // reaching the return inside the block means every view was found.
    missingId: {
      id = R.ViewIds.btn_change_schedule;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when the id is absent.
      Button btnChangeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSchedule == null) {
        break missingId;
      }

      id = R.ViewIds.btn_filter_container;
      RippleView btnFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search_filter;
      Button btnSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFilter == null) {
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

      // For example, if the layout lacks fpsf_price, the six lookups before it succeed, this one
      // returns null, id keeps the fpsf_price id, and the exception names that resource.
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new WidgetPlaneControlFilterBinding((RelativeLayout) rootView, btnChangeSchedule,
          btnFilterContainer, btnSearchFilter, fpsfArrival, fpsfDeparture, fpsfPlane, fpsfPrice,
          fpsfPriceFilterPanel, fpsfPriceMax, fpsfPriceMin, fpsfTransite0, fpsfTransite1,
          fpsfTransite2, fpsfTransite3);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
