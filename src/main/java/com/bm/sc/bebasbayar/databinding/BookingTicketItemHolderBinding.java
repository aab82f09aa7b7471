/*
 * Holds the view references for R.layout.booking_ticket_item_holder: a ConstraintLayout root and
 * twenty-five children, namely one AppCompatButton, two AppCompatImageViews, one plain ImageView,
 * three nested ConstraintLayouts, one bare View and seventeen TextViews. Control runs from inflate
 * into bind, or straight into bind for a tree inflated elsewhere. bind resolves the children in a
 * fixed order and builds the binding only when every one is present. The first absent id ends the
 * scan and goes into a NullPointerException, so no partly bound instance is ever returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class BookingTicketItemHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, which is stricter than the plain ImageView used for
   * ivMaskapaiIcon.
   */
  @NonNull
  public final AppCompatImageView aciDiscount;

  @NonNull
  public final AppCompatButton btnBook;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout clLimitPayment;

  @NonNull
  public final AppCompatImageView ivClock;

  /**
   * A plain ImageView, so iv_maskapai_icon in the layout may be any ImageView subclass,
   * AppCompatImageView included.
   */
  @NonNull
  public final ImageView ivMaskapaiIcon;

  /**
   * Declared as a bare View, so any view class under separator_rincian satisfies bind.
   */
  @NonNull
  public final View separatorRincian;

  @NonNull
  public final TextView tvBookingPay;

  @NonNull
  public final TextView tvBookingWarning;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvDownBookingCode;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLabelDiscount;

  @NonNull
  public final TextView tvLabelEnd;

  @NonNull
  public final TextView tvLabelStart;

  @NonNull
  public final TextView tvLimitPaymentDate;

  @NonNull
  public final TextView tvLimitPaymentLabel;

  @NonNull
  public final TextView tvMaskapaiName;

  @NonNull
  public final TextView tvPassengerDesc;

  @NonNull
  public final TextView tvPassengerLabel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvUpBookingCode;

  /**
   * The parameter order must match the call at the end of bind one to one; seventeen of the
   * arguments share the TextView type, so swapping two of them still compiles and quietly binds
   * the wrong views.
   */
  public BookingTicketItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aciDiscount, @NonNull AppCompatButton btnBook,
      @NonNull ConstraintLayout clBook, @NonNull ConstraintLayout clDiscount,
      @NonNull ConstraintLayout clLimitPayment, @NonNull AppCompatImageView ivClock,
      @NonNull ImageView ivMaskapaiIcon, @NonNull View separatorRincian,
      @NonNull TextView tvBookingPay, @NonNull TextView tvBookingWarning, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvDownBookingCode, @NonNull TextView tvEnd, @NonNull TextView tvLabelDiscount,
      @NonNull TextView tvLabelEnd, @NonNull TextView tvLabelStart,
      @NonNull TextView tvLimitPaymentDate, @NonNull TextView tvLimitPaymentLabel,
      @NonNull TextView tvMaskapaiName, @NonNull TextView tvPassengerDesc,
      @NonNull TextView tvPassengerLabel, @NonNull TextView tvStart,
      @NonNull TextView tvUpBookingCode) {
    this.rootView = rootView;
    this.aciDiscount = aciDiscount;
    this.btnBook = btnBook;
    this.clBook = clBook;
    this.clDiscount = clDiscount;
    this.clLimitPayment = clLimitPayment;
    this.ivClock = ivClock;
    this.ivMaskapaiIcon = ivMaskapaiIcon;
    this.separatorRincian = separatorRincian;
    this.tvBookingPay = tvBookingPay;
    this.tvBookingWarning = tvBookingWarning;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDiscountValue = tvDiscountValue;
    this.tvDownBookingCode = tvDownBookingCode;
    this.tvEnd = tvEnd;
    this.tvLabelDiscount = tvLabelDiscount;
    this.tvLabelEnd = tvLabelEnd;
    this.tvLabelStart = tvLabelStart;
    this.tvLimitPaymentDate = tvLimitPaymentDate;
    this.tvLimitPaymentLabel = tvLimitPaymentLabel;
    this.tvMaskapaiName = tvMaskapaiName;
    this.tvPassengerDesc = tvPassengerDesc;
    this.tvPassengerLabel = tvPassengerLabel;
    this.tvStart = tvStart;
    this.tvUpBookingCode = tvUpBookingCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingTicketItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingTicketItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only on request, so the inflater never adds
    // it to parent twice.
    View root = inflater.inflate(R.layout.booking_ticket_item_holder, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingTicketItemHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow alphabetical id order from aci_discount to tv_up_booking_code, and id
      // always holds the id of the lookup in progress, so a break reports exactly that one.
      id = R.ViewIds.aci_discount;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // if the layout had a different view class under aci_discount, a ClassCastException would be
      // thrown here rather than the missing-view error.
      AppCompatImageView aciDiscount = ViewBindings.findChildViewById(rootView, id);
      if (aciDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.btn_book;
      AppCompatButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.ViewIds.cl_book;
      // Each lookup searches the subtrees under rootView, so text views nested inside cl_book or
      // the other inner layouts are found as well as direct children.
      ConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
      if (clBook == null) {
        break missingId;
      }

      id = R.ViewIds.cl_discount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.cl_limit_payment;
      ConstraintLayout clLimitPayment = ViewBindings.findChildViewById(rootView, id);
      if (clLimitPayment == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.ViewIds.iv_maskapai_icon;
      ImageView ivMaskapaiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskapaiIcon == null) {
        break missingId;
      }

      id = R.ViewIds.separator_rincian;
      View separatorRincian = ViewBindings.findChildViewById(rootView, id);
      if (separatorRincian == null) {
        break missingId;
      }

      // From here on, seventeen consecutive lookups all resolve TextViews; only the id and the
      // local name change between them.
      id = R.ViewIds.tv_booking_pay;
      TextView tvBookingPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPay == null) {
        break missingId;
      }

      id = R.ViewIds.tv_booking_warning;
      TextView tvBookingWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingWarning == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_discount_value;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_down_booking_code;
      TextView tvDownBookingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDownBookingCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_discount;
      TextView tvLabelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_end;
      TextView tvLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_start;
      TextView tvLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_limit_payment_date;
      TextView tvLimitPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPaymentDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_limit_payment_label;
      TextView tvLimitPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPaymentLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_maskapai_name;
      TextView tvMaskapaiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskapaiName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_passenger_desc;
      TextView tvPassengerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_passenger_label;
      TextView tvPassengerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_up_booking_code;
      TextView tvUpBookingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpBookingCode == null) {
        break missingId;
      }

      // All twenty-five locals are non-null at this point, and the root cast runs only now, so a
      // non-ConstraintLayout root surfaces as ClassCastException after a full successful scan.
      return new BookingTicketItemHolderBinding((ConstraintLayout) rootView, aciDiscount, btnBook,
          clBook, clDiscount, clLimitPayment, ivClock, ivMaskapaiIcon, separatorRincian, tvBookingPay,
          tvBookingWarning, tvDateEnd, tvDateStart, tvDiscountValue, tvDownBookingCode, tvEnd,
          tvLabelDiscount, tvLabelEnd, tvLabelStart, tvLimitPaymentDate, tvLimitPaymentLabel,
          tvMaskapaiName, tvPassengerDesc, tvPassengerLabel, tvStart, tvUpBookingCode);
    }
    // getResourceName maps the failed numeric id back to its package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than through a null field, so
    // callers never see a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
