/*
 * Binds the views of the activity_plane_booking_detail layout to typed final fields, so callers
 * reach each view without doing their own lookups. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attachToParent) to bind(root). bind searches under the root for each
 * required id in a fixed order, stops at the first one that is absent, and otherwise passes every
 * found view to the constructor. The finished object keeps only these references and no other
 * state. getRoot hands back the root ConstraintLayout.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

/**
 * Holds one final reference to the root and one to each of 45 required views or nested bindings.
 * The constructor is the only place that sets them, so the set never changes after construction.
 * When the object comes from bind, none of them is null.
 */
public final class ActivityPlaneBookingDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to ConstraintLayout by the cast
   * there. getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHoldBooking;

  /**
   * This and the two other containers are typed as the library's RippleView, so the lookup in bind
   * only succeeds if the view with that id is a RippleView or a subclass of it.
   */
  @NonNull
  public final RippleView btnHoldBookingContainer;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final RippleView btnPaymentContainer;

  @NonNull
  public final TextView btnTopup;

  @NonNull
  public final RippleView btnTopupContainer;

  @NonNull
  public final TextView planeDetailArrivalAirport;

  @NonNull
  public final ConstraintLayout planeDetailArrivalContainer;

  @NonNull
  public final TextView planeDetailArrivalLabel;

  @NonNull
  public final TextView planeDetailArrivalTime;

  @NonNull
  public final TextView planeDetailBookCodeLabel;

  @NonNull
  public final ConstraintLayout planeDetailBookContainer;

  @NonNull
  public final TextView planeDetailBookCountdownLabel;

  @NonNull
  public final TextView planeDetailBookingCode;

  @NonNull
  public final TextView planeDetailBookingCountdown;

  @NonNull
  public final TextView planeDetailDepartureAirport;

  @NonNull
  public final ConstraintLayout planeDetailDepartureContainer;

  @NonNull
  public final TextView planeDetailDepartureLabel;

  @NonNull
  public final TextView planeDetailDepartureTime;

  /**
   * Typed as plain View, like planeDetailPassengerDivider and planeDetailPriceDivider, so any view
   * class carrying this id satisfies bind.
   */
  @NonNull
  public final View planeDetailDivider;

  @NonNull
  public final TextView planeDetailFlight;

  /**
   * This is the only ImageView field. The view found under plane_detail_logo_iv must be an
   * ImageView or a subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final ImageView planeDetailLogoIv;

  @NonNull
  public final TextView planeDetailNameTv;

  @NonNull
  public final TextView planeDetailPassengerButton;

  @NonNull
  public final LinearLayout planeDetailPassengerContainer;

  @NonNull
  public final View planeDetailPassengerDivider;

  @NonNull
  public final TextView planeDetailPassengerLabel;

  @NonNull
  public final TextView planeDetailPassengerSummary;

  @NonNull
  public final View planeDetailPriceDivider;

  @NonNull
  public final ConstraintLayout planeDetailTicketContainer;

  @NonNull
  public final TextView planeDetailTicketDate;

  /**
   * This holds a nested binding object rather than a View. bind builds it from the view found
   * under plane_ticket_step, so that part's children are reached through this object and not
   * through fields of this class.
   */
  @NonNull
  public final ComponentTicketingStepBinding planeTicketStep;

  @NonNull
  public final TextView ticketBalanceInsufficient;

  @NonNull
  public final TextView ticketDetailAdmin;

  @NonNull
  public final LinearLayout ticketDetailBalanceContainer;

  @NonNull
  public final TextView ticketDetailBalanceLabel;

  @NonNull
  public final TextView ticketDetailBalanceTv;

  @NonNull
  public final LinearLayout ticketDetailDiscountContainer;

  @NonNull
  public final LinearLayout ticketDetailPriceContainer;

  @NonNull
  public final TextView ticketDetailTotalPay;

  @NonNull
  public final LinearLayout ticketDetailTotalPayContainer;

  @NonNull
  public final TextView ticketDetailTotalPrice;

  /**
   * This is the only EditText field. A TextView that is not an EditText under this id would make
   * bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final EditText ticketDetailVoucherEt;

  @NonNull
  public final TextView ticketDetailVoucherUse;

  @NonNull
  public final TextView ticketDiscountAmount;

  public ActivityPlaneBookingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHoldBooking, @NonNull RippleView btnHoldBookingContainer,
      @NonNull TextView btnPay, @NonNull RippleView btnPaymentContainer,
      @NonNull TextView btnTopup, @NonNull RippleView btnTopupContainer,
      @NonNull TextView planeDetailArrivalAirport,
      @NonNull ConstraintLayout planeDetailArrivalContainer,
      @NonNull TextView planeDetailArrivalLabel, @NonNull TextView planeDetailArrivalTime,
      @NonNull TextView planeDetailBookCodeLabel, @NonNull ConstraintLayout planeDetailBookContainer,
      @NonNull TextView planeDetailBookCountdownLabel, @NonNull TextView planeDetailBookingCode,
      @NonNull TextView planeDetailBookingCountdown, @NonNull TextView planeDetailDepartureAirport,
      @NonNull ConstraintLayout planeDetailDepartureContainer,
      @NonNull TextView planeDetailDepartureLabel, @NonNull TextView planeDetailDepartureTime,
      @NonNull View planeDetailDivider, @NonNull TextView planeDetailFlight,
      @NonNull ImageView planeDetailLogoIv, @NonNull TextView planeDetailNameTv,
      @NonNull TextView planeDetailPassengerButton,
      @NonNull LinearLayout planeDetailPassengerContainer, @NonNull View planeDetailPassengerDivider,
      @NonNull TextView planeDetailPassengerLabel, @NonNull TextView planeDetailPassengerSummary,
      @NonNull View planeDetailPriceDivider, @NonNull ConstraintLayout planeDetailTicketContainer,
      @NonNull TextView planeDetailTicketDate, @NonNull ComponentTicketingStepBinding planeTicketStep,
      @NonNull TextView ticketBalanceInsufficient, @NonNull TextView ticketDetailAdmin,
      @NonNull LinearLayout ticketDetailBalanceContainer,
      @NonNull TextView ticketDetailBalanceLabel, @NonNull TextView ticketDetailBalanceTv,
      @NonNull LinearLayout ticketDetailDiscountContainer,
      @NonNull LinearLayout ticketDetailPriceContainer, @NonNull TextView ticketDetailTotalPay,
      @NonNull LinearLayout ticketDetailTotalPayContainer,
      @NonNull TextView ticketDetailTotalPrice, @NonNull EditText ticketDetailVoucherEt,
      @NonNull TextView ticketDetailVoucherUse, @NonNull TextView ticketDiscountAmount) {
    this.rootView = rootView;
    this.btnHoldBooking = btnHoldBooking;
    this.btnHoldBookingContainer = btnHoldBookingContainer;
    this.btnPay = btnPay;
    this.btnPaymentContainer = btnPaymentContainer;
    this.btnTopup = btnTopup;
    this.btnTopupContainer = btnTopupContainer;
    this.planeDetailArrivalAirport = planeDetailArrivalAirport;
    this.planeDetailArrivalContainer = planeDetailArrivalContainer;
    this.planeDetailArrivalLabel = planeDetailArrivalLabel;
    this.planeDetailArrivalTime = planeDetailArrivalTime;
    this.planeDetailBookCodeLabel = planeDetailBookCodeLabel;
    this.planeDetailBookContainer = planeDetailBookContainer;
    this.planeDetailBookCountdownLabel = planeDetailBookCountdownLabel;
    this.planeDetailBookingCode = planeDetailBookingCode;
    this.planeDetailBookingCountdown = planeDetailBookingCountdown;
    this.planeDetailDepartureAirport = planeDetailDepartureAirport;
    this.planeDetailDepartureContainer = planeDetailDepartureContainer;
    this.planeDetailDepartureLabel = planeDetailDepartureLabel;
    this.planeDetailDepartureTime = planeDetailDepartureTime;
    this.planeDetailDivider = planeDetailDivider;
    this.planeDetailFlight = planeDetailFlight;
    this.planeDetailLogoIv = planeDetailLogoIv;
    this.planeDetailNameTv = planeDetailNameTv;
    this.planeDetailPassengerButton = planeDetailPassengerButton;
    this.planeDetailPassengerContainer = planeDetailPassengerContainer;
    this.planeDetailPassengerDivider = planeDetailPassengerDivider;
    this.planeDetailPassengerLabel = planeDetailPassengerLabel;
    this.planeDetailPassengerSummary = planeDetailPassengerSummary;
    this.planeDetailPriceDivider = planeDetailPriceDivider;
    this.planeDetailTicketContainer = planeDetailTicketContainer;
    this.planeDetailTicketDate = planeDetailTicketDate;
    this.planeTicketStep = planeTicketStep;
    this.ticketBalanceInsufficient = ticketBalanceInsufficient;
    this.ticketDetailAdmin = ticketDetailAdmin;
    this.ticketDetailBalanceContainer = ticketDetailBalanceContainer;
    this.ticketDetailBalanceLabel = ticketDetailBalanceLabel;
    this.ticketDetailBalanceTv = ticketDetailBalanceTv;
    this.ticketDetailDiscountContainer = ticketDetailDiscountContainer;
    this.ticketDetailPriceContainer = ticketDetailPriceContainer;
    this.ticketDetailTotalPay = ticketDetailTotalPay;
    this.ticketDetailTotalPayContainer = ticketDetailTotalPayContainer;
    this.ticketDetailTotalPrice = ticketDetailTotalPrice;
    this.ticketDetailVoucherEt = ticketDetailVoucherEt;
    this.ticketDetailVoucherUse = ticketDetailVoucherUse;
    this.ticketDiscountAmount = ticketDiscountAmount;
  }

  /**
   * Satisfies ViewBinding and narrows the return type, so callers get the root as a
   * ConstraintLayout without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because the parent is null, LayoutInflater does
   * not apply the layout parameters declared on the XML root, and the caller must place the
   * returned root in a hierarchy itself.
   */
  @NonNull
  public static ActivityPlaneBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaneBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself. If it were
    // true, inflate would return the parent instead, and bind would then search from the parent
    // and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_plane_booking_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required view is missing, the exception is
    // thrown while the root is already a child of the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only on one produced by inflate. rootView must be a
   * ConstraintLayout that contains every required id, or this method throws.
   */
  @NonNull
  public static ActivityPlaneBookingDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup leaves this block by a break, while complete success returns from inside
    // it. The code after the block is therefore reached only on failure, and at that point id
    // holds the id that was not found. Because id is assigned before the first possible break, it
    // is definitely assigned where it is read after the block.
    missingId: {
      // The id is set before each lookup, not after it, so a break right after this lookup reports
      // this id and not the previous one.
      id = R.ViewIds.btn_hold_booking;
      // findChildViewById returns null when no view with the id is found, which is the case this
      // check handles. Its generic result is cast to the declared type on assignment, so a view
      // that exists but has the wrong class throws ClassCastException here instead.
      TextView btnHoldBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnHoldBooking == null) {
        break missingId;
      }

      id = R.ViewIds.btn_hold_booking_container;
      RippleView btnHoldBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnHoldBookingContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_payment_container;
      RippleView btnPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_topup;
      TextView btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.ViewIds.btn_topup_container;
      RippleView btnTopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnTopupContainer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the resource names. If, for example, both btn_pay and
      // plane_detail_arrival_airport were absent, the search would stop at btn_pay, and only
      // btn_pay would appear in the message.
      id = R.ViewIds.plane_detail_arrival_airport;
      TextView planeDetailArrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailArrivalAirport == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_arrival_container;
      ConstraintLayout planeDetailArrivalContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailArrivalContainer == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_arrival_label;
      TextView planeDetailArrivalLabel = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailArrivalLabel == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_arrival_time;
      TextView planeDetailArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailArrivalTime == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_book_code_label;
      TextView planeDetailBookCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailBookCodeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_book_container;
      ConstraintLayout planeDetailBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailBookContainer == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_book_countdown_label;
      TextView planeDetailBookCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailBookCountdownLabel == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_booking_code;
      TextView planeDetailBookingCode = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailBookingCode == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_booking_countdown;
      TextView planeDetailBookingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailBookingCountdown == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_departure_airport;
      TextView planeDetailDepartureAirport = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailDepartureAirport == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_departure_container;
      ConstraintLayout planeDetailDepartureContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailDepartureContainer == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_departure_label;
      TextView planeDetailDepartureLabel = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailDepartureLabel == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_departure_time;
      TextView planeDetailDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailDepartureTime == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup cannot fail on class, only on absence.
      id = R.ViewIds.plane_detail_divider;
      View planeDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailDivider == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_flight;
      TextView planeDetailFlight = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailFlight == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_logo_iv;
      ImageView planeDetailLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_name_tv;
      TextView planeDetailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailNameTv == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_passenger_button;
      TextView planeDetailPassengerButton = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailPassengerButton == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_passenger_container;
      LinearLayout planeDetailPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailPassengerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_passenger_divider;
      View planeDetailPassengerDivider = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailPassengerDivider == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_passenger_label;
      TextView planeDetailPassengerLabel = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailPassengerLabel == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_passenger_summary;
      TextView planeDetailPassengerSummary = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailPassengerSummary == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_price_divider;
      View planeDetailPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailPriceDivider == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_ticket_container;
      ConstraintLayout planeDetailTicketContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailTicketContainer == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_ticket_date;
      TextView planeDetailTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailTicketDate == null) {
        break missingId;
      }

      // Looked up as a plain View because the field stores the wrapper binding, not the view. The
      // typed object is created in the next step.
      id = R.ViewIds.plane_ticket_step;
      View planeTicketStep = ViewBindings.findChildViewById(rootView, id);
      if (planeTicketStep == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // How that binding treats missing views inside it is decided by
      // ComponentTicketingStepBinding.
      ComponentTicketingStepBinding binding_planeTicketStep = ComponentTicketingStepBinding.bind(planeTicketStep);

      id = R.ViewIds.ticket_balance_insufficient;
      TextView ticketBalanceInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (ticketBalanceInsufficient == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_admin;
      TextView ticketDetailAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailAdmin == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_balance_container;
      LinearLayout ticketDetailBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailBalanceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_balance_label;
      TextView ticketDetailBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailBalanceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_balance_tv;
      TextView ticketDetailBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailBalanceTv == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_discount_container;
      LinearLayout ticketDetailDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailDiscountContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_price_container;
      LinearLayout ticketDetailPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPriceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_total_pay;
      TextView ticketDetailTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalPay == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_total_pay_container;
      LinearLayout ticketDetailTotalPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalPayContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_total_price;
      TextView ticketDetailTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalPrice == null) {
        break missingId;
      }

      // The declared type is EditText, so the view with this id must be an EditText or a subclass
      // of it.
      id = R.ViewIds.ticket_detail_voucher_et;
      EditText ticketDetailVoucherEt = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailVoucherEt == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_voucher_use;
      TextView ticketDetailVoucherUse = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailVoucherUse == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 45 required views were found.
      id = R.ViewIds.ticket_discount_amount;
      TextView ticketDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketDiscountAmount == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. A root that holds every id but
      // is not a ConstraintLayout throws ClassCastException rather than the missing-view
      // exception. The arguments must follow the constructor's parameter order. Many neighbouring
      // parameters share the TextView type, so swapping two of them still compiles but binds the
      // wrong views.
      return new ActivityPlaneBookingDetailBinding((ConstraintLayout) rootView, btnHoldBooking,
          btnHoldBookingContainer, btnPay, btnPaymentContainer, btnTopup, btnTopupContainer,
          planeDetailArrivalAirport, planeDetailArrivalContainer, planeDetailArrivalLabel,
          planeDetailArrivalTime, planeDetailBookCodeLabel, planeDetailBookContainer,
          planeDetailBookCountdownLabel, planeDetailBookingCode, planeDetailBookingCountdown,
          planeDetailDepartureAirport, planeDetailDepartureContainer, planeDetailDepartureLabel,
          planeDetailDepartureTime, planeDetailDivider, planeDetailFlight, planeDetailLogoIv,
          planeDetailNameTv, planeDetailPassengerButton, planeDetailPassengerContainer,
          planeDetailPassengerDivider, planeDetailPassengerLabel, planeDetailPassengerSummary,
          planeDetailPriceDivider, planeDetailTicketContainer, planeDetailTicketDate,
          binding_planeTicketStep, ticketBalanceInsufficient, ticketDetailAdmin,
          ticketDetailBalanceContainer, ticketDetailBalanceLabel, ticketDetailBalanceTv,
          ticketDetailDiscountContainer, ticketDetailPriceContainer, ticketDetailTotalPay,
          ticketDetailTotalPayContainer, ticketDetailTotalPrice, ticketDetailVoucherEt,
          ticketDetailVoucherUse, ticketDiscountAmount);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName
    // returns a name of the form package:type/entry, so a missing btn_pay yields a name ending in
    // id/btn_pay. Resources throws NotFoundException if the id is unknown to it.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as an unchecked NullPointerException, so callers that want to recover
    // from a missing view must catch that type. There is no checked exception to declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
