/*
 * Ties the activity_pesawat layout to typed fields for eighteen child views under a
 * NestedScrollView root. inflate builds the tree and passes its root to bind; bind checks every
 * required child in a fixed order and calls the constructor only when all were found. The
 * resulting fields are final and set once. If any child is absent, bind ends at the first one and
 * throws an exception whose message holds that child's resource name. getRoot returns the scroll
 * view, which is what a caller places on screen.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityPesawatBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The id behind this field, R.ViewIds.abs_search_data, is also looked up by
   * ActivityPesawatBookingListBinding; each binding searches only under its own root view, so the
   * two lookups do not affect each other.
   */
  @NonNull
  public final RecyclerView absSearchData;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final ImageView fflDestination;

  /**
   * Two of the ffl fields, this one and fflTicketPlane, are RadioButtons; the other four are
   * ImageViews, and bind casts each lookup to the declared type.
   */
  @NonNull
  public final RadioButton fflMyBookingPlane;

  @NonNull
  public final ImageView fflOrigin;

  @NonNull
  public final ImageView fflPassangerPesawat;

  @NonNull
  public final ImageView fflTanggalPesawat;

  @NonNull
  public final RadioButton fflTicketPlane;

  @NonNull
  public final EditText inputDestination;

  @NonNull
  public final EditText inputOrigin;

  @NonNull
  public final EditText inputPassangerPesawat;

  @NonNull
  public final EditText inputTanggalPesawat;

  @NonNull
  public final LinearLayout lineInfoBookingPlane;

  @NonNull
  public final LinearLayout lineInfoDeparture;

  @NonNull
  public final LinearLayout planeDateHolder1;

  @NonNull
  public final ImageView planeRouteSwap;

  /**
   * Declared as WebView, so the layout element at R.ViewIds.wv_content_pesawat must be a WebView
   * or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WebView wvContentPesawat;

  /**
   * The argument order must match the call in bind. Many arguments share a type, four EditTexts
   * and four ImageViews among the ffl fields alone, so a swap between two of them compiles but
   * binds the wrong view to a field.
   */
  public ActivityPesawatBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView absSearchData, @NonNull Button btnSearch,
      @NonNull View dividerWvContent, @NonNull ImageView fflDestination,
      @NonNull RadioButton fflMyBookingPlane, @NonNull ImageView fflOrigin,
      @NonNull ImageView fflPassangerPesawat, @NonNull ImageView fflTanggalPesawat,
      @NonNull RadioButton fflTicketPlane, @NonNull EditText inputDestination,
      @NonNull EditText inputOrigin, @NonNull EditText inputPassangerPesawat,
      @NonNull EditText inputTanggalPesawat, @NonNull LinearLayout lineInfoBookingPlane,
      @NonNull LinearLayout lineInfoDeparture, @NonNull LinearLayout planeDateHolder1,
      @NonNull ImageView planeRouteSwap, @NonNull WebView wvContentPesawat) {
    this.rootView = rootView;
    this.absSearchData = absSearchData;
    this.btnSearch = btnSearch;
    this.dividerWvContent = dividerWvContent;
    this.fflDestination = fflDestination;
    this.fflMyBookingPlane = fflMyBookingPlane;
    this.fflOrigin = fflOrigin;
    this.fflPassangerPesawat = fflPassangerPesawat;
    this.fflTanggalPesawat = fflTanggalPesawat;
    this.fflTicketPlane = fflTicketPlane;
    this.inputDestination = inputDestination;
    this.inputOrigin = inputOrigin;
    this.inputPassangerPesawat = inputPassangerPesawat;
    this.inputTanggalPesawat = inputTanggalPesawat;
    this.lineInfoBookingPlane = lineInfoBookingPlane;
    this.lineInfoDeparture = lineInfoDeparture;
    this.planeDateHolder1 = planeDateHolder1;
    this.planeRouteSwap = planeRouteSwap;
    this.wvContentPesawat = wvContentPesawat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPesawatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters; the caller is responsible
    // for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPesawatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters; attaching is done below with
    // addView, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pesawat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPesawatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, each storing its id first, so the first null breaks out with id
    // naming that view. For example, if only input_origin is absent, ten lookups succeed, and id
    // ends as R.ViewIds.input_origin, so the message names input_origin rather than any later
    // view.
    missingId: {
      id = R.ViewIds.abs_search_data;
      RecyclerView absSearchData = ViewBindings.findChildViewById(rootView, id);
      if (absSearchData == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_destination;
      ImageView fflDestination = ViewBindings.findChildViewById(rootView, id);
      if (fflDestination == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_my_booking_plane;
      RadioButton fflMyBookingPlane = ViewBindings.findChildViewById(rootView, id);
      if (fflMyBookingPlane == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_origin;
      ImageView fflOrigin = ViewBindings.findChildViewById(rootView, id);
      if (fflOrigin == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_passanger_pesawat;
      ImageView fflPassangerPesawat = ViewBindings.findChildViewById(rootView, id);
      if (fflPassangerPesawat == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_tanggal_pesawat;
      ImageView fflTanggalPesawat = ViewBindings.findChildViewById(rootView, id);
      if (fflTanggalPesawat == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_ticket_plane;
      RadioButton fflTicketPlane = ViewBindings.findChildViewById(rootView, id);
      if (fflTicketPlane == null) {
        break missingId;
      }

      id = R.ViewIds.input_destination;
      EditText inputDestination = ViewBindings.findChildViewById(rootView, id);
      if (inputDestination == null) {
        break missingId;
      }

      id = R.ViewIds.input_origin;
      EditText inputOrigin = ViewBindings.findChildViewById(rootView, id);
      if (inputOrigin == null) {
        break missingId;
      }

      id = R.ViewIds.input_passanger_pesawat;
      EditText inputPassangerPesawat = ViewBindings.findChildViewById(rootView, id);
      if (inputPassangerPesawat == null) {
        break missingId;
      }

      id = R.ViewIds.input_tanggal_pesawat;
      EditText inputTanggalPesawat = ViewBindings.findChildViewById(rootView, id);
      if (inputTanggalPesawat == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_booking_plane;
      LinearLayout lineInfoBookingPlane = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoBookingPlane == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_departure;
      LinearLayout lineInfoDeparture = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDeparture == null) {
        break missingId;
      }

      id = R.ViewIds.plane_date_holder1;
      LinearLayout planeDateHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (planeDateHolder1 == null) {
        break missingId;
      }

      id = R.ViewIds.plane_route_swap;
      ImageView planeRouteSwap = ViewBindings.findChildViewById(rootView, id);
      if (planeRouteSwap == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call below means all eighteen
      // children were found.
      id = R.ViewIds.wv_content_pesawat;
      WebView wvContentPesawat = ViewBindings.findChildViewById(rootView, id);
      if (wvContentPesawat == null) {
        break missingId;
      }

      // The root element of the layout must be a NestedScrollView, or this cast throws a
      // ClassCastException before any binding is created.
      return new ActivityPesawatBinding((NestedScrollView) rootView, absSearchData, btnSearch,
          dividerWvContent, fflDestination, fflMyBookingPlane, fflOrigin, fflPassangerPesawat,
          fflTanggalPesawat, fflTicketPlane, inputDestination, inputOrigin, inputPassangerPesawat,
          inputTanggalPesawat, lineInfoBookingPlane, lineInfoDeparture, planeDateHolder1,
          planeRouteSwap, wvContentPesawat);
    }
    // Only reachable through a break, which guarantees id refers to a view that was not found; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
