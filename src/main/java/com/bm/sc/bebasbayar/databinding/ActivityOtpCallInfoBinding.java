/*
 * Binds the views of the activity_otp_call_info layout to final fields. Both inflate methods
 * inflate that layout and pass its root to bind. bind looks up each required child by id and calls
 * the constructor only after all are found, so a binding never exists with a missing view. Any
 * missing child ends in an exception that names it.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityOtpCallInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView btnMiscallNow;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView otpImgType;

  @NonNull
  public final TextView otpPhoneHeading;

  @NonNull
  public final TextView otpPhoneSubheading;

  /**
   * bind passes the same root object in as both rootView and layoutRoot.
   */
  public ActivityOtpCallInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView btnMiscallNow, @NonNull RelativeLayout layoutRoot,
      @NonNull ImageView otpImgType, @NonNull TextView otpPhoneHeading,
      @NonNull TextView otpPhoneSubheading) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnMiscallNow = btnMiscallNow;
    this.layoutRoot = layoutRoot;
    this.otpImgType = otpImgType;
    this.otpPhoneHeading = otpPhoneHeading;
    this.otpPhoneSubheading = otpPhoneSubheading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below, so attachToParent
    // may be true only when parent is non-null.
    View view = inflater.inflate(R.layout.activity_otp_call_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityOtpCallInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it holds the first view not found. For
    // example, if back_btn exists but btn_miscall_now does not, the message names btn_miscall_now
    // and the remaining ids are never searched.
    missingId: {
      id = R.ViewIds.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.btn_miscall_now;
      TextView btnMiscallNow = ViewBindings.findChildViewById(rootView, id);
      if (btnMiscallNow == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast instead of looked up.
      // A layout whose root is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.ViewIds.otp_img_type;
      ImageView otpImgType = ViewBindings.findChildViewById(rootView, id);
      if (otpImgType == null) {
        break missingId;
      }

      id = R.ViewIds.otp_phone_heading;
      TextView otpPhoneHeading = ViewBindings.findChildViewById(rootView, id);
      if (otpPhoneHeading == null) {
        break missingId;
      }

      id = R.ViewIds.otp_phone_subheading;
      TextView otpPhoneSubheading = ViewBindings.findChildViewById(rootView, id);
      if (otpPhoneSubheading == null) {
        break missingId;
      }

      return new ActivityOtpCallInfoBinding((RelativeLayout) rootView, backBtn, btnMiscallNow,
          layoutRoot, otpImgType, otpPhoneHeading, otpPhoneSubheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
