/*
 * Connects the views of the R.layout.activity_plane_booking layout to typed, final fields, so
 * callers reach them without doing their own lookups. A caller either inflates the layout through
 * one of the inflate methods, which pass the new view tree to bind, or calls bind directly on a
 * tree it already has. bind looks up every required child ID in a fixed order and wraps the
 * plane_ticket_step child in its own ComponentTicketingStepBinding. It then passes all results to
 * the constructor. The first ID that is not found stops the lookups and raises an exception naming
 * that ID. Once built, an instance only holds references that never change, and getRoot returns
 * the top ConstraintLayout.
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
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from. Replacing that tree means calling bind or inflate again to get a new
 * binding.
 */
public final class ActivityPlaneBookingBinding implements ViewBinding {
  /**
   * Top of the bound tree, the same object bind received, cast to ConstraintLayout. All other
   * fields are found beneath it, never at it, because bind only searches its children.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each btn TextView is paired with a RippleView field declared right after it. bind looks both
   * up separately by ID, so the binding does not itself require one to sit inside the other.
   */
  @NonNull
  public final TextView btnHoldBooking;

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
  public final ImageView imageLogo;

  @NonNull
  public final TextView planeDetailArrivalAirport;

  /**
   * A nested ConstraintLayout found by ID below the root. It is a different object from rootView,
   * which bind never looks up by ID.
   */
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
   * Typed as plain View, so only View methods are available on it. bind accepts whatever view
   * class carries this ID.
   */
  @NonNull
  public final View planeDetailDivider;

  @NonNull
  public final TextView planeDetailFlight;

  @NonNull
  public final ImageView planeDetailLogoIv;

  @NonNull
  public final TextView planeDetailNameTv;

  /**
   * A TextView despite its name. bind only checks that the view under
   * plane_detail_passenger_button is a TextView or a subclass of it.
   */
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
   * Held as a nested binding rather than a View. The included plane_ticket_step view is passed
   * through ComponentTicketingStepBinding.bind, so its own children are reached through this
   * object.
   */
  @NonNull
  public final ComponentTicketingStepBinding planeTicketStep;

  @NonNull
  public final TextView ticketBalanceInsufficient;

  @NonNull
  public final TextView ticketDetailAdmin;

  @NonNull
  public final LinearLayout ticketDetailAdminContainer;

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

  @NonNull
  public final LinearLayout ticketDetailTotalPriceContainer;

  @NonNull
  public final ConstraintLayout ticketDetailVoucherContainer;

