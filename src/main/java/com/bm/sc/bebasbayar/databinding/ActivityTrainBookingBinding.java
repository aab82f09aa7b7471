/*
 * Holds a typed reference to each view with an id in the activity_train_booking layout, plus a
 * nested binding for the ticketing-step component, so screen code never has to look views up
 * itself. Both inflate overloads load the layout without letting the inflater attach it, add the
 * root to the parent by hand when asked, and then pass the root to bind. bind looks up each id
 * under the root in a fixed order and stops at the first id it cannot find, throwing
 * NullPointerException with that id's resource name. When every lookup succeeds, bind passes all
 * the views to the constructor, which only stores them in final fields. Each instance therefore
 * describes exactly one inflated view tree, and a fresh inflation needs a fresh binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.vipulasri.timelineview.TimelineView;

/**
 * Instances are made only through the constructor, so every field is assigned exactly once.
 * Because the fields are final, a binding cannot be re-pointed at another tree, and code that
 * keeps it past the tree's lifetime still holds those views.
 */
public final class ActivityTrainBookingBinding implements ViewBinding {
  /**
   * The top ConstraintLayout of the layout. getRoot returns it, and bind fills it by casting the
   * view it was given.
   */
  public final ConstraintLayout rootView;

  /**
   * Each field from here on is filled from the id of the same name, turned from snake_case into
   * camelCase (bottom_panel becomes bottomPanel, train_detail_logo_iv becomes trainDetailLogoIv).
   * textView12 keeps its id's spelling unchanged. When built through bind, none of them is null.
   */
  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final TextView btnTopup;

  @NonNull
  public final TextView cpsTotalTimeForm;

  @NonNull
  public final CardView cvBill;

  @NonNull
  public final CardView cvDetailPassengers;

  @NonNull
  public final CardView cvVoucher;

  @NonNull
  public final View dividerSwitch;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TimelineView markerEnd;

  @NonNull
  public final TimelineView markerStart;

  @NonNull
  public final TextView textView12;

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

  @NonNull
  public final EditText ticketDetailVoucherEt;

  @NonNull
  public final AppCompatButton ticketDetailVoucherUse;

  @NonNull
  public final TextView ticketDiscountAmount;

  @NonNull
  public final LinearLayout trainBookingPassengerAdultPanel;

  @NonNull
  public final TextView trainDetailArrivalStation;

  @NonNull
  public final TextView trainDetailArrivalTime;

  @NonNull
  public final TextView trainDetailBookCode;

  @NonNull
  public final TextView trainDetailBookLabel;

  @NonNull
  public final TextView trainDetailClassTv;

  @NonNull
  public final TextView trainDetailDepartureStation;

  @NonNull
  public final TextView trainDetailDepartureTime;

  @NonNull
  public final View trainDetailDivider;

  @NonNull
  public final ImageView trainDetailLogoIv;

  @NonNull
  public final TextView trainDetailNameTv;

  @NonNull
  public final View trainDetailPriceDivider;

  @NonNull
  public final TextView trainDetailTicketDate;

  /**
   * A binding object rather than a view. bind builds it by calling
   * ComponentTicketingStepBinding.bind on the view found under train_ticket_step, so the
   * component's own child views are reached through this field.
   */
  @NonNull
  public final ComponentTicketingStepBinding trainTicketStep;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvHeader;

