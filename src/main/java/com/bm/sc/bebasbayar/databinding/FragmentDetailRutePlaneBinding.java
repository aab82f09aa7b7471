/*
 * Gives typed, final access to fifteen views of the fragment_detail_rute_plane layout under a
 * ConstraintLayout root. Among them are two buttons, two inner ConstraintLayouts, price, date,
 * hours and destination texts, and a RecyclerView for the route list. Instances come from inflate,
 * which always ends in bind, or from bind on an existing root. bind walks the IDs in a fixed order
 * and either returns a binding with every field set or throws NullPointerException naming the
 * first ID it could not find. getRoot then supplies the root as the fragment or dialog content.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentDetailRutePlaneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout btnCloseContainer;

  @NonNull
  public final ConstraintLayout clLabels;

  @NonNull
  public final ConstraintLayout clMid;

  @NonNull
  public final TextView cpsPrice;

  @NonNull
  public final TextView cpsPriceLabel;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView planeFlightRoute;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvRuteDestination;

  /**
   * Stores the references without checking them. bind is the path that ensures each argument was
   * actually found, so direct callers must supply all fifteen non-null views themselves.
   */
  public FragmentDetailRutePlaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplyFilter, @NonNull Button btnClose,
      @NonNull LinearLayout btnCloseContainer, @NonNull ConstraintLayout clLabels,
      @NonNull ConstraintLayout clMid, @NonNull TextView cpsPrice,
      @NonNull TextView cpsPriceLabel, @NonNull AppCompatImageView ivClock,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull RecyclerView planeFlightRoute,
      @NonNull View separator, @NonNull TextView tvDate, @NonNull TextView tvHeader,
      @NonNull TextView tvHours, @NonNull TextView tvRuteDestination) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnClose = btnClose;
    this.btnCloseContainer = btnCloseContainer;
    this.clLabels = clLabels;
    this.clMid = clMid;
    this.cpsPrice = cpsPrice;
    this.cpsPriceLabel = cpsPriceLabel;
    this.ivClock = ivClock;
    this.ivCloseDialog = ivCloseDialog;
    this.planeFlightRoute = planeFlightRoute;
    this.separator = separator;
    this.tvDate = tvDate;
    this.tvHeader = tvHeader;
    this.tvHours = tvHours;
    this.tvRuteDestination = tvRuteDestination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailRutePlaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no container layout
    // params and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailRutePlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root instead of parent, and that root is what
    // bind needs. Attaching is done separately by addView, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_rute_plane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailRutePlaneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor parameters, and the first null jumps past
    // the return with id left on that view. If the nine views through iv_close_dialog are found
    // but plane_flight_route is missing, the message names plane_flight_route and the last five
    // IDs are not checked.
    missingId: {
      id = R.id.btn_apply_filter;
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_container;
      LinearLayout btnCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseContainer == null) {
        break missingId;
      }

      id = R.id.cl_labels;
      ConstraintLayout clLabels = ViewBindings.findChildViewById(rootView, id);
      if (clLabels == null) {
        break missingId;
      }

      id = R.id.cl_mid;
      ConstraintLayout clMid = ViewBindings.findChildViewById(rootView, id);
      if (clMid == null) {
        break missingId;
      }

      id = R.id.cps_price;
      TextView cpsPrice = ViewBindings.findChildViewById(rootView, id);
      if (cpsPrice == null) {
        break missingId;
      }

      id = R.id.cps_price_label;
      TextView cpsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (cpsPriceLabel == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.plane_flight_route;
      RecyclerView planeFlightRoute = ViewBindings.findChildViewById(rootView, id);
      if (planeFlightRoute == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_rute_destination;
      TextView tvRuteDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvRuteDestination == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new FragmentDetailRutePlaneBinding((ConstraintLayout) rootView, btnApplyFilter,
          btnClose, btnCloseContainer, clLabels, clMid, cpsPrice, cpsPriceLabel, ivClock,
          ivCloseDialog, planeFlightRoute, separator, tvDate, tvHeader, tvHours, tvRuteDestination);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