  /**
   * The only field typed as EditText. The view under ticket_detail_voucher_et must be an EditText
   * or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final EditText ticketDetailVoucherEt;

  @NonNull
  public final TextView ticketDetailVoucherUse;

  @NonNull
  public final TextView ticketDiscountAmount;

  public ActivityPlaneBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHoldBooking, @NonNull RippleView btnHoldBookingContainer,
      @NonNull TextView btnPay, @NonNull RippleView btnPaymentContainer,
      @NonNull TextView btnTopup, @NonNull RippleView btnTopupContainer,
      @NonNull ImageView imageLogo, @NonNull TextView planeDetailArrivalAirport,
      @NonNull ConstraintLayout planeDetailArrivalContainer,
      @NonNull TextView planeDetailArrivalLabel, @NonNull TextView planeDetailArrivalTime,
      @NonNull TextView planeDetailBookCodeLabel,
      @NonNull ConstraintLayout planeDetailBookContainer,
      @NonNull TextView planeDetailBookCountdownLabel,
      @NonNull TextView planeDetailBookingCode, @NonNull TextView planeDetailBookingCountdown,
      @NonNull TextView planeDetailDepartureAirport,
      @NonNull ConstraintLayout planeDetailDepartureContainer,
      @NonNull TextView planeDetailDepartureLabel, @NonNull TextView planeDetailDepartureTime,
      @NonNull View planeDetailDivider, @NonNull TextView planeDetailFlight,
      @NonNull ImageView planeDetailLogoIv, @NonNull TextView planeDetailNameTv,
      @NonNull TextView planeDetailPassengerButton,
      @NonNull LinearLayout planeDetailPassengerContainer,
      @NonNull View planeDetailPassengerDivider, @NonNull TextView planeDetailPassengerLabel,
      @NonNull TextView planeDetailPassengerSummary, @NonNull View planeDetailPriceDivider,
      @NonNull ConstraintLayout planeDetailTicketContainer,
      @NonNull TextView planeDetailTicketDate,
      @NonNull ComponentTicketingStepBinding planeTicketStep,
      @NonNull TextView ticketBalanceInsufficient, @NonNull TextView ticketDetailAdmin,
      @NonNull LinearLayout ticketDetailAdminContainer,
      @NonNull LinearLayout ticketDetailBalanceContainer,
      @NonNull TextView ticketDetailBalanceLabel, @NonNull TextView ticketDetailBalanceTv,
      @NonNull LinearLayout ticketDetailDiscountContainer,
      @NonNull LinearLayout ticketDetailPriceContainer,
      @NonNull TextView ticketDetailTotalPay,
      @NonNull LinearLayout ticketDetailTotalPayContainer,
      @NonNull TextView ticketDetailTotalPrice,
      @NonNull LinearLayout ticketDetailTotalPriceContainer,
      @NonNull ConstraintLayout ticketDetailVoucherContainer,
      @NonNull EditText ticketDetailVoucherEt, @NonNull TextView ticketDetailVoucherUse,
      @NonNull TextView ticketDiscountAmount) {
    this.rootView = rootView;
    this.btnHoldBooking = btnHoldBooking;
    this.btnHoldBookingContainer = btnHoldBookingContainer;
    this.btnPay = btnPay;
    this.btnPaymentContainer = btnPaymentContainer;
    this.btnTopup = btnTopup;
    this.btnTopupContainer = btnTopupContainer;
    this.imageLogo = imageLogo;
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
    this.ticketDetailAdminContainer = ticketDetailAdminContainer;
    this.ticketDetailBalanceContainer = ticketDetailBalanceContainer;
    this.ticketDetailBalanceLabel = ticketDetailBalanceLabel;
    this.ticketDetailBalanceTv = ticketDetailBalanceTv;
    this.ticketDetailDiscountContainer = ticketDetailDiscountContainer;
    this.ticketDetailPriceContainer = ticketDetailPriceContainer;
    this.ticketDetailTotalPay = ticketDetailTotalPay;
    this.ticketDetailTotalPayContainer = ticketDetailTotalPayContainer;
    this.ticketDetailTotalPrice = ticketDetailTotalPrice;
    this.ticketDetailTotalPriceContainer = ticketDetailTotalPriceContainer;
    this.ticketDetailVoucherContainer = ticketDetailVoucherContainer;
    this.ticketDetailVoucherEt = ticketDetailVoucherEt;
    this.ticketDetailVoucherUse = ticketDetailVoucherUse;
    this.ticketDiscountAmount = ticketDiscountAmount;
  }

  /**
   * Returns the stored root itself, typed as ConstraintLayout rather than View, so callers get
   * layout methods without a cast. This is the view to place on screen or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaneBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the one combination that needs no
    // parent. The root gets no layout params from a parent, so the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false. With a null parent and
   * true, the addView call below throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityPlaneBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent,
    // while keeping the return value the new root instead of parent. Attaching is then done by
    // hand below, so bind always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_plane_booking, parent, false);
    if (attachToParent) {
      // Runs after inflation and before bind. If bind then throws for a missing view, the root has
      // already been added to parent and stays there.
      parent.addView(root);
    }
    // A missing required view makes this throw, so neither inflate method ever returns a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaneBookingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break. Each step assigns it
    // before looking up, which leaves the failing ID in place for the error message after the
    // block.
    int id;
    // Labeled block used as an early exit. Each failed lookup breaks out to the throw after the
    // block, and only a run where all views are found reaches the return inside it. Lookups stop
    // at the first miss. For example, a layout lacking both btn_pay and ticket_discount_amount
    // reports only btn_pay, because btn_pay is checked much earlier.
    missingId: {
      id = R.ViewIds.btn_hold_booking;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. It
      // returns null when nothing matches or when rootView is not a ViewGroup. If two children
      // hold the same ID, the first child in order wins. The generic result is cast to the
      // variable's type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      TextView btnHoldBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnHoldBooking == null) {
        break missingId;
      }

      id = R.ViewIds.btn_hold_booking_container;
      RippleView btnHoldBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnHoldBookingContainer == null) {
        break missingId;
      }

      // Every step repeats the same three moves: set id, look up, break on null. Adding a required
      // view means adding these three lines, a field, a constructor parameter and an argument in
      // the return call, all in matching positions.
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

      id = R.ViewIds.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.ViewIds.plane_detail_arrival_airport;
      TextView planeDetailArrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (planeDetailArrivalAirport == null) {
        break missingId;
      }

      // Containers are checked independently of the views inside them. Finding a child does not
      // depend on its container's lookup, and a missing container stops bind just like a missing
      // leaf view.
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

      // The variable is a plain View, so any view class under plane_detail_divider passes. The
      // only failure here is the ID being absent.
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

      // Looked up as a plain View because its content is bound separately on the next step rather
      // than used directly.
      id = R.ViewIds.plane_ticket_step;
      View planeTicketStep = ViewBindings.findChildViewById(rootView, id);
      if (planeTicketStep == null) {
        break missingId;
      }
      // Binds the included tree with its own bind, rooted at the view just found. This runs only
      // after the null check above. Anything it throws leaves this method directly and does not go
      // through the missingId path, so the error message after the block will not report it.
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

      id = R.ViewIds.ticket_detail_admin_container;
      LinearLayout ticketDetailAdminContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailAdminContainer == null) {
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

      id = R.ViewIds.ticket_detail_total_price_container;
      LinearLayout ticketDetailTotalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalPriceContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_detail_voucher_container;
      ConstraintLayout ticketDetailVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailVoucherContainer == null) {
        break missingId;
      }

      // A plain TextView under this ID fails the cast to EditText here. Being present is not
      // enough on its own.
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

      // Last required lookup. Getting past its check means every ID in the list was found with a
      // compatible type.
      id = R.ViewIds.ticket_discount_amount;
      TextView ticketDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketDiscountAmount == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout. Any other root
      // class throws ClassCastException here, even after every lookup has passed.
      // binding_planeTicketStep is passed in place of the raw included view.
      return new ActivityPlaneBookingBinding((ConstraintLayout) rootView, btnHoldBooking,
          btnHoldBookingContainer, btnPay, btnPaymentContainer, btnTopup, btnTopupContainer,
          imageLogo, planeDetailArrivalAirport, planeDetailArrivalContainer,
          planeDetailArrivalLabel, planeDetailArrivalTime, planeDetailBookCodeLabel,
          planeDetailBookContainer, planeDetailBookCountdownLabel, planeDetailBookingCode,
          planeDetailBookingCountdown, planeDetailDepartureAirport, planeDetailDepartureContainer,
          planeDetailDepartureLabel, planeDetailDepartureTime, planeDetailDivider, planeDetailFlight,
          planeDetailLogoIv, planeDetailNameTv, planeDetailPassengerButton,
          planeDetailPassengerContainer, planeDetailPassengerDivider, planeDetailPassengerLabel,
          planeDetailPassengerSummary, planeDetailPriceDivider, planeDetailTicketContainer,
          planeDetailTicketDate, binding_planeTicketStep, ticketBalanceInsufficient,
          ticketDetailAdmin, ticketDetailAdminContainer, ticketDetailBalanceContainer,
          ticketDetailBalanceLabel, ticketDetailBalanceTv, ticketDetailDiscountContainer,
          ticketDetailPriceContainer, ticketDetailTotalPay, ticketDetailTotalPayContainer,
          ticketDetailTotalPrice, ticketDetailTotalPriceContainer, ticketDetailVoucherContainer,
          ticketDetailVoucherEt, ticketDetailVoucherUse, ticketDiscountAmount);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full resource name,
    // of the form package:type/entry, for the message. It throws Resources.NotFoundException
    // instead if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with NullPointerException rather than a null return, so callers
    // never receive a binding with an empty field. Only the first missing ID appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
