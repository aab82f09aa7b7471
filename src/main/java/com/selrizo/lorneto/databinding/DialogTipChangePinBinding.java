/*
 * Binds the dialog_tip_change_pin layout to final typed fields: a ConstraintLayout with a text
 * input and its TextInputLayout, two buttons and several labels. The inflate overloads create the
 * view tree and forward its root to bind. bind looks up ten descendants in a fixed order, stops at
 * the first one not found and throws a NullPointerException with that id's resource name. The
 * constructor stores what bind found, and getRoot returns the cast root.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogTipChangePinBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnProcess;

  @NonNull
  public final TextInputEditText edtPin;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout tilPin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLblErrorPin;

  @NonNull
  public final TextView tvLblInstructionPin;

  @NonNull
  public final TextView tvLblPin;

  @NonNull
  public final View view1;

  public DialogTipChangePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDismiss, @NonNull MaterialButton btnProcess,
      @NonNull TextInputEditText edtPin, @NonNull TextView subtitle,
      @NonNull TextInputLayout tilPin, @NonNull TextView title, @NonNull TextView tvLblErrorPin,
      @NonNull TextView tvLblInstructionPin, @NonNull TextView tvLblPin, @NonNull View view1) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnProcess = btnProcess;
    this.edtPin = edtPin;
    this.subtitle = subtitle;
    this.tilPin = tilPin;
    this.title = title;
    this.tvLblErrorPin = tvLblErrorPin;
    this.tvLblInstructionPin = tvLblInstructionPin;
    this.tvLblPin = tvLblPin;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. With attachToParent true, the next lines add it to
    // parent, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_tip_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipChangePinBinding bind(@NonNull View rootView) {
    // Updated before each findChildViewById call, so the failure path knows which view was being
    // sought.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_process;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.edt_pin;
      TextInputEditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.til_pin;
      TextInputLayout tilPin = ViewBindings.findChildViewById(rootView, id);
      if (tilPin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Three label lookups follow. A layout that drops tv_lbl_error_pin, tv_lbl_instruction_pin
      // or tv_lbl_pin makes bind throw rather than leave that field null.
      id = R.id.tv_lbl_error_pin;
      TextView tvLblErrorPin = ViewBindings.findChildViewById(rootView, id);
      if (tvLblErrorPin == null) {
        break missingId;
      }

      id = R.id.tv_lbl_instruction_pin;
      TextView tvLblInstructionPin = ViewBindings.findChildViewById(rootView, id);
      if (tvLblInstructionPin == null) {
        break missingId;
      }

      id = R.id.tv_lbl_pin;
      TextView tvLblPin = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPin == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast happens last, after all ten lookups, so a root of the wrong type causes a
      // ClassCastException only here.
      return new DialogTipChangePinBinding((ConstraintLayout) rootView, btnDismiss, btnProcess,
          edtPin, subtitle, tilPin, title, tvLblErrorPin, tvLblInstructionPin, tvLblPin, view1);
    }
    // For example, with til_pin absent, btn_dismiss through subtitle pass and id is R.id.til_pin
    // at the break, so the message carries that name. title and the later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
