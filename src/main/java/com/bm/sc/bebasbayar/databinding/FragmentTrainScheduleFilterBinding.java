/*
 * Binds the train schedule filter layout: inflate builds the fragment_train_schedule_filter views
 * and bind finds eight child views under the RelativeLayout root, among them a RippleView and a
 * RangeBar from the imported com.library and com.appyvet packages. A binding is returned only when
 * every id is found; the first missing one ends the search with a NullPointerException naming it.
 * The fields are final, so the views stay fixed once bound.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentTrainScheduleFilterBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind gets it by casting its argument, so the layout's
   * top view must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RippleView btnFilterContainer;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RecyclerView ftsfArrival;

  @NonNull
  public final RecyclerView ftsfDeparture;

  /**
   * Typed as the imported RangeBar class; bind's assignment fails with ClassCastException if the
   * view with this id is of another class.
   */
  @NonNull
  public final RangeBar ftsfPrice;

  @NonNull
  public final LinearLayout ftsfPriceFilterPanel;

  @NonNull
  public final TextView ftsfPriceMax;

  @NonNull
  public final TextView ftsfPriceMin;

  /**
   * Takes the nine views as given; only bind checks that each was found.
   */
  public FragmentTrainScheduleFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView btnFilterContainer, @NonNull Button btnSearch,
      @NonNull RecyclerView ftsfArrival, @NonNull RecyclerView ftsfDeparture,
      @NonNull RangeBar ftsfPrice, @NonNull LinearLayout ftsfPriceFilterPanel,
      @NonNull TextView ftsfPriceMax, @NonNull TextView ftsfPriceMin) {
    this.rootView = rootView;
    this.btnFilterContainer = btnFilterContainer;
    this.btnSearch = btnSearch;
    this.ftsfArrival = ftsfArrival;
    this.ftsfDeparture = ftsfDeparture;
    this.ftsfPrice = ftsfPrice;
    this.ftsfPriceFilterPanel = ftsfPriceFilterPanel;
    this.ftsfPriceMax = ftsfPriceMax;
    this.ftsfPriceMin = ftsfPriceMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but with attach false, so root is the inflated
    // layout; adding it is left to the step below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_train_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainScheduleFilterBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in field order and each break leaves id on the failed lookup, so if both
    // btn_search and ftsf_price are absent the message names btn_search.
    missingId: {
      id = R.id.btn_filter_container;
      RippleView btnFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterContainer == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ftsf_arrival;
      RecyclerView ftsfArrival = ViewBindings.findChildViewById(rootView, id);
      if (ftsfArrival == null) {
        break missingId;
      }

      id = R.id.ftsf_departure;
      RecyclerView ftsfDeparture = ViewBindings.findChildViewById(rootView, id);
      if (ftsfDeparture == null) {
        break missingId;
      }

      id = R.id.ftsf_price;
      RangeBar ftsfPrice = ViewBindings.findChildViewById(rootView, id);
      if (ftsfPrice == null) {
        break missingId;
      }

      id = R.id.ftsf_price_filter_panel;
      LinearLayout ftsfPriceFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (ftsfPriceFilterPanel == null) {
        break missingId;
      }

      id = R.id.ftsf_price_max;
      TextView ftsfPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (ftsfPriceMax == null) {
        break missingId;
      }

      id = R.id.ftsf_price_min;
      TextView ftsfPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (ftsfPriceMin == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the root cast assumes the view came
      // from this layout.
      return new FragmentTrainScheduleFilterBinding((RelativeLayout) rootView, btnFilterContainer,
          btnSearch, ftsfArrival, ftsfDeparture, ftsfPrice, ftsfPriceFilterPanel, ftsfPriceMax,
          ftsfPriceMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
