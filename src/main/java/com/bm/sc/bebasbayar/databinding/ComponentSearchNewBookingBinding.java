/*
 * Binds the component_search_new_booking layout: a CardView root and thirteen typed children that
 * callers fill in or wire to listeners. The set overlaps the search-booking binding but has no
 * arrival, passenger, pax, status or detail-icon views, and adds csbLimitpayBookdate. The inflate
 * overloads feed bind, which resolves each child in a fixed order and builds the holder only when
 * every lookup succeeds, otherwise throwing with the missing ID's name. The fields are final, so
 * each holder keeps the views it was built with.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentSearchNewBookingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final RippleView btnPaymentLabel;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final TextView csbBookcode;

  @NonNull
  public final TextView csbBookdate;

  @NonNull
  public final RelativeLayout csbControl;

  @NonNull
  public final TextView csbDateTimeDepart;

  @NonNull
  public final TextView csbDestination;

  @NonNull
  public final ImageView csbIcon;

  @NonNull
  public final TextView csbLimitpayBookdate;

  @NonNull
  public final TextView csbOrigination;

  @NonNull
  public final TextView csbPrice;

  /**
   * Ten of the thirteen child parameters are TextViews or Buttons sharing a type, so argument
   * order is the only link between a view and its field; bind passes them in field order.
   */
  public ComponentSearchNewBookingBinding(@NonNull CardView rootView, @NonNull Button btnDetail,
      @NonNull Button btnPayment, @NonNull RippleView btnPaymentLabel, @NonNull Button btnRefund,
      @NonNull TextView csbBookcode, @NonNull TextView csbBookdate,
      @NonNull RelativeLayout csbControl, @NonNull TextView csbDateTimeDepart,
      @NonNull TextView csbDestination, @NonNull ImageView csbIcon,
      @NonNull TextView csbLimitpayBookdate, @NonNull TextView csbOrigination,
      @NonNull TextView csbPrice) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnPayment = btnPayment;
    this.btnPaymentLabel = btnPaymentLabel;
    this.btnRefund = btnRefund;
    this.csbBookcode = csbBookcode;
    this.csbBookdate = csbBookdate;
    this.csbControl = csbControl;
    this.csbDateTimeDepart = csbDateTimeDepart;
    this.csbDestination = csbDestination;
    this.csbIcon = csbIcon;
    this.csbLimitpayBookdate = csbLimitpayBookdate;
    this.csbOrigination = csbOrigination;
    this.csbPrice = csbPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchNewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the root stays unattached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchNewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching, if requested, is done by the explicit
    // addView that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_search_new_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchNewBookingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    // Thirteen lookups run in field order, from btn_detail to csb_price; for example, if both
    // csb_icon and csb_price are absent, csb_icon is reported because it is checked first.
    missingId: {
      id = R.ViewIds.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment_label;
      // If this ID resolves to a view that is not a RippleView, the assignment's implicit cast
      // throws ClassCastException instead of reporting a missing view.
      RippleView btnPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_refund;
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.ViewIds.csb_bookcode;
      TextView csbBookcode = ViewBindings.findChildViewById(rootView, id);
      if (csbBookcode == null) {
        break missingId;
      }

      id = R.ViewIds.csb_bookdate;
      TextView csbBookdate = ViewBindings.findChildViewById(rootView, id);
      if (csbBookdate == null) {
        break missingId;
      }

      id = R.ViewIds.csb_control;
      RelativeLayout csbControl = ViewBindings.findChildViewById(rootView, id);
      if (csbControl == null) {
        break missingId;
      }

      id = R.ViewIds.csb_date_time_depart;
      TextView csbDateTimeDepart = ViewBindings.findChildViewById(rootView, id);
      if (csbDateTimeDepart == null) {
        break missingId;
      }

      id = R.ViewIds.csb_destination;
      TextView csbDestination = ViewBindings.findChildViewById(rootView, id);
      if (csbDestination == null) {
        break missingId;
      }

      id = R.ViewIds.csb_icon;
      ImageView csbIcon = ViewBindings.findChildViewById(rootView, id);
      if (csbIcon == null) {
        break missingId;
      }

      // This ID has no lookup in the search-booking binding, so a layout shared between the two
      // would fail here.
      id = R.ViewIds.csb_limitpay_bookdate;
      TextView csbLimitpayBookdate = ViewBindings.findChildViewById(rootView, id);
      if (csbLimitpayBookdate == null) {
        break missingId;
      }

      id = R.ViewIds.csb_origination;
      TextView csbOrigination = ViewBindings.findChildViewById(rootView, id);
      if (csbOrigination == null) {
        break missingId;
      }

      id = R.ViewIds.csb_price;
      TextView csbPrice = ViewBindings.findChildViewById(rootView, id);
      if (csbPrice == null) {
        break missingId;
      }

      // The constructor runs only once every lookup has returned a view; rootView must also be a
      // CardView, or this cast throws.
      return new ComponentSearchNewBookingBinding((CardView) rootView, btnDetail, btnPayment,
          btnPaymentLabel, btnRefund, csbBookcode, csbBookdate, csbControl, csbDateTimeDepart,
          csbDestination, csbIcon, csbLimitpayBookdate, csbOrigination, csbPrice);
    }
    // Only a break reaches this line, so id still holds the ID that failed and is turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
