/*
 * Binds the fragment_otp_verify_sms layout and exposes its root ConstraintLayout plus an
 * ImageView, a LinearLayout, a MaterialButton and a TextInputEditText. Control goes from either
 * inflate overload to bind, which resolves the four children by ID in declaration order and only
 * then calls the constructor. A missing child ends binding with a NullPointerException that names
 * that child's resource.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentOtpVerifySmsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final TextInputEditText tiePhoneNumberSms;

  public FragmentOtpVerifySmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout lineBtnNext, @NonNull MaterialButton mbBtnNext,
      @NonNull TextInputEditText tiePhoneNumberSms) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineBtnNext = lineBtnNext;
    this.mbBtnNext = mbBtnNext;
    this.tiePhoneNumberSms = tiePhoneNumberSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerifySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerifySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the addView below is the only place the
    // root joins the parent.
    View root = inflater.inflate(R.layout.fragment_otp_verify_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerifySmsBinding bind(@NonNull View rootView) {
    int id;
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

      // The phone field is looked up last, so it is reported as missing only when the three
      // earlier views were all found.
      id = R.id.tie_phone_number_sms;
      TextInputEditText tiePhoneNumberSms = ViewBindings.findChildViewById(rootView, id);
      if (tiePhoneNumberSms == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentOtpVerifySmsBinding((ConstraintLayout) rootView, ivBack, lineBtnNext,
          mbBtnNext, tiePhoneNumberSms);
    }
    // getResourceName turns the integer id left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
