/*
 * Gives typed access to the views of the activity_auth_otp_old layout: a LinearLayout holding an
 * OtpTextView for code entry, a RecyclerView timeline, SMS and WA retry texts, and label, warning
 * and wording texts. inflate builds the tree and calls bind. bind resolves each required child by
 * ID in a fixed order and builds the binding, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * All fields are final and set only by the constructor, so each instance belongs to a single
 * inflated tree.
 */
public final class ActivityAuthOtpOldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OtpTextView inputOtp;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout lyRetryLayout;

  @NonNull
  public final TextView otpRetrySms;

  @NonNull
  public final TextView otpRetryWa;

  @NonNull
  public final TextView otpSubheadingTv;

  @NonNull
  public final RecyclerView timelineRv;

  @NonNull
  public final TextView tvLabelOtp;

  @NonNull
  public final TextView tvLabelOtpStar;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWording1;

  public ActivityAuthOtpOldBinding(@NonNull LinearLayout rootView,
      @NonNull OtpTextView inputOtp, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout lyRetryLayout, @NonNull TextView otpRetrySms,
      @NonNull TextView otpRetryWa, @NonNull TextView otpSubheadingTv,
      @NonNull RecyclerView timelineRv, @NonNull TextView tvLabelOtp,
      @NonNull TextView tvLabelOtpStar, @NonNull TextView tvWarning, @NonNull TextView tvWording1) {
    this.rootView = rootView;
    this.inputOtp = inputOtp;
    this.layoutRoot = layoutRoot;
    this.lyRetryLayout = lyRetryLayout;
    this.otpRetrySms = otpRetrySms;
    this.otpRetryWa = otpRetryWa;
    this.otpSubheadingTv = otpSubheadingTv;
    this.timelineRv = timelineRv;
    this.tvLabelOtp = tvLabelOtp;
    this.tvLabelOtpStar = tvLabelOtpStar;
    this.tvWarning = tvWarning;
    this.tvWording1 = tvWording1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthOtpOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthOtpOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens by addView below, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_otp_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthOtpOldBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.input_otp;
      // A view under this ID whose class is not OtpTextView fails with ClassCastException, not
      // with null, because the type comes from this assignment.
      OtpTextView inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      // The root itself, cast rather than searched: a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.ly_retry_layout;
      LinearLayout lyRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyRetryLayout == null) {
        break missingId;
      }

      id = R.id.otp_retry_sms;
      TextView otpRetrySms = ViewBindings.findChildViewById(rootView, id);
      if (otpRetrySms == null) {
        break missingId;
      }

      id = R.id.otp_retry_wa;
      TextView otpRetryWa = ViewBindings.findChildViewById(rootView, id);
      if (otpRetryWa == null) {
        break missingId;
      }

      id = R.id.otp_subheading_tv;
      TextView otpSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (otpSubheadingTv == null) {
        break missingId;
      }

      id = R.id.timeline_rv;
      RecyclerView timelineRv = ViewBindings.findChildViewById(rootView, id);
      if (timelineRv == null) {
        break missingId;
      }

      id = R.id.tv_label_otp;
      TextView tvLabelOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOtp == null) {
        break missingId;
      }

      id = R.id.tv_label_otp_star;
      TextView tvLabelOtpStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOtpStar == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_wording1;
      TextView tvWording1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWording1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a null from any of them has already broken out
      // of the block.
      return new ActivityAuthOtpOldBinding((LinearLayout) rootView, inputOtp, layoutRoot,
          lyRetryLayout, otpRetrySms, otpRetryWa, otpSubheadingTv, timelineRv, tvLabelOtp,
          tvLabelOtpStar, tvWarning, tvWording1);
    }
    // Example: if tv_warning is absent while the earlier views exist, id is R.id.tv_warning, the
    // message ends with its full resource name, and tv_wording1 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
