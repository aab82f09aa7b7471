/*
 * Binds the views of R.layout.activity_cash_misc to typed final fields: buttons, a RippleView,
 * image views, edit fields including a NominalEditText, a nested RelativeLayout and two text
 * views. inflate creates the tree and passes it to bind. bind fetches sixteen children by ID in a
 * fixed order and builds the binding with the root cast to RelativeLayout. A missing child aborts
 * binding with a NullPointerException naming that child, so a returned binding always holds every
 * field.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.library.andexert.RippleView;

public final class ActivityCashMiscBinding implements ViewBinding {
  /**
   * Root of the bound tree; labelForexBroker is a different RelativeLayout found beneath it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnInquiry;

  /**
   * Bound separately from btnInquiry, so the layout must supply both IDs or bind throws.
   */
  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView fflEmail;

  @NonNull
  public final ImageView fflForexBroker;

  @NonNull
  public final ImageView fflNominal;

  @NonNull
  public final ImageView fflPin;

  @NonNull
  public final ImageView fflProductCode;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputForexBroker;

  /**
   * Typed as the app's own NominalEditText rather than a plain EditText, so the view in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final RelativeLayout labelForexBroker;

  @NonNull
  public final TextView miscEmailEmpty;

  @NonNull
  public final TextView miscWarning;

  /**
   * Takes the root and sixteen children in the order bind finds them, with no checks of its own.
   */
  public ActivityCashMiscBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset, @NonNull ImageView fflEmail,
      @NonNull ImageView fflForexBroker, @NonNull ImageView fflNominal, @NonNull ImageView fflPin,
      @NonNull ImageView fflProductCode, @NonNull EditText inputEmail,
      @NonNull EditText inputForexBroker, @NonNull NominalEditText inputNominal,
      @NonNull EditText inputPin, @NonNull EditText inputProductCode,
      @NonNull RelativeLayout labelForexBroker, @NonNull TextView miscEmailEmpty,
      @NonNull TextView miscWarning) {
    this.root = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.fflEmail = fflEmail;
    this.fflForexBroker = fflForexBroker;
    this.fflNominal = fflNominal;
    this.fflPin = fflPin;
    this.fflProductCode = fflProductCode;
    this.inputEmail = inputEmail;
    this.inputForexBroker = inputForexBroker;
    this.inputNominal = inputNominal;
    this.inputPin = inputPin;
    this.inputProductCode = inputProductCode;
    this.labelForexBroker = labelForexBroker;
    this.miscEmailEmpty = miscEmailEmpty;
    this.miscWarning = miscWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCashMiscBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashMiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent, while the
    // attaching, if requested, is done by hand just after.
    View root = inflater.inflate(R.layout.activity_cash_misc, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashMiscBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Because id is set before each search, a break leaves id holding the first absent view's ID.
    // With misc_warning missing, every earlier lookup succeeds, id ends as R.id.misc_warning, and
    // the message names it.
    missingId: {
      id = R.id.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_container;
      // RippleView comes from an external library. The lookup is cast to it on assignment, so a
      // different view class here throws ClassCastException rather than breaking out.
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ffl_email;
      ImageView fflEmail = ViewBindings.findChildViewById(rootView, id);
      if (fflEmail == null) {
        break missingId;
      }

      id = R.id.ffl_forex_broker;
      ImageView fflForexBroker = ViewBindings.findChildViewById(rootView, id);
      if (fflForexBroker == null) {
        break missingId;
      }

      id = R.id.ffl_nominal;
      ImageView fflNominal = ViewBindings.findChildViewById(rootView, id);
      if (fflNominal == null) {
        break missingId;
      }

      id = R.id.ffl_pin;
      ImageView fflPin = ViewBindings.findChildViewById(rootView, id);
      if (fflPin == null) {
        break missingId;
      }

      id = R.id.ffl_product_code;
      ImageView fflProductCode = ViewBindings.findChildViewById(rootView, id);
      if (fflProductCode == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_forex_broker;
      EditText inputForexBroker = ViewBindings.findChildViewById(rootView, id);
      if (inputForexBroker == null) {
        break missingId;
      }

      id = R.id.input_nominal;
      // A view under input_nominal that is not a NominalEditText fails at this assignment with
      // ClassCastException, not with the missing-view error.
      NominalEditText inputNominal = ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.id.input_pin;
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.id.label_forex_broker;
      RelativeLayout labelForexBroker = ViewBindings.findChildViewById(rootView, id);
      if (labelForexBroker == null) {
        break missingId;
      }

      id = R.id.misc_email_empty;
      TextView miscEmailEmpty = ViewBindings.findChildViewById(rootView, id);
      if (miscEmailEmpty == null) {
        break missingId;
      }

      id = R.id.misc_warning;
      TextView miscWarning = ViewBindings.findChildViewById(rootView, id);
      if (miscWarning == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; it runs only after all sixteen
      // lookups have succeeded.
      return new ActivityCashMiscBinding((RelativeLayout) rootView, btnInquiry,
          btnInquiryContainer, btnReset, fflEmail, fflForexBroker, fflNominal, fflPin,
          fflProductCode, inputEmail, inputForexBroker, inputNominal, inputPin, inputProductCode,
          labelForexBroker, miscEmailEmpty, miscWarning);
    }
    // Reached only through a break. Converts id into its package:id/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
