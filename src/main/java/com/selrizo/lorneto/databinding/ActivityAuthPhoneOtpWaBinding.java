/*
 * Gives typed access to the six required views of the activity_auth_phone_otp_wa layout: back
 * image, warning title, subtitle, PIN entry field, countdown text and other-method button. bind
 * looks them up in that fixed order and stops at the first absent one, so the holder exists only
 * when all six were found. The two inflate overloads differ only in whether a parent is given and
 * whether the new root is added to it.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.lorneto.R;

public final class ActivityAuthPhoneOtpWaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleWarning;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * findChildViewById returns the found view cast to this type, so the layout entry with id
   * et_pin_entry_wa must be a PinEntryEditText, or a ClassCastException follows.
   */
  @NonNull
  public final PinEntryEditText etPinEntryWa;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final MaterialButton btnOtherMethod;

  private ActivityAuthPhoneOtpWaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitleWarning, @NonNull TextView tvSubtitle, @NonNull PinEntryEditText etPinEntryWa, @NonNull TextView tvCountdown, @NonNull MaterialButton btnOtherMethod) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitleWarning = tvTitleWarning;
    this.tvSubtitle = tvSubtitle;
    this.etPinEntryWa = etPinEntryWa;
    this.tvCountdown = tvCountdown;
    this.btnOtherMethod = btnOtherMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneOtpWaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneOtpWaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_phone_otp_wa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneOtpWaBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the error. If both tv_countdown and btn_other_method are
    // missing, id is R.id.tv_countdown at the break, since that lookup comes first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title_warning;
      TextView tvTitleWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWarning == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.et_pin_entry_wa;
      PinEntryEditText etPinEntryWa = ViewBindings.findChildViewById(rootView, id);
      if (etPinEntryWa == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.btn_other_method;
      MaterialButton btnOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherMethod == null) {
        break missingId;
      }

      return new ActivityAuthPhoneOtpWaBinding((LinearLayout) rootView, ivBack, tvTitleWarning, tvSubtitle, etPinEntryWa, tvCountdown, btnOtherMethod);
    }
    // Reached only through a break, with id still holding the failing lookup; that id is turned
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
