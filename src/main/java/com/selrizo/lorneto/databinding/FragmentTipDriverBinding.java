/*
 * Holds typed references to the views of the fragment_tip_driver layout, whose root is a
 * RelativeLayout. The one-argument inflate delegates to the three-argument inflate, which builds
 * the view tree, attaches it to the parent only on request and hands the root to bind. bind looks
 * up the 23 child views in a fixed order, stops at the first one that is missing and reports it by
 * resource name in a NullPointerException. When all of them are present, it passes them to the
 * constructor in the same order the fields are declared. The resulting object only reads from the
 * views and keeps no other state.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class FragmentTipDriverBinding implements ViewBinding {
  /**
   * This is the same view object that was given to bind, cast to RelativeLayout, and getRoot
   * returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChipGroup cgTipDriver;

  @NonNull
  public final ImageView icClearTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImageDriver;

  @NonNull
  public final LottieAnimationView lavTipped;

  @NonNull
  public final LinearLayout lineBtnSend;

  @NonNull
  public final LinearLayout lineSectionDriver;

  @NonNull
  public final LinearLayout lytEmptySpeedcash;

  @NonNull
  public final MaterialCardView lytNominalTip;

  @NonNull
  public final LinearLayout lytSpeedcashBalance;

  @NonNull
  public final LinearLayout lytSpeedcashReady;

  @NonNull
  public final LinearLayout lytTip;

  @NonNull
  public final LinearLayout lytTipped;

  @NonNull
  public final MaterialButton mbActivationSc;

  @NonNull
  public final MaterialButton mbSendTipDriver;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMsgTipped;

  @NonNull
  public final TextView tvNameTipDriver;

  @NonNull
  public final TextView tvOtherMethod;

  @NonNull
  public final TextView tvScBalance;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvUpdateNominal;

  public FragmentTipDriverBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup cgTipDriver,
      @NonNull ImageView icClearTip, @NonNull ImageView ivBack, @NonNull ImageView ivImageDriver,
      @NonNull LottieAnimationView lavTipped, @NonNull LinearLayout lineBtnSend,
      @NonNull LinearLayout lineSectionDriver, @NonNull LinearLayout lytEmptySpeedcash,
      @NonNull MaterialCardView lytNominalTip, @NonNull LinearLayout lytSpeedcashBalance,
      @NonNull LinearLayout lytSpeedcashReady, @NonNull LinearLayout lytTip,
      @NonNull LinearLayout lytTipped, @NonNull MaterialButton mbActivationSc,
      @NonNull MaterialButton mbSendTipDriver, @NonNull Toolbar toolbar,
      @NonNull TextView tvMsgTipped, @NonNull TextView tvNameTipDriver,
      @NonNull TextView tvOtherMethod, @NonNull TextView tvScBalance, @NonNull TextView tvTip,
      @NonNull TextView tvTitleToolbar, @NonNull TextView tvUpdateNominal) {
    this.rootView = rootView;
    this.cgTipDriver = cgTipDriver;
    this.icClearTip = icClearTip;
    this.ivBack = ivBack;
    this.ivImageDriver = ivImageDriver;
    this.lavTipped = lavTipped;
    this.lineBtnSend = lineBtnSend;
    this.lineSectionDriver = lineSectionDriver;
    this.lytEmptySpeedcash = lytEmptySpeedcash;
    this.lytNominalTip = lytNominalTip;
    this.lytSpeedcashBalance = lytSpeedcashBalance;
    this.lytSpeedcashReady = lytSpeedcashReady;
    this.lytTip = lytTip;
    this.lytTipped = lytTipped;
    this.mbActivationSc = mbActivationSc;
    this.mbSendTipDriver = mbSendTipDriver;
    this.toolbar = toolbar;
    this.tvMsgTipped = tvMsgTipped;
    this.tvNameTipDriver = tvNameTipDriver;
    this.tvOtherMethod = tvOtherMethod;
    this.tvScBalance = tvScBalance;
    this.tvTip = tvTip;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvUpdateNominal = tvUpdateNominal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant return: callers get the RelativeLayout type directly, without casting the
    // ViewBinding root.
    return rootView;
  }

  @NonNull
  public static FragmentTipDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent only supplies layout params at
    // this point; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_tip_driver, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTipDriverBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The lookups run top to bottom. If several views are missing, only the first is reported;
      // for example, with both ic_clear_tip and tv_tip absent, the message names ic_clear_tip.
      id = R.id.cg_tip_driver;
      // The typed assignment casts the result, so a view with this id but of another class throws
      // ClassCastException rather than the missing-view exception.
      ChipGroup cgTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (cgTipDriver == null) {
        break missingId;
      }

      id = R.id.ic_clear_tip;
      ImageView icClearTip = ViewBindings.findChildViewById(rootView, id);
      if (icClearTip == null) {
        break missingId;
      }

      // The id constants are used exactly as the layout defines them, and this one is camel case
      // while most are snake case; renaming an id in the layout requires the same change here.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_driver;
      ImageView ivImageDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDriver == null) {
        break missingId;
      }

      id = R.id.lav_tipped;
      LottieAnimationView lavTipped = ViewBindings.findChildViewById(rootView, id);
      if (lavTipped == null) {
        break missingId;
      }

      id = R.id.line_btn_send;
      LinearLayout lineBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnSend == null) {
        break missingId;
      }

      id = R.id.line_section_driver;
      LinearLayout lineSectionDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineSectionDriver == null) {
        break missingId;
      }

      id = R.id.lyt_empty_speedcash;
      LinearLayout lytEmptySpeedcash = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptySpeedcash == null) {
        break missingId;
      }

      id = R.id.lyt_nominal_tip;
      MaterialCardView lytNominalTip = ViewBindings.findChildViewById(rootView, id);
      if (lytNominalTip == null) {
        break missingId;
      }

      id = R.id.lyt_speedcash_balance;
      LinearLayout lytSpeedcashBalance = ViewBindings.findChildViewById(rootView, id);
      if (lytSpeedcashBalance == null) {
        break missingId;
      }

      id = R.id.lyt_speedcash_ready;
      LinearLayout lytSpeedcashReady = ViewBindings.findChildViewById(rootView, id);
      if (lytSpeedcashReady == null) {
        break missingId;
      }

      id = R.id.lyt_tip;
      LinearLayout lytTip = ViewBindings.findChildViewById(rootView, id);
      if (lytTip == null) {
        break missingId;
      }

      id = R.id.lyt_tipped;
      LinearLayout lytTipped = ViewBindings.findChildViewById(rootView, id);
      if (lytTipped == null) {
        break missingId;
      }

      id = R.id.mb_activation_sc;
      MaterialButton mbActivationSc = ViewBindings.findChildViewById(rootView, id);
      if (mbActivationSc == null) {
        break missingId;
      }

      id = R.id.mb_send_tip_driver;
      MaterialButton mbSendTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (mbSendTipDriver == null) {
        break missingId;
      }

      // This is the androidx Toolbar type, so a layout toolbar of the framework Toolbar class
      // would fail at the cast in this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_msg_tipped;
      TextView tvMsgTipped = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTipped == null) {
        break missingId;
      }

      id = R.id.tv_name_tip_driver;
      TextView tvNameTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTipDriver == null) {
        break missingId;
      }

      id = R.id.tv_other_method;
      TextView tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }

      id = R.id.tv_sc_balance;
      TextView tvScBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvScBalance == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_update_nominal;
      TextView tvUpdateNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNominal == null) {
        break missingId;
      }

      // Many arguments share a type: nine are TextView or Toolbar and seven are LinearLayout.
      // Swapping two of them would still compile but bind the wrong fields, so the order must
      // match the constructor exactly.
      return new FragmentTipDriverBinding((RelativeLayout) rootView, cgTipDriver, icClearTip,
          ivBack, ivImageDriver, lavTipped, lineBtnSend, lineSectionDriver, lytEmptySpeedcash,
          lytNominalTip, lytSpeedcashBalance, lytSpeedcashReady, lytTip, lytTipped, mbActivationSc,
          mbSendTipDriver, toolbar, tvMsgTipped, tvNameTipDriver, tvOtherMethod, tvScBalance, tvTip,
          tvTitleToolbar, tvUpdateNominal);
    }
    // getResourceName gives the full package:id/entry form, so a missing tv_tip yields a message
    // ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
