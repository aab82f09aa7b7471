/*
 * Binds the activity_booking_detail2 layout, a LinearLayout root with thirty-three required child
 * views, to typed final fields. Both inflate overloads build the tree and pass it to bind. bind
 * fetches every child by id in field-name order and stops at the first one absent with a
 * NullPointerException naming it; otherwise it passes all thirty-three to the constructor. Besides
 * platform widgets, the fields use BabushkaText, DCStepper and RippleView, so the layout must
 * declare those classes at the matching ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.bm.sc.bebasbayar.ui.widget.DCStepper;
import com.library.andexert.RippleView;

/**
 * Holds only references into one inflated tree and keeps no other state; every field is set once
 * in the constructor.
 */
public final class ActivityBookingDetail2Binding implements ViewBinding {
  /**
   * The same object that bind receives and getRoot returns. bind casts it to LinearLayout, so a
   * layout with a different root class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookingCode;

  @NonNull
  public final TextView bookingDate;

  /**
   * Typed as BabushkaText, so the view at booking_due must be that class or a subclass; a plain
   * TextView there fails at the lookup's assignment.
   */
  @NonNull
  public final BabushkaText bookingDue;

  @NonNull
  public final TextView bookingFabDeposit;

  @NonNull
  public final Button bookingFabPrint;

  @NonNull
  public final Button bookingFabSms;

  @NonNull
  public final TextView bookingLabel;

  @NonNull
  public final TextView bookingLabelVoucher;

  @NonNull
  public final LinearLayout bookingPanelPaid;

  @NonNull
  public final TextView bookingPanelReport;

  @NonNull
  public final LinearLayout bookingPanelUnpaid;

  @NonNull
  public final RecyclerView bookingPassenger;

  @NonNull
  public final RecyclerView bookingRoute;

  /**
   * Like the BabushkaText field, this DCStepper is matched by class as well as by id.
   */
  @NonNull
  public final DCStepper bookingStepper;

  @NonNull
  public final Button btnCetakEtiket;

  @NonNull
  public final Button btnCetakStruk;

  /**
   * btnCheckBooking is a RippleView, not a Button, so the layout must use that library class at
   * btn_check_booking.
   */
  @NonNull
  public final RippleView btnCheckBooking;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnPlaneVoucher;

  @NonNull
  public final RippleView btnVoucherContainer;

  @NonNull
  public final TextView cashback;

