/*
 * Binds the views of the activity_info_new_otp layout to final typed fields, so callers reach them
 * without repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find. getRoot returns the top view of that tree.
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

public final class ActivityInfoNewOtpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView btnMiscallNow;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ImageView otpImgType;

  @NonNull
  public final TextView otpPhoneHeading;

  @NonNull
  public final TextView otpPhoneSubheading;

  public ActivityInfoNewOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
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
  public static ActivityInfoNewOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoNewOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the root gets layout params from it. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_info_new_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoNewOtpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // The root itself is this view, so a root that is not a RelativeLayout throws
      // ClassCastException here, but only after the two lookups above have found their views.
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

      return new ActivityInfoNewOtpBinding((RelativeLayout) rootView, backBtn, btnMiscallNow,
          layoutRoot, otpImgType, otpPhoneHeading, otpPhoneSubheading);
    }
    // Reached only through a break, with id still set to the failing lookup. If btn_miscall_now is
    // absent, back_btn succeeds, id becomes R.ViewIds.btn_miscall_now, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
