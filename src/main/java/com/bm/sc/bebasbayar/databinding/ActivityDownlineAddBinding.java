/*
 * Wraps the activity_downline_add layout. Its LinearLayout root holds a Toolbar, a RippleView, a
 * register Button, six input fields and six ImageViews with ffl ids, plus a RelativeLayout
 * input_pin_label. Two of the input fields are the app's SerialEditText and NominalEditText. The
 * inflate overloads build the tree and delegate to bind, which resolves sixteen ids in sequence
 * and builds the binding only when every one resolves. The first absent id stops the search with a
 * NullPointerException carrying its resource name, so a half-filled binding is never returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.library.andexert.RippleView;

public final class ActivityDownlineAddBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView fflBank;

  @NonNull
  public final ImageView fflEmail;

  @NonNull
  public final ImageView fflHandphone;

  @NonNull
  public final ImageView fflName;

  @NonNull
  public final ImageView fflNominal;

  @NonNull
  public final ImageView fflPin;

  @NonNull
  public final EditText inputBank;

  @NonNull
  public final EditText inputEmail;

  /**
   * Typed as SerialEditText rather than EditText. bind's cast throws ClassCastException if the
   * layout's input_handphone view is a plain EditText.
   */
  @NonNull
  public final SerialEditText inputHandphone;

  @NonNull
  public final EditText inputName;

  /**
   * Typed as NominalEditText, so the input_nominal view in the layout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final NominalEditText inputNominal;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final RelativeLayout inputPinLabel;

  /**
   * This is the androidx.appcompat Toolbar, which does not extend android.widget.Toolbar. A
   * framework Toolbar under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarAt;

  /**
   * Only stores the views it is given and does no lookups or null checks. A caller other than bind
   * must supply all sixteen non-null views itself.
   */
  public ActivityDownlineAddBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnRegister,
      @NonNull ImageView fflBank, @NonNull ImageView fflEmail, @NonNull ImageView fflHandphone,
      @NonNull ImageView fflName, @NonNull ImageView fflNominal, @NonNull ImageView fflPin,
      @NonNull EditText inputBank, @NonNull EditText inputEmail,
      @NonNull SerialEditText inputHandphone, @NonNull EditText inputName,
      @NonNull NominalEditText inputNominal, @NonNull EditText inputPin,
      @NonNull RelativeLayout inputPinLabel, @NonNull Toolbar toolbarAt) {
    this.rootView = rootView;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnRegister = btnRegister;
    this.fflBank = fflBank;
    this.fflEmail = fflEmail;
    this.fflHandphone = fflHandphone;
    this.fflName = fflName;
    this.fflNominal = fflNominal;
    this.fflPin = fflPin;
    this.inputBank = inputBank;
    this.inputEmail = inputEmail;
    this.inputHandphone = inputHandphone;
    this.inputName = inputName;
    this.inputNominal = inputNominal;
    this.inputPin = inputPin;
    this.inputPinLabel = inputPinLabel;
    this.toolbarAt = toolbarAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownlineAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes from XML into
    // LayoutParams, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownlineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams. addView below does
    // the attaching, so a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_downline_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownlineAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first, so when any lookup finds nothing, the break leaves id
    // holding the id that was missing.
    missingId: {
      id = R.id.btn_inquiry_container;
      // The result of each lookup is cast straight to the field's type. A view that has the right
      // id but the wrong class throws ClassCastException instead of the missing-view error.
      RippleView btnInquiryContainer = (RippleView) ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ffl_bank;
      ImageView fflBank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflBank == null) {
        break missingId;
      }

      id = R.id.ffl_email;
      ImageView fflEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflEmail == null) {
        break missingId;
      }

      id = R.id.ffl_handphone;
      ImageView fflHandphone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflHandphone == null) {
        break missingId;
      }

      id = R.id.ffl_name;
      ImageView fflName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflName == null) {
        break missingId;
      }

      id = R.id.ffl_nominal;
      ImageView fflNominal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflNominal == null) {
        break missingId;
      }

      id = R.id.ffl_pin;
      ImageView fflPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fflPin == null) {
        break missingId;
      }

      id = R.id.input_bank;
      EditText inputBank = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputBank == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_handphone;
      SerialEditText inputHandphone = (SerialEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputHandphone == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_nominal;
      NominalEditText inputNominal = (NominalEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNominal == null) {
        break missingId;
      }

      id = R.id.input_pin;
      EditText inputPin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.input_pin_label;
      RelativeLayout inputPinLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputPinLabel == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this id is spelled toolbarAt, and the layout's id must
      // use the same spelling.
      id = R.id.toolbarAt;
      Toolbar toolbarAt = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarAt == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityDownlineAddBinding((LinearLayout) rootView, btnInquiryContainer, btnRegister,
          fflBank, fflEmail, fflHandphone, fflName, fflNominal, fflPin, inputBank, inputEmail,
          inputHandphone, inputName, inputNominal, inputPin, inputPinLabel, toolbarAt);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing input_pin
    // gives a message ending in id/input_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
