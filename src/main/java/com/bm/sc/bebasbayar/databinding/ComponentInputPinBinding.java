/*
 * Holds references to the ten child views of the component_input_pin layout plus its
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind, which
 * finds each child by id in a fixed order. bind stops at the first child it cannot find and throws
 * with that id's resource name; otherwise it hands all of them to the constructor. Fields are
 * final and set once, so the binding reflects only the tree it was created from.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

public final class ComponentInputPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * btnContainer and btnContainer1 are two distinct RippleView instances found under different
   * ids, so changing either id in bind changes which view each field receives.
   */
  @NonNull
  public final RippleView btnContainer;

  @NonNull
  public final RippleView btnContainer1;

  @NonNull
  public final Button btnLanjutkan;

  /**
   * Declared as a TextView, not a Button, so it is whatever TextView carries btn_to_lost_password;
   * listeners attach to it like any other view.
   */
  @NonNull
  public final TextView btnToLostPassword;

  @NonNull
  public final Button buttonShowPin;

  @NonNull
  public final ImageView imageViewGembok;

  /**
   * inputOtpBb is a plain EditText while inputPin is a FloatLabeledEditText; they are separate
   * views under separate ids, and each must keep its declared type in the layout.
   */
  @NonNull
  public final EditText inputOtpBb;

  @NonNull
  public final FloatLabeledEditText inputPin;

  @NonNull
  public final TextView otpDesc;

  public ComponentInputPinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull RippleView btnContainer, @NonNull RippleView btnContainer1,
      @NonNull Button btnLanjutkan, @NonNull TextView btnToLostPassword,
      @NonNull Button buttonShowPin, @NonNull ImageView imageViewGembok,
      @NonNull EditText inputOtpBb, @NonNull FloatLabeledEditText inputPin,
      @NonNull TextView otpDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContainer = btnContainer;
    this.btnContainer1 = btnContainer1;
    this.btnLanjutkan = btnLanjutkan;
    this.btnToLostPassword = btnToLostPassword;
    this.buttonShowPin = buttonShowPin;
    this.imageViewGembok = imageViewGembok;
    this.inputOtpBb = inputOtpBb;
    this.inputPin = inputPin;
    this.otpDesc = otpDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the new root rather than the parent; attaching happens
    // afterwards only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.component_input_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputPinBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each null lookup breaks out of this block with id still holding the failing id, so the
    // return below is skipped.
    missingId: {
      id = R.ViewIds.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_container;
      RippleView btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      // This id is btn_container_ with a trailing underscore, distinct from btn_container above;
      // it fills btnContainer1.
      id = R.ViewIds.btn_container_;
      RippleView btnContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer1 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_lanjutkan;
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      id = R.ViewIds.btn_to_lost_password;
      TextView btnToLostPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnToLostPassword == null) {
        break missingId;
      }

      id = R.ViewIds.buttonShowPin;
      Button buttonShowPin = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPin == null) {
        break missingId;
      }

      id = R.ViewIds.image_view_gembok;
      ImageView imageViewGembok = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGembok == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_bb;
      EditText inputOtpBb = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpBb == null) {
        break missingId;
      }

      id = R.ViewIds.input_pin;
      FloatLabeledEditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.ViewIds.otp_desc;
      TextView otpDesc = ViewBindings.findChildViewById(rootView, id);
      if (otpDesc == null) {
        break missingId;
      }

      // Reached only when all ten children are found; a root that is not a ConstraintLayout fails
      // the cast here with ClassCastException.
      return new ComponentInputPinBinding((ConstraintLayout) rootView, btnCancel, btnContainer,
          btnContainer1, btnLanjutkan, btnToLostPassword, buttonShowPin, imageViewGembok,
          inputOtpBb, inputPin, otpDesc);
    }
    // Converts the last assigned id, the first one not found, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