  /**
   * Stores its arguments without checking them. Many parameters share a type, TextView above all,
   * so passing two in the wrong order still compiles and silently wires a field to the wrong view.
   * Keep the argument order at the call in bind matched to this list.
   */
  public ActivityTrainBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPanel, @NonNull AppCompatButton btnPay,
      @NonNull TextView btnTopup, @NonNull TextView cpsTotalTimeForm, @NonNull CardView cvBill,
      @NonNull CardView cvDetailPassengers, @NonNull CardView cvVoucher,
      @NonNull View dividerSwitch, @NonNull ImageView imageLogo, @NonNull TimelineView markerEnd,
      @NonNull TimelineView markerStart, @NonNull TextView textView12,
      @NonNull TextView ticketBalanceInsufficient, @NonNull TextView ticketDetailAdmin,
      @NonNull LinearLayout ticketDetailBalanceContainer,
      @NonNull TextView ticketDetailBalanceLabel, @NonNull TextView ticketDetailBalanceTv,
      @NonNull LinearLayout ticketDetailDiscountContainer,
      @NonNull LinearLayout ticketDetailPriceContainer, @NonNull TextView ticketDetailTotalPay,
      @NonNull LinearLayout ticketDetailTotalPayContainer,
      @NonNull TextView ticketDetailTotalPrice, @NonNull EditText ticketDetailVoucherEt,
      @NonNull AppCompatButton ticketDetailVoucherUse, @NonNull TextView ticketDiscountAmount,
      @NonNull LinearLayout trainBookingPassengerAdultPanel,
      @NonNull TextView trainDetailArrivalStation, @NonNull TextView trainDetailArrivalTime,
      @NonNull TextView trainDetailBookCode, @NonNull TextView trainDetailBookLabel,
      @NonNull TextView trainDetailClassTv, @NonNull TextView trainDetailDepartureStation,
      @NonNull TextView trainDetailDepartureTime, @NonNull View trainDetailDivider,
      @NonNull ImageView trainDetailLogoIv, @NonNull TextView trainDetailNameTv,
      @NonNull View trainDetailPriceDivider, @NonNull TextView trainDetailTicketDate,
      @NonNull ComponentTicketingStepBinding trainTicketStep, @NonNull TextView tvHead,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.btnPay = btnPay;
    this.btnTopup = btnTopup;
    this.cpsTotalTimeForm = cpsTotalTimeForm;
    this.cvBill = cvBill;
    this.cvDetailPassengers = cvDetailPassengers;
    this.cvVoucher = cvVoucher;
    this.dividerSwitch = dividerSwitch;
    this.imageLogo = imageLogo;
    this.markerEnd = markerEnd;
    this.markerStart = markerStart;
    this.textView12 = textView12;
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
    this.trainBookingPassengerAdultPanel = trainBookingPassengerAdultPanel;
    this.trainDetailArrivalStation = trainDetailArrivalStation;
    this.trainDetailArrivalTime = trainDetailArrivalTime;
    this.trainDetailBookCode = trainDetailBookCode;
    this.trainDetailBookLabel = trainDetailBookLabel;
    this.trainDetailClassTv = trainDetailClassTv;
    this.trainDetailDepartureStation = trainDetailDepartureStation;
    this.trainDetailDepartureTime = trainDetailDepartureTime;
    this.trainDetailDivider = trainDetailDivider;
    this.trainDetailLogoIv = trainDetailLogoIv;
    this.trainDetailNameTv = trainDetailNameTv;
    this.trainDetailPriceDivider = trainDetailPriceDivider;
    this.trainDetailTicketDate = trainDetailTicketDate;
    this.trainTicketStep = trainTicketStep;
    this.tvHead = tvHead;
    this.tvHeader = tvHeader;
  }

  /**
   * Returns the root passed in at construction, which is the view a caller hands to setContentView
   * or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false. With no
   * parent, the inflater has no ViewGroup to build LayoutParams from, so the layout_ attributes on
   * the XML root are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityTrainBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and attachToParent
   * true, the addView call below dereferences null.
   */
  @NonNull
  public static ActivityTrainBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked for it. The inflater then
    // returns the layout's own root rather than the parent, and that root is what bind must
    // receive. A non-null parent is still used here to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_train_booking, parent, false);
    // Attachment is done by hand after inflation, so the returned binding's root is the new layout
    // and not the parent it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces from here as a NullPointerException. By then the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Validates and wires the binding in one pass. Each lookup either yields a view or exits the
   * labelled block early. Lookups run in the order the ids appear, so if several views are missing
   * only the first is reported: with both btn_pay and tv_head absent, the message names btn_pay.
   */
  @NonNull
  public static ActivityTrainBookingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    // A break from this block skips the return and jumps straight to the error path. Success
    // leaves the block only through the return at its end.
    missingId: {
      id = R.id.bottom_panel;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id. The result is cast to the declared type on assignment, so a view of the
      // wrong class fails with ClassCastException rather than the missing-id error.
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_topup;
      TextView btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.cps_total_time_form;
      TextView cpsTotalTimeForm = ViewBindings.findChildViewById(rootView, id);
      if (cpsTotalTimeForm == null) {
        break missingId;
      }

      id = R.id.cv_bill;
      CardView cvBill = ViewBindings.findChildViewById(rootView, id);
      if (cvBill == null) {
        break missingId;
      }

      id = R.id.cv_detail_passengers;
      CardView cvDetailPassengers = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailPassengers == null) {
        break missingId;
      }

      id = R.id.cv_voucher;
      CardView cvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucher == null) {
        break missingId;
      }

      id = R.id.divider_switch;
      View dividerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwitch == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.marker_end;
      TimelineView markerEnd = ViewBindings.findChildViewById(rootView, id);
      if (markerEnd == null) {
        break missingId;
      }

      id = R.id.marker_start;
      TimelineView markerStart = ViewBindings.findChildViewById(rootView, id);
      if (markerStart == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.ticket_balance_insufficient;
      TextView ticketBalanceInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (ticketBalanceInsufficient == null) {
        break missingId;
      }

      id = R.id.ticket_detail_admin;
      TextView ticketDetailAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailAdmin == null) {
        break missingId;
      }

      id = R.id.ticket_detail_balance_container;
      LinearLayout ticketDetailBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailBalanceContainer == null) {
        break missingId;
      }

      id = R.id.ticket_detail_balance_label;
      TextView ticketDetailBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailBalanceLabel == null) {
        break missingId;
      }

      id = R.id.ticket_detail_balance_tv;
      TextView ticketDetailBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailBalanceTv == null) {
        break missingId;
      }

      id = R.id.ticket_detail_discount_container;
      LinearLayout ticketDetailDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailDiscountContainer == null) {
        break missingId;
      }

      id = R.id.ticket_detail_price_container;
      LinearLayout ticketDetailPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPriceContainer == null) {
        break missingId;
      }

      id = R.id.ticket_detail_total_pay;
      TextView ticketDetailTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalPay == null) {
        break missingId;
      }

      id = R.id.ticket_detail_total_pay_container;
      LinearLayout ticketDetailTotalPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalPayContainer == null) {
        break missingId;
      }

      id = R.id.ticket_detail_total_price;
      TextView ticketDetailTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalPrice == null) {
        break missingId;
      }

      id = R.id.ticket_detail_voucher_et;
      EditText ticketDetailVoucherEt = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailVoucherEt == null) {
        break missingId;
      }

      id = R.id.ticket_detail_voucher_use;
      AppCompatButton ticketDetailVoucherUse = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailVoucherUse == null) {
        break missingId;
      }

      id = R.id.ticket_discount_amount;
      TextView ticketDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketDiscountAmount == null) {
        break missingId;
      }

      id = R.id.train_booking_passenger_adult_panel;
      LinearLayout trainBookingPassengerAdultPanel = ViewBindings.findChildViewById(rootView, id);
      if (trainBookingPassengerAdultPanel == null) {
        break missingId;
      }

      id = R.id.train_detail_arrival_station;
      TextView trainDetailArrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailArrivalStation == null) {
        break missingId;
      }

      id = R.id.train_detail_arrival_time;
      TextView trainDetailArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailArrivalTime == null) {
        break missingId;
      }

      id = R.id.train_detail_book_code;
      TextView trainDetailBookCode = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailBookCode == null) {
        break missingId;
      }

      id = R.id.train_detail_book_label;
      TextView trainDetailBookLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailBookLabel == null) {
        break missingId;
      }

      id = R.id.train_detail_class_tv;
      TextView trainDetailClassTv = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailClassTv == null) {
        break missingId;
      }

      id = R.id.train_detail_departure_station;
      TextView trainDetailDepartureStation = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailDepartureStation == null) {
        break missingId;
      }

      id = R.id.train_detail_departure_time;
      TextView trainDetailDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailDepartureTime == null) {
        break missingId;
      }

      id = R.id.train_detail_divider;
      View trainDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailDivider == null) {
        break missingId;
      }

      id = R.id.train_detail_logo_iv;
      ImageView trainDetailLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailLogoIv == null) {
        break missingId;
      }

      id = R.id.train_detail_name_tv;
      TextView trainDetailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailNameTv == null) {
        break missingId;
      }

      id = R.id.train_detail_price_divider;
      View trainDetailPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailPriceDivider == null) {
        break missingId;
      }

      id = R.id.train_detail_ticket_date;
      TextView trainDetailTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailTicketDate == null) {
        break missingId;
      }

      id = R.id.train_ticket_step;
      // Looked up as a plain View because what is stored is not this view but a binding built from
      // it on the next step.
      View trainTicketStep = ViewBindings.findChildViewById(rootView, id);
      if (trainTicketStep == null) {
        break missingId;
      }
      // The nested bind runs the same kind of checks over the component's own ids. A view missing
      // inside the component is reported by that call, with the component's id name, before the
      // lookups below run.
      ComponentTicketingStepBinding binding_trainTicketStep = ComponentTicketingStepBinding.bind(trainTicketStep);

      // The remaining lookups run only after the nested binding has been built, so an error in the
      // component hides any missing tv_head or tv_header.
      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to ConstraintLayout
      // runs last, so a root of another class throws ClassCastException only after all ids have
      // been found. The arguments follow the constructor's parameter order one to one.
      return new ActivityTrainBookingBinding((ConstraintLayout) rootView, bottomPanel, btnPay,
          btnTopup, cpsTotalTimeForm, cvBill, cvDetailPassengers, cvVoucher, dividerSwitch,
          imageLogo, markerEnd, markerStart, textView12, ticketBalanceInsufficient,
          ticketDetailAdmin, ticketDetailBalanceContainer, ticketDetailBalanceLabel,
          ticketDetailBalanceTv, ticketDetailDiscountContainer, ticketDetailPriceContainer,
          ticketDetailTotalPay, ticketDetailTotalPayContainer, ticketDetailTotalPrice,
          ticketDetailVoucherEt, ticketDetailVoucherUse, ticketDiscountAmount,
          trainBookingPassengerAdultPanel, trainDetailArrivalStation, trainDetailArrivalTime,
          trainDetailBookCode, trainDetailBookLabel, trainDetailClassTv, trainDetailDepartureStation,
          trainDetailDepartureTime, trainDetailDivider, trainDetailLogoIv, trainDetailNameTv,
          trainDetailPriceDivider, trainDetailTicketDate, binding_trainTicketStep, tvHead, tvHeader);
    }
    // Turns the failing integer id back into its full resource name of the form
    // package:type/entry, such as ending in id/cv_voucher when that card is absent. Without this,
    // the message would show only a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable name, so a crash log points straight at the layout entry
    // that did not resolve.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
