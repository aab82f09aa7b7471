/*
 * Wraps the root ConstraintLayout of plane_ticket_item_holder and 27 of its descendant views,
 * among them a refund button and a Guideline, in one object with final fields. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up every child by id in field
 * order and either builds the object or throws a NullPointerException naming the first id it could
 * not find. bind can also be called directly on a tree inflated elsewhere. getRoot hands back the
 * same root view that bind was given, and no other state is kept.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Implements ViewBinding, so code written against that interface can reach this item's root
 * through getRoot.
 */
public final class PlaneTicketItemHolderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to ConstraintLayout; a layout whose root is another
   * class fails with ClassCastException only after every child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aciDiscount;

  @NonNull
  public final AppCompatButton btnBook;

  /**
   * Required like every other field: a plane_ticket_item_holder layout without a btn_refund view
   * makes bind throw instead of leaving this null.
   */
  @NonNull
  public final AppCompatButton btnRefund;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout clLimitPayment;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is looked up
   * and required like the visible views, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final ImageView ivMaskapaiIcon;

  /**
   * Declared as plain View, so any view class under separator_rincian is accepted, and callers
   * wanting a subclass must cast it themselves.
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

  public PlaneTicketItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aciDiscount, @NonNull AppCompatButton btnBook,
      @NonNull AppCompatButton btnRefund, @NonNull ConstraintLayout clBook,
      @NonNull ConstraintLayout clDiscount, @NonNull ConstraintLayout clLimitPayment,
      @NonNull Guideline guidelineButton, @NonNull AppCompatImageView ivClock,
      @NonNull ImageView ivMaskapaiIcon, @NonNull View separatorRincian,
      @NonNull TextView tvBookingPay, @NonNull TextView tvBookingWarning,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart,
      @NonNull TextView tvDiscountValue, @NonNull TextView tvDownBookingCode,
      @NonNull TextView tvEnd, @NonNull TextView tvLabelDiscount, @NonNull TextView tvLabelEnd,
      @NonNull TextView tvLabelStart, @NonNull TextView tvLimitPaymentDate,
      @NonNull TextView tvLimitPaymentLabel, @NonNull TextView tvMaskapaiName,
      @NonNull TextView tvPassengerDesc, @NonNull TextView tvPassengerLabel,
      @NonNull TextView tvStart, @NonNull TextView tvUpBookingCode) {
    this.rootView = rootView;
    this.aciDiscount = aciDiscount;
    this.btnBook = btnBook;
    this.btnRefund = btnRefund;
    this.clBook = clBook;
    this.clDiscount = clDiscount;
    this.clLimitPayment = clLimitPayment;
    this.guidelineButton = guidelineButton;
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

  /**
   * Gives back the stored root field unchanged, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no container layout
   * params and is not in any view hierarchy yet.
   */
  @NonNull
  public static PlaneTicketItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, since parent is dereferenced
   * without a check.
   */
  @NonNull
  public static PlaneTicketItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root; the parent argument
    // still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.plane_ticket_item_holder, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a layout missing a required view is already in the
      // parent when the exception is raised.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookup path as a root passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Checks the 27 required children in a fixed order that matches the field order, and stops at
   * the first one that findChildViewById cannot find.
   */
  @NonNull
  public static PlaneTicketItemHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Writing id before each lookup is what leaves the failed id in place after a break; for
      // example, if btn_book resolves but btn_refund is absent, id holds R.ViewIds.btn_refund and
      // the message names that resource.
      id = R.ViewIds.aci_discount;
      // The search covers only views beneath rootView; rootView itself is never matched, even when
      // its own id is one of these.
      AppCompatImageView aciDiscount = ViewBindings.findChildViewById(rootView, id);
      if (aciDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.btn_book;
      AppCompatButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.ViewIds.btn_refund;
      AppCompatButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.ViewIds.cl_book;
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

      id = R.ViewIds.guideline_button;
      Guideline guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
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

      // Runs only after all 27 lookups have returned views; the arguments must line up with the
      // constructor's parameters, because many share the TextView type and a misordering would
      // still compile.
      return new PlaneTicketItemHolderBinding((ConstraintLayout) rootView, aciDiscount, btnBook,
          btnRefund, clBook, clDiscount, clLimitPayment, guidelineButton, ivClock, ivMaskapaiIcon,
          separatorRincian, tvBookingPay, tvBookingWarning, tvDateEnd, tvDateStart, tvDiscountValue,
          tvDownBookingCode, tvEnd, tvLabelDiscount, tvLabelEnd, tvLabelStart, tvLimitPaymentDate,
          tvLimitPaymentLabel, tvMaskapaiName, tvPassengerDesc, tvPassengerLabel, tvStart,
          tvUpBookingCode);
    }
    // Reached only through a break, when id is the first child the lookups could not find; its
    // resource name makes the failure readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise, so callers either receive
    // every view or get this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
