/*
 * Gives typed access to the views of the activity_auth_otp layout: an OTP entry field with its
 * label and input layout, a validate button, SMS and WA buttons, cooldown and resend-OTP groups, a
 * Lottie animation and a scroll container. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up every required child by ID and passes them all to the
 * constructor, and getRoot then returns the ConstraintLayout to show. If any required child is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set only by the constructor, so an instance belongs to exactly one
 * inflated tree; inflating the layout again needs a new binding.
 */
public final class ActivityAuthOtpBinding implements ViewBinding {
  /**
   * The top-level view of the tree; bind stores this same object again as layoutRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton acibBack;

  @NonNull
  public final AppCompatButton btnValidateOtp;

  @NonNull
  public final TextInputEditText inputOtp;

  @NonNull
  public final TextInputLayout inputOtpLayout;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout lyBottomLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView otpSubheadingTv;

  @NonNull
  public final AppCompatButton smsButton;

  @NonNull
  public final LottieAnimationView timelineIndicatorLottie;

  @NonNull
  public final ImageView toolbarHelpContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelOtp;

  @NonNull
  public final TextView tvLabelOtpStar;

  @NonNull
  public final TextView tvLabelResendOr;

  @NonNull
  public final TextView tvLabelResendOtp;

  @NonNull
  public final TextView tvTimelineCooldown;

  @NonNull
  public final TextView tvWaSub;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * changing this one field shows or hides those cooldown views together.
   */
  @NonNull
  public final Group vgCooldown;

  /**
   * Works the same way as vgCooldown, for the views the layout puts under the resend-OTP group.
   */
  @NonNull
  public final Group vgResendOtp;

  @NonNull
  public final AppCompatButton waButton;

  public ActivityAuthOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton acibBack, @NonNull AppCompatButton btnValidateOtp,
      @NonNull TextInputEditText inputOtp, @NonNull TextInputLayout inputOtpLayout,
      @NonNull ImageView ivSmile, @NonNull ConstraintLayout layoutRoot,
      @NonNull ConstraintLayout lyBottomLayout, @NonNull NestedScrollView nsv,
      @NonNull TextView otpSubheadingTv, @NonNull AppCompatButton smsButton,
      @NonNull LottieAnimationView timelineIndicatorLottie, @NonNull ImageView toolbarHelpContainer,
      @NonNull TextView tvLabel, @NonNull TextView tvLabelOtp, @NonNull TextView tvLabelOtpStar,
      @NonNull TextView tvLabelResendOr, @NonNull TextView tvLabelResendOtp,
      @NonNull TextView tvTimelineCooldown, @NonNull TextView tvWaSub, @NonNull Group vgCooldown,
      @NonNull Group vgResendOtp, @NonNull AppCompatButton waButton) {
    this.rootView = rootView;
    this.acibBack = acibBack;
    this.btnValidateOtp = btnValidateOtp;
    this.inputOtp = inputOtp;
    this.inputOtpLayout = inputOtpLayout;
    this.ivSmile = ivSmile;
    this.layoutRoot = layoutRoot;
    this.lyBottomLayout = lyBottomLayout;
    this.nsv = nsv;
    this.otpSubheadingTv = otpSubheadingTv;
    this.smsButton = smsButton;
    this.timelineIndicatorLottie = timelineIndicatorLottie;
    this.toolbarHelpContainer = toolbarHelpContainer;
    this.tvLabel = tvLabel;
    this.tvLabelOtp = tvLabelOtp;
    this.tvLabelOtpStar = tvLabelOtpStar;
    this.tvLabelResendOr = tvLabelResendOr;
    this.tvLabelResendOtp = tvLabelResendOtp;
    this.tvTimelineCooldown = tvTimelineCooldown;
    this.tvWaSub = tvWaSub;
    this.vgCooldown = vgCooldown;
    this.vgResendOtp = vgResendOtp;
    this.waButton = waButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, for use as the activity's content view
    // or for adding to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityAuthOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view; a non-null parent is still used
    // to build the root's LayoutParams, and the whole tree exists before bind runs.
    View root = inflater.inflate(R.layout.activity_auth_otp, parent, false);
    // Attaching is done here and only on request; passing true with a null parent fails at
    // addView, so callers that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthOtpBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a failed lookup, it still holds that view's ID
    // for the error message.
    int id;
    // Labelled block: any break skips the return and falls through to the throw below, so reaching
    // the return means every lookup found its view.
    missingId: {
      id = R.id.acib_back;
      // findChildViewById searches rootView's descendants and returns null when none has the ID;
      // the result type comes from the assignment, so a view of another class under this ID fails
      // with ClassCastException rather than null.
      AppCompatImageButton acibBack = ViewBindings.findChildViewById(rootView, id);
      if (acibBack == null) {
        break missingId;
      }

      id = R.id.btn_validate_otp;
      AppCompatButton btnValidateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateOtp == null) {
        break missingId;
      }

      id = R.id.input_otp;
      TextInputEditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.input_otp_layout;
      TextInputLayout inputOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpLayout == null) {
        break missingId;
      }

      id = R.id.iv_smile;
      ImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      // Not searched: the root itself is this view, so layoutRoot and rootView refer to one
      // object, and a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.ly_bottom_layout;
      ConstraintLayout lyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomLayout == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.otp_subheading_tv;
      TextView otpSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (otpSubheadingTv == null) {
        break missingId;
      }

      id = R.id.sms_button;
      AppCompatButton smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.timeline_indicator_lottie;
      LottieAnimationView timelineIndicatorLottie = ViewBindings.findChildViewById(rootView, id);
      if (timelineIndicatorLottie == null) {
        break missingId;
      }

      id = R.id.toolbar_help_container;
      ImageView toolbarHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpContainer == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      id = R.id.tv_label_resend_or;
      TextView tvLabelResendOr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResendOr == null) {
        break missingId;
      }

      id = R.id.tv_label_resend_otp;
      TextView tvLabelResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_timeline_cooldown;
      TextView tvTimelineCooldown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineCooldown == null) {
        break missingId;
      }

      id = R.id.tv_wa_sub;
      TextView tvWaSub = ViewBindings.findChildViewById(rootView, id);
      if (tvWaSub == null) {
        break missingId;
      }

      id = R.id.vg_cooldown;
      Group vgCooldown = ViewBindings.findChildViewById(rootView, id);
      if (vgCooldown == null) {
        break missingId;
      }

      id = R.id.vg_resend_otp;
      Group vgResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (vgResendOtp == null) {
        break missingId;
      }

      id = R.id.wa_button;
      AppCompatButton waButton = ViewBindings.findChildViewById(rootView, id);
      if (waButton == null) {
        break missingId;
      }

      // Runs only when all lookups above succeeded; rootView is cast once more for the root field
      // while layoutRoot carries the earlier cast of the same view.
      return new ActivityAuthOtpBinding((ConstraintLayout) rootView, acibBack, btnValidateOtp,
          inputOtp, inputOtpLayout, ivSmile, layoutRoot, lyBottomLayout, nsv, otpSubheadingTv,
          smsButton, timelineIndicatorLottie, toolbarHelpContainer, tvLabel, tvLabelOtp,
          tvLabelOtpStar, tvLabelResendOr, tvLabelResendOtp, tvTimelineCooldown, tvWaSub,
          vgCooldown, vgResendOtp, waButton);
    }
    // Reached only through a break. Example: if acib_back is found but btn_validate_otp is not, id
    // holds R.id.btn_validate_otp, getResourceName turns it into its full package:type/entry name,
    // and the message names that first missing view; later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
