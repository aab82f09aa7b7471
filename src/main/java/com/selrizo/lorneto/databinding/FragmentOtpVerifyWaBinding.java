/*
 * Binds the fragment_otp_verify_wa layout and exposes typed references to its root
 * ConstraintLayout, a PinEntryEditText, an ImageView, a LinearLayout, a MaterialButton and three
 * TextViews. Either inflate overload creates the view tree and passes it to bind, which looks up
 * the seven children by ID in order and constructs the object only when every lookup succeeds. The
 * first missing child stops binding with a NullPointerException that names its resource, so
 * callers get either a fully populated binding or an exception.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentOtpVerifyWaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This type comes from an external pin-entry library, and the layout must declare a matching
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final PinEntryEditText etPinEntryWa;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final TextView tvCountdownWa;

  @NonNull
  public final TextView tvOtherMethod;

  @NonNull
  public final TextView tvPhoneNumberWa;

  public FragmentOtpVerifyWaBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEntryEditText etPinEntryWa, @NonNull ImageView ivBack,
      @NonNull LinearLayout lineBtnNext, @NonNull MaterialButton mbBtnNext,
      @NonNull TextView tvCountdownWa, @NonNull TextView tvOtherMethod,
      @NonNull TextView tvPhoneNumberWa) {
    this.rootView = rootView;
    this.etPinEntryWa = etPinEntryWa;
    this.ivBack = ivBack;
    this.lineBtnNext = lineBtnNext;
    this.mbBtnNext = mbBtnNext;
    this.tvCountdownWa = tvCountdownWa;
    this.tvOtherMethod = tvOtherMethod;
    this.tvPhoneNumberWa = tvPhoneNumberWa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerifyWaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerifyWaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the root is added through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp_verify_wa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerifyWaBinding bind(@NonNull View rootView) {
    int id;
    // With seven lookups, the break can leave id at any of seven values. For example, if only
    // tv_other_method is absent, the first five lookups succeed, id becomes R.id.tv_other_method,
    // and tv_phone_number_wa is never checked.
    missingId: {
      id = R.id.et_pin_entry_wa;
      PinEntryEditText etPinEntryWa = ViewBindings.findChildViewById(rootView, id);
      if (etPinEntryWa == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_btn_next;
      LinearLayout lineBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnNext == null) {
        break missingId;
      }

      id = R.id.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_countdown_wa;
      TextView tvCountdownWa = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownWa == null) {
        break missingId;
      }

      id = R.id.tv_other_method;
      TextView tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_wa;
      TextView tvPhoneNumberWa = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberWa == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentOtpVerifyWaBinding((ConstraintLayout) rootView, etPinEntryWa, ivBack,
          lineBtnNext, mbBtnNext, tvCountdownWa, tvOtherMethod, tvPhoneNumberWa);
    }
    // The message uses the resource name instead of the raw integer, so the missing view can be
    // read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
