/*
 * Binds the OTP screen's views. There are two input rows: a plain EditText in one LinearLayout and
 * an OtpTextView in another. Around them sit labels for a phone number, a countdown and an option,
 * plus a send button. inflate builds R.layout.activity_otp_call and passes the result to bind.
 * bind resolves eleven children by ID and takes layoutRoot from the root view. It returns the
 * binding only when all are present and throws on the first gap, in field order.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityOtpCallBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind stores the same LinearLayout in layoutRoot as well, so the two
   * fields always match after bind.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView bonjourCsPhone;

  @NonNull
  public final TextView btnSendOtp;

  @NonNull
  public final TextView infoOtpCallTv;

  @NonNull
  public final EditText inputOtpCall;

  @NonNull
  public final LinearLayout inputOtpCallLine;

  /**
   * Widget from the otptextview library. Nothing here configures it; the binding only locates it
   * by ID.
   */
  @NonNull
  public final OtpTextView inputOtpOthers;

  @NonNull
  public final LinearLayout inputOtpOthersLine;

  @NonNull
  public final TextView labelCountdown;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView otpOption;

  @NonNull
  public final TextView phoneOtpLabel;

  @NonNull
  public final TextView titleText;

  public ActivityOtpCallBinding(LinearLayout rootView, TextView bonjourCsPhone,
      TextView btnSendOtp, TextView infoOtpCallTv, EditText inputOtpCall,
      LinearLayout inputOtpCallLine, OtpTextView inputOtpOthers,
      LinearLayout inputOtpOthersLine, TextView labelCountdown,
      LinearLayout layoutRoot, TextView otpOption,
      TextView phoneOtpLabel, TextView titleText) {
    this.rootView = rootView;
    this.bonjourCsPhone = bonjourCsPhone;
    this.btnSendOtp = btnSendOtp;
    this.infoOtpCallTv = infoOtpCallTv;
    this.inputOtpCall = inputOtpCall;
    this.inputOtpCallLine = inputOtpCallLine;
    this.inputOtpOthers = inputOtpOthers;
    this.inputOtpOthersLine = inputOtpOthersLine;
    this.labelCountdown = labelCountdown;
    this.layoutRoot = layoutRoot;
    this.otpOption = otpOption;
    this.phoneOtpLabel = phoneOtpLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_otp_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpCallBinding bind(@NonNull View rootView) {
    int id;
    // Label for the shared failure path: a break from any null check skips the return and leaves
    // id holding the lookup that failed.
    missingId: {
      id = R.ViewIds.bonjour_cs_phone;
      // Returns null when no descendant of rootView has this ID. When one exists, the cast on
      // assignment also requires it to be a TextView.
      TextView bonjourCsPhone = ViewBindings.findChildViewById(rootView, id);
      if (bonjourCsPhone == null) {
        break missingId;
      }

      id = R.ViewIds.btn_send_otp;
      TextView btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.ViewIds.info_otp_call_tv;
      TextView infoOtpCallTv = ViewBindings.findChildViewById(rootView, id);
      if (infoOtpCallTv == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_call;
      EditText inputOtpCall = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpCall == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_call_line;
      LinearLayout inputOtpCallLine = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpCallLine == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_others;
      OtpTextView inputOtpOthers = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpOthers == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_others_line;
      LinearLayout inputOtpOthersLine = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpOthersLine == null) {
        break missingId;
      }

      id = R.ViewIds.label_countdown;
      TextView labelCountdown = ViewBindings.findChildViewById(rootView, id);
      if (labelCountdown == null) {
        break missingId;
      }

      // No lookup is done; the root is cast to LinearLayout directly. A different root type throws
      // ClassCastException here, before the later lookups.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.ViewIds.otp_option;
      TextView otpOption = ViewBindings.findChildViewById(rootView, id);
      if (otpOption == null) {
        break missingId;
      }

      id = R.ViewIds.phone_otp_label;
      TextView phoneOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneOtpLabel == null) {
        break missingId;
      }

      id = R.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Everything has been found by this point. The constructor receives the root twice, as
      // rootView and as layoutRoot.
      return new ActivityOtpCallBinding((LinearLayout) rootView, bonjourCsPhone, btnSendOtp,
          infoOtpCallTv, inputOtpCall, inputOtpCallLine, inputOtpOthers, inputOtpOthersLine,
          labelCountdown, layoutRoot, otpOption, phoneOtpLabel, titleText);
    }
    // getResourceName resolves the failing numeric ID to its resource name, so the message
    // identifies which required view the inflated layout did not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
