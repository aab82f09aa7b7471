/*
 * Binds the SMS code input layout, with its ConstraintLayout root, pin entry field, next button
 * and container, back icon and three text views, to final fields. Either inflate overload inflates
 * the layout and passes the root to bind. bind requires all seven children to exist, checks them
 * in declaration order, and throws on the first one it cannot find, so a returned instance always
 * has every field set.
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

public final class FragmentOtpInputSmsBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout before storing it here; getRoot hands back
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbBtnNext;

  /**
   * Typed as the pin entry library's widget, so a plain EditText under pet_input_sms would not
   * satisfy the lookup's declared type.
   */
  @NonNull
  public final PinEntryEditText petInputSms;

  @NonNull
  public final TextView tvCountdownSms;

  @NonNull
  public final TextView tvOtherMethod;

  @NonNull
  public final TextView tvSendingPhoneSms;

  /**
   * Stores each reference once in a final field; bind guarantees none is null when it is the
   * caller.
   */
  public FragmentOtpInputSmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout lineBtnNext, @NonNull MaterialButton mbBtnNext,
      @NonNull PinEntryEditText petInputSms, @NonNull TextView tvCountdownSms,
      @NonNull TextView tvOtherMethod, @NonNull TextView tvSendingPhoneSms) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineBtnNext = lineBtnNext;
    this.mbBtnNext = mbBtnNext;
    this.petInputSms = petInputSms;
    this.tvCountdownSms = tvCountdownSms;
    this.tvOtherMethod = tvOtherMethod;
    this.tvSendingPhoneSms = tvSendingPhoneSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpInputSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpInputSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root; attaching is done separately
    // so bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_otp_input_sms, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpInputSmsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A successful lookup continues to the next one; the break leaves the block early and skips
    // construction.
    missingId: {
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

      // Example: if the first three views exist but pet_input_sms does not, id is
      // R.id.pet_input_sms at the break, and the three later views are never searched.
      id = R.id.pet_input_sms;
      PinEntryEditText petInputSms = ViewBindings.findChildViewById(rootView, id);
      if (petInputSms == null) {
        break missingId;
      }

      id = R.id.tv_countdown_sms;
      TextView tvCountdownSms = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSms == null) {
        break missingId;
      }

      id = R.id.tv_other_method;
      TextView tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }

      id = R.id.tv_sending_phone_sms;
      TextView tvSendingPhoneSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingPhoneSms == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has passed; a non-ConstraintLayout root
      // throws here.
      return new FragmentOtpInputSmsBinding((ConstraintLayout) rootView, ivBack, lineBtnNext,
          mbBtnNext, petInputSms, tvCountdownSms, tvOtherMethod, tvSendingPhoneSms);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
