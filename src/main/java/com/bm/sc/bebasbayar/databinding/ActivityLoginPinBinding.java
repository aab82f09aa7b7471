/*
 * Turns the PIN login layout into typed view references. Either inflate method builds the view
 * tree from R.layout.activity_login_pin and passes it to bind; callers can also call bind directly
 * on a tree they already hold. bind looks up each required child by ID and returns a new instance
 * holding them in final fields. If any required ID is absent, bind throws a NullPointerException
 * that names it, so a layout that has lost a view fails when it is bound, not later when the view
 * is used.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityLoginPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bonjourCsPhone;

  @NonNull
  public final OtpTextView inputOtpPin;

  /**
   * Refers to the same object as rootView, because the root LinearLayout carries this ID itself
   * and is cast instead of looked up.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView pinOption;

  @NonNull
  public final TextView tvPinWrong;

  public ActivityLoginPinBinding(@NonNull LinearLayout rootView, @NonNull TextView bonjourCsPhone,
      @NonNull OtpTextView inputOtpPin, @NonNull LinearLayout layoutRoot,
      @NonNull TextView pinOption, @NonNull TextView tvPinWrong) {
    this.rootView = rootView;
    this.bonjourCsPhone = bonjourCsPhone;
    this.inputOtpPin = inputOtpPin;
    this.layoutRoot = layoutRoot;
    this.pinOption = pinOption;
    this.tvPinWrong = tvPinWrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view of the inflated layout, which the caller sets as content or adds
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivityLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout parameters; attaching is done by
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before testing for null, so breaking out leaves id naming the
    // first missing view. For example, a layout without tv_pin_wrong passes three checks and stops
    // at the fourth with id equal to R.ViewIds.tv_pin_wrong.
    missingId: {
      id = R.ViewIds.bonjour_cs_phone;
      TextView bonjourCsPhone = ViewBindings.findChildViewById(rootView, id);
      if (bonjourCsPhone == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_pin;
      OtpTextView inputOtpPin = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpPin == null) {
        break missingId;
      }

      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.ViewIds.pin_option;
      TextView pinOption = ViewBindings.findChildViewById(rootView, id);
      if (pinOption == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pin_wrong;
      TextView tvPinWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvPinWrong == null) {
        break missingId;
      }

      return new ActivityLoginPinBinding((LinearLayout) rootView, bonjourCsPhone, inputOtpPin,
          layoutRoot, pinOption, tvPinWrong);
    }
    // getResourceName turns the integer ID back into its resource name in package:type/entry form,
    // so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
