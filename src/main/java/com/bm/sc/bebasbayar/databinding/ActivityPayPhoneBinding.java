/*
 * Gives typed, final references to the views of the activity_pay_phone layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree without attaching it and hands
 * it to bind, or a caller passes an already inflated tree straight to bind. bind resolves nine
 * child views by id and then calls the constructor, and getRoot returns the top RelativeLayout.
 * Instances hold nothing beyond these references, which are set once in the constructor and never
 * reassigned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.R.ViewIds;
import com.library.andexert.RippleView;

public final class ActivityPayPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar bbToolbar;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final RippleView btnPaymentContainer;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgSc;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textPhone;

  /**
   * Arguments are stored by position, and several share a type (two ImageViews, four TextViews),
   * so swapping two of them still compiles but wires fields to the wrong views; keep this order in
   * step with the call in bind.
   */
  public ActivityPayPhoneBinding(@NonNull RelativeLayout rootLayout, @NonNull Toolbar bbToolbar,
      @NonNull Button btnPayment, @NonNull RippleView btnPaymentContainer,
      @NonNull ImageView imgProfile, @NonNull ImageView imgSc, @NonNull TextView textAmount,
      @NonNull TextView textName, @NonNull TextView textNote, @NonNull TextView textPhone) {
    this.rootLayout = rootLayout;
    this.bbToolbar = bbToolbar;
    this.btnPayment = btnPayment;
    this.btnPaymentContainer = btnPaymentContainer;
    this.imgProfile = imgProfile;
    this.imgSc = imgSc;
    this.textAmount = textAmount;
    this.textName = textName;
    this.textNote = textNote;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPayPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout parameters; attaching happens
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPhoneBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view;
    // with this order, if both btn_payment and text_note were missing, btn_payment is the one
    // reported.
    missingId: {
      id = ViewIds.bb_toolbar;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but of another class throws ClassCastException instead of taking the break.
      Toolbar bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }

      id = ViewIds.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = ViewIds.btn_payment_container;
      RippleView btnPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentContainer == null) {
        break missingId;
      }

      id = ViewIds.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = ViewIds.img_sc;
      ImageView imgSc = ViewBindings.findChildViewById(rootView, id);
      if (imgSc == null) {
        break missingId;
      }

      id = ViewIds.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = ViewIds.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = ViewIds.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = ViewIds.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout or this cast throws; it is not looked up by id.
      return new ActivityPayPhoneBinding((RelativeLayout) rootView, bbToolbar, btnPayment,
          btnPaymentContainer, imgProfile, imgSc, textAmount, textName, textNote, textPhone);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
