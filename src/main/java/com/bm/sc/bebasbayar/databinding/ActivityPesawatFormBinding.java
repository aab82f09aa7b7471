/*
 * Binds the views of the activity_pesawat_form layout to typed final fields: the book button, the
 * buyer, date, cashback and price text views, and two RecyclerViews. Both inflate overloads end in
 * bind, and callers may also pass an existing root to bind directly. bind looks up the twelve
 * children by id in a fixed order and either builds the binding from all of them or throws, naming
 * the first one it could not find. Once built, the fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;

public final class ActivityPesawatFormBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind casts the root view to LinearLayout, so a
   * layout whose root is another class makes bind throw ClassCastException.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final TextView cashback;

  @NonNull
  public final TextView planeBuyerEdit;

  @NonNull
  public final TextView planeBuyerEmail;

  @NonNull
  public final TextView planeBuyerInsert;

  @NonNull
  public final TextView planeBuyerName;

  @NonNull
  public final TextView planeBuyerPhone;

  @NonNull
  public final TextView planeDate;

  @NonNull
  public final RecyclerView planeFlightRoute;

  @NonNull
  public final RecyclerView planePassengerRecycler;

  @NonNull
  public final TextView planePriceDiscount;

  @NonNull
  public final BabushkaText planeTicketPrice;

  /**
   * Stores each argument as given with no checks; bind tests every child view for null before it
   * calls this.
   */
  public ActivityPesawatFormBinding(LinearLayout rootLayout, Button btnBook, TextView cashback,
      TextView planeBuyerEdit, TextView planeBuyerEmail, TextView planeBuyerInsert,
      TextView planeBuyerName, TextView planeBuyerPhone, TextView planeDate,
      RecyclerView planeFlightRoute, RecyclerView planePassengerRecycler,
      TextView planePriceDiscount, BabushkaText planeTicketPrice) {
    this.rootLayout = rootLayout;
    this.btnBook = btnBook;
    this.cashback = cashback;
    this.planeBuyerEdit = planeBuyerEdit;
    this.planeBuyerEmail = planeBuyerEmail;
    this.planeBuyerInsert = planeBuyerInsert;
    this.planeBuyerName = planeBuyerName;
    this.planeBuyerPhone = planeBuyerPhone;
    this.planeDate = planeDate;
    this.planeFlightRoute = planeFlightRoute;
    this.planePassengerRecycler = planePassengerRecycler;
    this.planePriceDiscount = planePriceDiscount;
    this.planeTicketPrice = planeTicketPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityPesawatFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPesawatFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching here
    // would make inflate return the parent rather than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_pesawat_form, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPesawatFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break anywhere in this labelled block skips the return and lands on the throw below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.ViewIds.btn_book;
      // findChildViewById searches the root's descendants, not the root itself; the result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException.
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.ViewIds.cashback;
      TextView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.ViewIds.plane_buyer_edit;
      TextView planeBuyerEdit = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerEdit == null) {
        break missingId;
      }

      id = R.ViewIds.plane_buyer_email;
      TextView planeBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerEmail == null) {
        break missingId;
      }

      id = R.ViewIds.plane_buyer_insert;
      TextView planeBuyerInsert = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerInsert == null) {
        break missingId;
      }

      id = R.ViewIds.plane_buyer_name;
      TextView planeBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerName == null) {
        break missingId;
      }

      id = R.ViewIds.plane_buyer_phone;
      TextView planeBuyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (planeBuyerPhone == null) {
        break missingId;
      }

      id = R.ViewIds.plane_date;
      TextView planeDate = ViewBindings.findChildViewById(rootView, id);
      if (planeDate == null) {
        break missingId;
      }

      id = R.ViewIds.plane_flight_route;
      RecyclerView planeFlightRoute = ViewBindings.findChildViewById(rootView, id);
      if (planeFlightRoute == null) {
        break missingId;
      }

      id = R.ViewIds.plane_passenger_recycler;
      RecyclerView planePassengerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planePassengerRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.plane_price_discount;
      TextView planePriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (planePriceDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.plane_ticket_price;
      BabushkaText planeTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (planeTicketPrice == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve children are found.
      return new ActivityPesawatFormBinding((LinearLayout) rootView, btnBook, cashback,
          planeBuyerEdit, planeBuyerEmail, planeBuyerInsert, planeBuyerName, planeBuyerPhone,
          planeDate, planeFlightRoute, planePassengerRecycler, planePriceDiscount,
          planeTicketPrice);
    }
    // Example: if btn_book and cashback exist but plane_buyer_edit does not, the block breaks at
    // the third lookup and id holds R.ViewIds.plane_buyer_edit, which getResourceName turns into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every binding that bind returns has all its
    // child fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
