/*
 * Binds the views of the activity_pesawat_info layout, whose root is a RelativeLayout, to typed
 * final fields: a flight route list, three action buttons and their container, date, heading,
 * price and route text views, and two dividers. The inflate overloads end in bind, which looks up
 * eleven children in a fixed order and throws on the first one that is missing. plane_scroll is
 * not looked up. It is the root itself, so rootLayout and planeScroll end up holding the same
 * object.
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

import com.bm.sc.bebasbayar.R;

public final class ActivityPesawatInfoBinding implements ViewBinding {
  /**
   * Same object as planeScroll once bind has run, since bind passes the root for both.
   */
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView planeFlightRoute;

  @NonNull
  public final Button planeInfoAction;

  @NonNull
  public final Button planeInfoAction2;

  @NonNull
  public final Button planeInfoAction3;

  @NonNull
  public final LinearLayout planeInfoActionContainer;

  @NonNull
  public final TextView planeInfoDate;

  @NonNull
  public final TextView planeInfoHead;

  @NonNull
  public final View planeInfoHeadDivider;

  @NonNull
  public final TextView planeInfoPrice;

  @NonNull
  public final View planeInfoPriceDivider;

  @NonNull
  public final TextView planeInfoRoute;

  @NonNull
  public final RelativeLayout planeScroll;

  /**
   * Assigns the arguments unchecked; bind supplies non-null children and the root twice, for
   * rootLayout and planeScroll.
   */
  public ActivityPesawatInfoBinding(RelativeLayout rootLayout, RecyclerView planeFlightRoute,
      Button planeInfoAction, Button planeInfoAction2, Button planeInfoAction3,
      LinearLayout planeInfoActionContainer, TextView planeInfoDate, TextView planeInfoHead,
      View planeInfoHeadDivider, TextView planeInfoPrice, View planeInfoPriceDivider,
      TextView planeInfoRoute, RelativeLayout planeScroll) {
    this.rootLayout = rootLayout;
    this.planeFlightRoute = planeFlightRoute;
    this.planeInfoAction = planeInfoAction;
    this.planeInfoAction2 = planeInfoAction2;
    this.planeInfoAction3 = planeInfoAction3;
    this.planeInfoActionContainer = planeInfoActionContainer;
    this.planeInfoDate = planeInfoDate;
    this.planeInfoHead = planeInfoHead;
    this.planeInfoHeadDivider = planeInfoHeadDivider;
    this.planeInfoPrice = planeInfoPrice;
    this.planeInfoPriceDivider = planeInfoPriceDivider;
    this.planeInfoRoute = planeInfoRoute;
    this.planeScroll = planeScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself and the root's own layout
   * params from the layout are not applied by a container.
   */
  @NonNull
  public static ActivityPesawatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPesawatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.activity_pesawat_info, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPesawatInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block to the throw, leaving id set to the view it
    // could not find.
    missingId: {
      id = R.ViewIds.plane_flight_route;
      RecyclerView planeFlightRoute = ViewBindings.findChildViewById(rootView, id);
      if (planeFlightRoute == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_action;
      // The variable's type decides the cast. A view under plane_info_action that is not a Button
      // makes this line throw ClassCastException, not the missing-view error.
      Button planeInfoAction = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoAction == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_action_2;
      Button planeInfoAction2 = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoAction2 == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_action_3;
      Button planeInfoAction3 = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoAction3 == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_action_container;
      LinearLayout planeInfoActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoActionContainer == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_date;
      TextView planeInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoDate == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_head;
      TextView planeInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoHead == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_head_divider;
      // The dividers are typed as plain View, so any view class under these ids is accepted.
      View planeInfoHeadDivider = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoHeadDivider == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_price;
      TextView planeInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoPrice == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_price_divider;
      View planeInfoPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoPriceDivider == null) {
        break missingId;
      }

      id = R.ViewIds.plane_info_route;
      TextView planeInfoRoute = ViewBindings.findChildViewById(rootView, id);
      if (planeInfoRoute == null) {
        break missingId;
      }

      // The root view itself is the plane_scroll layout.
      RelativeLayout planeScroll = (RelativeLayout) rootView;

      // The cast repeats the one for planeScroll above, so a root that is not a RelativeLayout has
      // already failed before this point.
      return new ActivityPesawatInfoBinding((RelativeLayout) rootView, planeFlightRoute,
          planeInfoAction, planeInfoAction2, planeInfoAction3, planeInfoActionContainer,
          planeInfoDate, planeInfoHead, planeInfoHeadDivider, planeInfoPrice, planeInfoPriceDivider,
          planeInfoRoute, planeScroll);
    }
    // Example: if all views up to plane_info_date exist but plane_info_head is missing, id still
    // holds R.ViewIds.plane_info_head, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
