/*
 * Binds the component_search_booking layout, whose root is a CardView, to eighteen typed child
 * fields: buttons, a RippleView, image and text views, and two layout containers. Each inflate
 * overload builds the tree and hands it to bind, which looks up every child by ID in a fixed order
 * and builds the holder only when all eighteen are found. A missing child ends binding with a
 * NullPointerException that names its ID. The fields are final and are set once by the
 * constructor, so a holder always refers to the same views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentSearchBookingBinding implements ViewBinding {
  /**
   * The root is a CardView rather than a LinearLayout, so getRoot returns that type and bind casts
   * to it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnPayment;

  /**
   * The only field typed from the RippleView library rather than a platform or AndroidX widget.
   */
  @NonNull
  public final RippleView btnPaymentLabel;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final ImageView csbArvDetail;

  @NonNull
  public final TextView csbBookcode;

  @NonNull
  public final TextView csbBookdate;

  @NonNull
  public final RelativeLayout csbControl;

  @NonNull
  public final TextView csbDateTimeArrive;

  @NonNull
  public final TextView csbDateTimeDepart;

  @NonNull
  public final ImageView csbDepDetail;

  @NonNull
  public final TextView csbDestination;

  @NonNull
  public final ImageView csbIcon;

  @NonNull
  public final TextView csbOrigination;

  @NonNull
  public final LinearLayout csbPassenger;

  @NonNull
  public final TextView csbPax;

  @NonNull
  public final TextView csbPrice;

  @NonNull
  public final TextView csbStatus;

  /**
   * Many parameters share the TextView type, so positional order alone ties each view to its
   * field; swapping two of them still compiles and leaves the fields pointing at the wrong views.
   * bind is the only caller shown, and it passes the views in declaration order.
   */
  public ComponentSearchBookingBinding(@NonNull CardView rootView, @NonNull Button btnDetail,
      @NonNull Button btnPayment, @NonNull RippleView btnPaymentLabel, @NonNull Button btnRefund,
      @NonNull ImageView csbArvDetail, @NonNull TextView csbBookcode, @NonNull TextView csbBookdate,
      @NonNull RelativeLayout csbControl, @NonNull TextView csbDateTimeArrive,
      @NonNull TextView csbDateTimeDepart, @NonNull ImageView csbDepDetail,
      @NonNull TextView csbDestination, @NonNull ImageView csbIcon,
      @NonNull TextView csbOrigination, @NonNull LinearLayout csbPassenger, @NonNull TextView csbPax,
      @NonNull TextView csbPrice, @NonNull TextView csbStatus) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnPayment = btnPayment;
    this.btnPaymentLabel = btnPaymentLabel;
    this.btnRefund = btnRefund;
    this.csbArvDetail = csbArvDetail;
    this.csbBookcode = csbBookcode;
    this.csbBookdate = csbBookdate;
    this.csbControl = csbControl;
    this.csbDateTimeArrive = csbDateTimeArrive;
    this.csbDateTimeDepart = csbDateTimeDepart;
    this.csbDepDetail = csbDepDetail;
    this.csbDestination = csbDestination;
    this.csbIcon = csbIcon;
    this.csbOrigination = csbOrigination;
    this.csbPassenger = csbPassenger;
    this.csbPax = csbPax;
    this.csbPrice = csbPrice;
    this.csbStatus = csbStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached CardView without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives attachToParent false even when attaching is requested, then addView
    // adds the root manually; this means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_search_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchBookingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    // Eighteen lookups run from btn_detail through csb_status; one missing ID anywhere in the
    // chain aborts binding, and when several are absent the one checked earliest is reported, for
    // example btn_refund before csb_status.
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
      // The lookup returns whatever type the assignment asks for, so if this ID points at a view
      // that is not a RippleView, the implicit cast throws ClassCastException instead of taking
      // the missing-view path.
      RippleView btnPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_refund;
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.ViewIds.csb_arv_detail;
      ImageView csbArvDetail = ViewBindings.findChildViewById(rootView, id);
      if (csbArvDetail == null) {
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

      id = R.ViewIds.csb_date_time_arrive;
      TextView csbDateTimeArrive = ViewBindings.findChildViewById(rootView, id);
      if (csbDateTimeArrive == null) {
        break missingId;
      }

      id = R.ViewIds.csb_date_time_depart;
      TextView csbDateTimeDepart = ViewBindings.findChildViewById(rootView, id);
      if (csbDateTimeDepart == null) {
        break missingId;
      }

      id = R.ViewIds.csb_dep_detail;
      ImageView csbDepDetail = ViewBindings.findChildViewById(rootView, id);
      if (csbDepDetail == null) {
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

      id = R.ViewIds.csb_origination;
      TextView csbOrigination = ViewBindings.findChildViewById(rootView, id);
      if (csbOrigination == null) {
        break missingId;
      }

      id = R.ViewIds.csb_passenger;
      LinearLayout csbPassenger = ViewBindings.findChildViewById(rootView, id);
      if (csbPassenger == null) {
        break missingId;
      }

      id = R.ViewIds.csb_pax;
      TextView csbPax = ViewBindings.findChildViewById(rootView, id);
      if (csbPax == null) {
        break missingId;
      }

      id = R.ViewIds.csb_price;
      TextView csbPrice = ViewBindings.findChildViewById(rootView, id);
      if (csbPrice == null) {
        break missingId;
      }

      id = R.ViewIds.csb_status;
      TextView csbStatus = ViewBindings.findChildViewById(rootView, id);
      if (csbStatus == null) {
        break missingId;
      }

      // All eighteen children are non-null here; a root that is not a CardView still fails at this
      // cast.
      return new ComponentSearchBookingBinding((CardView) rootView, btnDetail, btnPayment,
          btnPaymentLabel, btnRefund, csbArvDetail, csbBookcode, csbBookdate, csbControl,
          csbDateTimeArrive, csbDateTimeDepart, csbDepDetail, csbDestination, csbIcon,
          csbOrigination, csbPassenger, csbPax, csbPrice, csbStatus);
    }
    // Reached only through a break, so id is the ID of the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