  /**
   * Typed as plain View, so any widget class placed at divider_cashback is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View dividerCashback;

  @NonNull
  public final View dividerPriceTotalAfterVoucher;

  @NonNull
  public final View dividerPriceVoucher;

  @NonNull
  public final ImageView imgDeposit;

  @NonNull
  public final RelativeLayout layoutCashback;

  @NonNull
  public final RelativeLayout layoutDeposit;

  @NonNull
  public final RelativeLayout layoutPriceTotalAfterVoucher;

  @NonNull
  public final RelativeLayout layoutPriceVoucher;

  @NonNull
  public final TextView priceAdmin;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final TextView priceTotalAfterVoucher;

  @NonNull
  public final TextView priceVoucher;

  /**
   * All thirty-three children arrive positionally in field order, and many share a type: eleven
   * TextViews, six Buttons and four RelativeLayouts. Two swapped TextView arguments therefore
   * still compile, yet each field ends up bound to the other's view. Adding a view means changing
   * this signature, the assignments and the call in bind together.
   */
  public ActivityBookingDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingCode, @NonNull TextView bookingDate,
      @NonNull BabushkaText bookingDue, @NonNull TextView bookingFabDeposit,
      @NonNull Button bookingFabPrint, @NonNull Button bookingFabSms,
      @NonNull TextView bookingLabel, @NonNull TextView bookingLabelVoucher,
      @NonNull LinearLayout bookingPanelPaid, @NonNull TextView bookingPanelReport,
      @NonNull LinearLayout bookingPanelUnpaid, @NonNull RecyclerView bookingPassenger,
      @NonNull RecyclerView bookingRoute, @NonNull DCStepper bookingStepper,
      @NonNull Button btnCetakEtiket, @NonNull Button btnCetakStruk,
      @NonNull RippleView btnCheckBooking, @NonNull Button btnPay,
      @NonNull Button btnPlaneVoucher, @NonNull RippleView btnVoucherContainer,
      @NonNull TextView cashback, @NonNull View dividerCashback,
      @NonNull View dividerPriceTotalAfterVoucher, @NonNull View dividerPriceVoucher,
      @NonNull ImageView imgDeposit, @NonNull RelativeLayout layoutCashback,
      @NonNull RelativeLayout layoutDeposit, @NonNull RelativeLayout layoutPriceTotalAfterVoucher,
      @NonNull RelativeLayout layoutPriceVoucher, @NonNull TextView priceAdmin,
      @NonNull TextView priceTotal, @NonNull TextView priceTotalAfterVoucher,
      @NonNull TextView priceVoucher) {
    this.rootView = rootView;
    this.bookingCode = bookingCode;
    this.bookingDate = bookingDate;
    this.bookingDue = bookingDue;
    this.bookingFabDeposit = bookingFabDeposit;
    this.bookingFabPrint = bookingFabPrint;
    this.bookingFabSms = bookingFabSms;
    this.bookingLabel = bookingLabel;
    this.bookingLabelVoucher = bookingLabelVoucher;
    this.bookingPanelPaid = bookingPanelPaid;
    this.bookingPanelReport = bookingPanelReport;
    this.bookingPanelUnpaid = bookingPanelUnpaid;
    this.bookingPassenger = bookingPassenger;
    this.bookingRoute = bookingRoute;
    this.bookingStepper = bookingStepper;
    this.btnCetakEtiket = btnCetakEtiket;
    this.btnCetakStruk = btnCetakStruk;
    this.btnCheckBooking = btnCheckBooking;
    this.btnPay = btnPay;
    this.btnPlaneVoucher = btnPlaneVoucher;
    this.btnVoucherContainer = btnVoucherContainer;
    this.cashback = cashback;
    this.dividerCashback = dividerCashback;
    this.dividerPriceTotalAfterVoucher = dividerPriceTotalAfterVoucher;
    this.dividerPriceVoucher = dividerPriceVoucher;
    this.imgDeposit = imgDeposit;
    this.layoutCashback = layoutCashback;
    this.layoutDeposit = layoutDeposit;
    this.layoutPriceTotalAfterVoucher = layoutPriceTotalAfterVoucher;
    this.layoutPriceVoucher = layoutPriceVoucher;
    this.priceAdmin = priceAdmin;
    this.priceTotal = priceTotal;
    this.priceTotalAfterVoucher = priceTotalAfterVoucher;
    this.priceVoucher = priceVoucher;
  }

  /**
   * Returns the LinearLayout passed to bind, typed narrower than View so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached for the
   * caller to attach.
   */
  @NonNull
  public static ActivityBookingDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the root's layout params be built for
    // that parent, while the next line decides whether to attach. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_booking_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child throws only once the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Lookups run only below it, so passing an inner view
   * would miss everything outside it and throw.
   */
  @NonNull
  public static ActivityBookingDetail2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed check breaks out of this block and skips the constructor call. id is written
    // before each lookup, so after the break it still holds the view that was not found.
    missingId: {
      // Lookups run in field-name order. With booking_code and price_voucher both absent, bind
      // stops here and the message names only booking_code; later ids are never searched.
      id = R.ViewIds.booking_code;
      TextView bookingCode = ViewBindings.findChildViewById(rootView, id);
      if (bookingCode == null) {
        break missingId;
      }

      id = R.ViewIds.booking_date;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.ViewIds.booking_due;
      // The assignment casts the result to BabushkaText, so a view of another class at this id
      // throws ClassCastException, not the NullPointerException below.
      BabushkaText bookingDue = ViewBindings.findChildViewById(rootView, id);
      if (bookingDue == null) {
        break missingId;
      }

      id = R.ViewIds.booking_fab_deposit;
      TextView bookingFabDeposit = ViewBindings.findChildViewById(rootView, id);
      if (bookingFabDeposit == null) {
        break missingId;
      }

      id = R.ViewIds.booking_fab_print;
      Button bookingFabPrint = ViewBindings.findChildViewById(rootView, id);
      if (bookingFabPrint == null) {
        break missingId;
      }

      id = R.ViewIds.booking_fab_sms;
      Button bookingFabSms = ViewBindings.findChildViewById(rootView, id);
      if (bookingFabSms == null) {
        break missingId;
      }

      id = R.ViewIds.booking_label;
      TextView bookingLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingLabel == null) {
        break missingId;
      }

      id = R.ViewIds.booking_label_voucher;
      TextView bookingLabelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (bookingLabelVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.booking_panel_paid;
      LinearLayout bookingPanelPaid = ViewBindings.findChildViewById(rootView, id);
      if (bookingPanelPaid == null) {
        break missingId;
      }

      id = R.ViewIds.booking_panel_report;
      TextView bookingPanelReport = ViewBindings.findChildViewById(rootView, id);
      if (bookingPanelReport == null) {
        break missingId;
      }

      id = R.ViewIds.booking_panel_unpaid;
      LinearLayout bookingPanelUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (bookingPanelUnpaid == null) {
        break missingId;
      }

      id = R.ViewIds.booking_passenger;
      RecyclerView bookingPassenger = ViewBindings.findChildViewById(rootView, id);
      if (bookingPassenger == null) {
        break missingId;
      }

      id = R.ViewIds.booking_route;
      RecyclerView bookingRoute = ViewBindings.findChildViewById(rootView, id);
      if (bookingRoute == null) {
        break missingId;
      }

      id = R.ViewIds.booking_stepper;
      // The same class check applies here: a view at booking_stepper that is not a DCStepper fails
      // even though it is present.
      DCStepper bookingStepper = ViewBindings.findChildViewById(rootView, id);
      if (bookingStepper == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cetak_etiket;
      Button btnCetakEtiket = ViewBindings.findChildViewById(rootView, id);
      if (btnCetakEtiket == null) {
        break missingId;
      }

      id = R.ViewIds.btn_cetak_struk;
      Button btnCetakStruk = ViewBindings.findChildViewById(rootView, id);
      if (btnCetakStruk == null) {
        break missingId;
      }

      id = R.ViewIds.btn_check_booking;
      RippleView btnCheckBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBooking == null) {
        break missingId;
      }

      id = R.ViewIds.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.ViewIds.btn_plane_voucher;
      Button btnPlaneVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaneVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.btn_voucher_container;
      RippleView btnVoucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnVoucherContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cashback;
      TextView cashback = ViewBindings.findChildViewById(rootView, id);
      if (cashback == null) {
        break missingId;
      }

      id = R.ViewIds.divider_cashback;
      View dividerCashback = ViewBindings.findChildViewById(rootView, id);
      if (dividerCashback == null) {
        break missingId;
      }

      id = R.ViewIds.divider_price_total_after_voucher;
      View dividerPriceTotalAfterVoucher = ViewBindings.findChildViewById(rootView, id);
      if (dividerPriceTotalAfterVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.divider_price_voucher;
      View dividerPriceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (dividerPriceVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.img_deposit;
      ImageView imgDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imgDeposit == null) {
        break missingId;
      }

      id = R.ViewIds.layout_cashback;
      RelativeLayout layoutCashback = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashback == null) {
        break missingId;
      }

      id = R.ViewIds.layout_deposit;
      RelativeLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.ViewIds.layout_price_total_after_voucher;
      RelativeLayout layoutPriceTotalAfterVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceTotalAfterVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.layout_price_voucher;
      RelativeLayout layoutPriceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.price_admin;
      TextView priceAdmin = ViewBindings.findChildViewById(rootView, id);
      if (priceAdmin == null) {
        break missingId;
      }

      id = R.ViewIds.price_total;
      TextView priceTotal = ViewBindings.findChildViewById(rootView, id);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.ViewIds.price_total_after_voucher;
      TextView priceTotalAfterVoucher = ViewBindings.findChildViewById(rootView, id);
      if (priceTotalAfterVoucher == null) {
        break missingId;
      }

      // Last of the thirty-three checks; only when it passes does control reach the constructor
      // call.
      id = R.ViewIds.price_voucher;
      TextView priceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (priceVoucher == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order exactly, and the LinearLayout cast on
      // rootView is the only check of the root's class.
      return new ActivityBookingDetail2Binding((LinearLayout) rootView, bookingCode, bookingDate,
          bookingDue, bookingFabDeposit, bookingFabPrint, bookingFabSms, bookingLabel,
          bookingLabelVoucher, bookingPanelPaid, bookingPanelReport, bookingPanelUnpaid,
          bookingPassenger, bookingRoute, bookingStepper, btnCetakEtiket, btnCetakStruk,
          btnCheckBooking, btnPay, btnPlaneVoucher, btnVoucherContainer, cashback, dividerCashback,
          dividerPriceTotalAfterVoucher, dividerPriceVoucher, imgDeposit, layoutCashback,
          layoutDeposit, layoutPriceTotalAfterVoucher, layoutPriceVoucher, priceAdmin, priceTotal,
          priceTotalAfterVoucher, priceVoucher);
    }
    // getResourceName maps the failing id to its package:type/entry name, so the error identifies
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. No partial binding is ever returned,
    // so callers get either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
