/*
 * Holds typed references to the views of the activity_train_booking_success layout, so callers can
 * reach each one without repeated ID lookups. Both inflate overloads end in bind, which searches
 * the inflated tree for every required ID in a fixed order. Only when all of them are found does
 * bind pass them to the constructor. The ticket step include is wrapped in its own
 * ComponentTicketingStepBinding rather than stored as a raw view. If any ID is absent, bind stops
 * at the first miss and throws a NullPointerException naming that resource, so a binding built by
 * bind never carries a null field.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.vipulasri.timelineview.TimelineView;

/**
 * Implements the androidx ViewBinding contract, whose only required method is getRoot; every other
 * member here belongs to this layout alone.
 */
public final class ActivityTrainBookingSuccessBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind fills it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivEticket;

  @NonNull
  public final ImageView clpCursorSms;

  @NonNull
  public final TextView cpsTotalTimeForm;

  @NonNull
  public final CardView cvDetailPassengers;

  @NonNull
  public final CardView eticketDlBtn;

  @NonNull
  public final TextView eticketMoreBtn;

  @NonNull
  public final ImageView ivTrainIcon;

  @NonNull
  public final TextView labelSuccessBookTv;

  @NonNull
  public final TimelineView markerEnd;

  @NonNull
  public final TimelineView markerStart;

  /**
   * Holds the nested binding for the included ticket step layout, so its children are reached
   * through this object rather than directly from the root.
   */
  @NonNull
  public final ComponentTicketingStepBinding ticketStepContainer;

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
  public final TextView trainDetailNameTv;

  @NonNull
  public final TextView trainDetailTicketDate;

  @NonNull
  public final TextView tvBookingCode;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPlaneBonjour;

  /**
   * Only stores the references and checks nothing itself; bind is the path that guarantees each
   * argument was actually found in the layout.
   */
  public ActivityTrainBookingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivEticket, @NonNull ImageView clpCursorSms,
      @NonNull TextView cpsTotalTimeForm, @NonNull CardView cvDetailPassengers,
      @NonNull CardView eticketDlBtn, @NonNull TextView eticketMoreBtn,
      @NonNull ImageView ivTrainIcon, @NonNull TextView labelSuccessBookTv,
      @NonNull TimelineView markerEnd, @NonNull TimelineView markerStart,
      @NonNull ComponentTicketingStepBinding ticketStepContainer,
      @NonNull LinearLayout trainBookingPassengerAdultPanel,
      @NonNull TextView trainDetailArrivalStation, @NonNull TextView trainDetailArrivalTime,
      @NonNull TextView trainDetailBookCode, @NonNull TextView trainDetailBookLabel,
      @NonNull TextView trainDetailClassTv, @NonNull TextView trainDetailDepartureStation,
      @NonNull TextView trainDetailDepartureTime, @NonNull View trainDetailDivider,
      @NonNull TextView trainDetailNameTv, @NonNull TextView trainDetailTicketDate,
      @NonNull TextView tvBookingCode, @NonNull TextView tvHeader,
      @NonNull TextView tvPlaneBonjour) {
    this.rootView = rootView;
    this.acivEticket = acivEticket;
    this.clpCursorSms = clpCursorSms;
    this.cpsTotalTimeForm = cpsTotalTimeForm;
    this.cvDetailPassengers = cvDetailPassengers;
    this.eticketDlBtn = eticketDlBtn;
    this.eticketMoreBtn = eticketMoreBtn;
    this.ivTrainIcon = ivTrainIcon;
    this.labelSuccessBookTv = labelSuccessBookTv;
    this.markerEnd = markerEnd;
    this.markerStart = markerStart;
    this.ticketStepContainer = ticketStepContainer;
    this.trainBookingPassengerAdultPanel = trainBookingPassengerAdultPanel;
    this.trainDetailArrivalStation = trainDetailArrivalStation;
    this.trainDetailArrivalTime = trainDetailArrivalTime;
    this.trainDetailBookCode = trainDetailBookCode;
    this.trainDetailBookLabel = trainDetailBookLabel;
    this.trainDetailClassTv = trainDetailClassTv;
    this.trainDetailDepartureStation = trainDetailDepartureStation;
    this.trainDetailDepartureTime = trainDetailDepartureTime;
    this.trainDetailDivider = trainDetailDivider;
    this.trainDetailNameTv = trainDetailNameTv;
    this.trainDetailTicketDate = trainDetailTicketDate;
    this.tvBookingCode = tvBookingCode;
    this.tvHeader = tvHeader;
    this.tvPlaneBonjour = tvPlaneBonjour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view instance that bind received, not a parent wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityTrainBookingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainBookingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is left
    // to the next step so that inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_train_booking_success, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Lookups happen after any attach, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainBookingSuccessBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the earliest absent view is
    // reported; for example, if marker_end and tv_header are both missing, only marker_end appears
    // in the exception.
    missingId: {
      id = R.ViewIds.aciv_eticket;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the ID; the result is assigned straight to the expected view type.
      AppCompatImageView acivEticket = ViewBindings.findChildViewById(rootView, id);
      if (acivEticket == null) {
        break missingId;
      }

      id = R.ViewIds.clp_cursor_sms;
      ImageView clpCursorSms = ViewBindings.findChildViewById(rootView, id);
      if (clpCursorSms == null) {
        break missingId;
      }

      id = R.ViewIds.cps_total_time_form;
      TextView cpsTotalTimeForm = ViewBindings.findChildViewById(rootView, id);
      if (cpsTotalTimeForm == null) {
        break missingId;
      }

      id = R.ViewIds.cv_detail_passengers;
      CardView cvDetailPassengers = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailPassengers == null) {
        break missingId;
      }

      id = R.ViewIds.eticket_dl_btn;
      CardView eticketDlBtn = ViewBindings.findChildViewById(rootView, id);
      if (eticketDlBtn == null) {
        break missingId;
      }

      id = R.ViewIds.eticket_more_btn;
      TextView eticketMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (eticketMoreBtn == null) {
        break missingId;
      }

      id = R.ViewIds.iv_train_icon;
      ImageView ivTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainIcon == null) {
        break missingId;
      }

      id = R.ViewIds.label_success_book_tv;
      TextView labelSuccessBookTv = ViewBindings.findChildViewById(rootView, id);
      if (labelSuccessBookTv == null) {
        break missingId;
      }

      id = R.ViewIds.marker_end;
      TimelineView markerEnd = ViewBindings.findChildViewById(rootView, id);
      if (markerEnd == null) {
        break missingId;
      }

      id = R.ViewIds.marker_start;
      TimelineView markerStart = ViewBindings.findChildViewById(rootView, id);
      if (markerStart == null) {
        break missingId;
      }

      id = R.ViewIds.ticket_step_container;
      // Fetched as a plain View because the included layout is handed to its own binding class
      // instead of being stored directly.
      View ticketStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketStepContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the included layout's own views are
      // resolved at this point in the sequence.
      ComponentTicketingStepBinding binding_ticketStepContainer = ComponentTicketingStepBinding.bind(ticketStepContainer);

      id = R.ViewIds.train_booking_passenger_adult_panel;
      LinearLayout trainBookingPassengerAdultPanel = ViewBindings.findChildViewById(rootView, id);
      if (trainBookingPassengerAdultPanel == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_arrival_station;
      TextView trainDetailArrivalStation = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailArrivalStation == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_arrival_time;
      TextView trainDetailArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailArrivalTime == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_book_code;
      TextView trainDetailBookCode = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailBookCode == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_book_label;
      TextView trainDetailBookLabel = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailBookLabel == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_class_tv;
      TextView trainDetailClassTv = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailClassTv == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_departure_station;
      TextView trainDetailDepartureStation = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailDepartureStation == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_departure_time;
      TextView trainDetailDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailDepartureTime == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_divider;
      // Typed only as View, so any view class with this ID satisfies the lookup.
      View trainDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailDivider == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_name_tv;
      TextView trainDetailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailNameTv == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_ticket_date;
      TextView trainDetailTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailTicketDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_booking_code;
      TextView tvBookingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_plane_bonjour;
      TextView tvPlaneBonjour = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaneBonjour == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityTrainBookingSuccessBinding((ConstraintLayout) rootView, acivEticket,
          clpCursorSms, cpsTotalTimeForm, cvDetailPassengers, eticketDlBtn, eticketMoreBtn,
          ivTrainIcon, labelSuccessBookTv, markerEnd, markerStart, binding_ticketStepContainer,
          trainBookingPassengerAdultPanel, trainDetailArrivalStation, trainDetailArrivalTime,
          trainDetailBookCode, trainDetailBookLabel, trainDetailClassTv, trainDetailDepartureStation,
          trainDetailDepartureTime, trainDetailDivider, trainDetailNameTv, trainDetailTicketDate,
          tvBookingCode, tvHeader, tvPlaneBonjour);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix, so the message ends in the entry name,
    // such as tv_header when that view was the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
