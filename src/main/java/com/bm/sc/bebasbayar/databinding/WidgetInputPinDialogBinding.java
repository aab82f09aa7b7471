/*
 * Gives typed access to widget_input_pin_dialog: a LinearLayout root with btnForgotPin, the
 * buttons buttonCancel and buttonOk, inputPinTitleTv and the EditText passwordField. inflate, with
 * or without a parent, inflates the layout and passes its root to bind. bind resolves the five
 * children by id and returns them together, or throws with the name of the first one that is
 * missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetInputPinDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnForgotPin;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView inputPinTitleTv;

  /**
   * Held as an EditText so callers can read and change its text without a cast.
   */
  @NonNull
  public final EditText passwordField;

  public WidgetInputPinDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnForgotPin, @NonNull Button buttonCancel, @NonNull Button buttonOk,
      @NonNull TextView inputPinTitleTv, @NonNull EditText passwordField) {
    this.rootView = rootView;
    this.btnForgotPin = btnForgotPin;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.inputPinTitleTv = inputPinTitleTv;
    this.passwordField = passwordField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_input_pin_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputPinDialogBinding bind(@NonNull View rootView) {
    int id;
    // button_cancel is also looked up in the lock pattern dialog binding, where it is a TextView;
    // here it is fetched as a Button. Each lookup is scoped to its own rootView, so the shared id
    // does not clash.
    missingId: {
      id = R.ViewIds.btn_forgot_pin;
      TextView btnForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPin == null) {
        break missingId;
      }

      id = R.ViewIds.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.ViewIds.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.ViewIds.input_pin_title_tv;
      TextView inputPinTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPinTitleTv == null) {
        break missingId;
      }

      id = R.ViewIds.password_field;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all five
      // lookups succeed.
      return new WidgetInputPinDialogBinding((LinearLayout) rootView, btnForgotPin, buttonCancel,
          buttonOk, inputPinTitleTv, passwordField);
    }
    // id is the first child not found, for example password_field when the four views before it
    // are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
