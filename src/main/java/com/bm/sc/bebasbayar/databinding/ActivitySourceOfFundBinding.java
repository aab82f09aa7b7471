/*
 * Gives typed, non-null access to 27 views of the activity_source_of_fund layout and to its root.
 * inflate builds the view tree from that layout and hands the root to bind, which looks up each
 * child by resource ID and passes them all, with the root, to the constructor. If any lookup
 * fails, bind throws instead of returning a partly filled object, so every field of a returned
 * instance refers to a real view. The object keeps no other state, and callers read and change the
 * views through these fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bm.sc.bebasbayar.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Every field is public and final, so after construction code can change what a view shows but not
 * which view a field refers to.
 */
public final class ActivitySourceOfFundBinding implements ViewBinding {
  /**
   * This is the top-level LinearLayout of the layout. bind casts the root it is given to this
   * type, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText inputDescSof;

  @NonNull
  public final AppCompatEditText inputIdScSof;

  @NonNull
  public final AppCompatEditText inputNominalSof;

  /**
   * This field is typed OtpTextView rather than AppCompatEditText like the other four input
   * fields. The view under input_pin must be an OtpTextView, or its assignment in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final OtpTextView inputPin;

  @NonNull
  public final AppCompatEditText inputReffIdSoff;

  @NonNull
  public final TextView sofAppNameTv;

  @NonNull
  public final TextView sofBtnBack;

  @NonNull
  public final TextView sofBtnNext;

  @NonNull
  public final TextView sofBtnPay;

  @NonNull
  public final LinearLayout sofDescContainer;

  @NonNull
  public final TextView sofDetailCountdownTv;

  @NonNull
  public final ConstraintLayout sofDetailLayout;

  /**
   * This is a LottieAnimationView, unlike the plain ImageView fields sofLogoIv and sofPayLogoIv,
   * so the layout must declare sof_detail_logo_iv with that class.
   */
  @NonNull
  public final LottieAnimationView sofDetailLogoIv;

  @NonNull
  public final TextView sofDetailStatusTv;

  @NonNull
  public final TextView sofDetailSubheadingTv;

  @NonNull
  public final TextView sofDisclaimerTv;

  @NonNull
  public final LinearLayout sofIdScContainer;

  @NonNull
  public final ConstraintLayout sofInqLayout;

  @NonNull
  public final TextView sofInqTitleTv;

  @NonNull
  public final ImageView sofLogoIv;

  @NonNull
  public final LinearLayout sofNominalContainer;

  @NonNull
  public final TextView sofPayAppNameTv;

  @NonNull
  public final TextView sofPayDisclaimerTv;

  @NonNull
  public final ConstraintLayout sofPayLayout;

  @NonNull
  public final ImageView sofPayLogoIv;

  @NonNull
  public final TextView sofPayTitleTv;

  @NonNull
  public final LinearLayout sofReffIdContainer;

  public ActivitySourceOfFundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText inputDescSof, @NonNull AppCompatEditText inputIdScSof,
      @NonNull AppCompatEditText inputNominalSof, @NonNull OtpTextView inputPin,
      @NonNull AppCompatEditText inputReffIdSoff, @NonNull TextView sofAppNameTv,
      @NonNull TextView sofBtnBack, @NonNull TextView sofBtnNext, @NonNull TextView sofBtnPay,
      @NonNull LinearLayout sofDescContainer, @NonNull TextView sofDetailCountdownTv,
      @NonNull ConstraintLayout sofDetailLayout, @NonNull LottieAnimationView sofDetailLogoIv,
      @NonNull TextView sofDetailStatusTv, @NonNull TextView sofDetailSubheadingTv,
      @NonNull TextView sofDisclaimerTv, @NonNull LinearLayout sofIdScContainer,
      @NonNull ConstraintLayout sofInqLayout, @NonNull TextView sofInqTitleTv,
      @NonNull ImageView sofLogoIv, @NonNull LinearLayout sofNominalContainer,
      @NonNull TextView sofPayAppNameTv, @NonNull TextView sofPayDisclaimerTv,
      @NonNull ConstraintLayout sofPayLayout, @NonNull ImageView sofPayLogoIv,
      @NonNull TextView sofPayTitleTv, @NonNull LinearLayout sofReffIdContainer) {
    this.rootView = rootView;
    this.inputDescSof = inputDescSof;
    this.inputIdScSof = inputIdScSof;
    this.inputNominalSof = inputNominalSof;
    this.inputPin = inputPin;
    this.inputReffIdSoff = inputReffIdSoff;
    this.sofAppNameTv = sofAppNameTv;
    this.sofBtnBack = sofBtnBack;
    this.sofBtnNext = sofBtnNext;
    this.sofBtnPay = sofBtnPay;
    this.sofDescContainer = sofDescContainer;
    this.sofDetailCountdownTv = sofDetailCountdownTv;
    this.sofDetailLayout = sofDetailLayout;
    this.sofDetailLogoIv = sofDetailLogoIv;
    this.sofDetailStatusTv = sofDetailStatusTv;
    this.sofDetailSubheadingTv = sofDetailSubheadingTv;
    this.sofDisclaimerTv = sofDisclaimerTv;
    this.sofIdScContainer = sofIdScContainer;
    this.sofInqLayout = sofInqLayout;
    this.sofInqTitleTv = sofInqTitleTv;
    this.sofLogoIv = sofLogoIv;
    this.sofNominalContainer = sofNominalContainer;
    this.sofPayAppNameTv = sofPayAppNameTv;
    this.sofPayDisclaimerTv = sofPayDisclaimerTv;
    this.sofPayLayout = sofPayLayout;
    this.sofPayLogoIv = sofPayLogoIv;
    this.sofPayTitleTv = sofPayTitleTv;
    this.sofReffIdContainer = sofReffIdContainer;
  }

  /**
   * Returns the same LinearLayout held in rootView, with a narrower type than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is attached
   * nowhere; the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivitySourceOfFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceOfFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent is then used only to
    // build matching layout parameters, and inflate returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_source_of_fund, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one that is not found. For example,
   * if both sof_detail_layout and sof_pay_layout are absent, the exception names sof_detail_layout
   * because it is checked earlier.
   */
  @NonNull
  public static ActivitySourceOfFundBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that just failed.
    int id;
    // The block ends in a return, so control reaches the error path below only through one of
    // these breaks.
    missingId: {
      // Each step sets id before its lookup, which is what lets the error path report the exact
      // missing view.
      id = R.ViewIds.input_desc_sof;
      AppCompatEditText inputDescSof = ViewBindings.findChildViewById(rootView, id);
      if (inputDescSof == null) {
        break missingId;
      }

      id = R.ViewIds.input_id_sc_sof;
      AppCompatEditText inputIdScSof = ViewBindings.findChildViewById(rootView, id);
      if (inputIdScSof == null) {
        break missingId;
      }

      id = R.ViewIds.input_nominal_sof;
      AppCompatEditText inputNominalSof = ViewBindings.findChildViewById(rootView, id);
      if (inputNominalSof == null) {
        break missingId;
      }

      id = R.ViewIds.input_pin;
      OtpTextView inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.ViewIds.input_reff_id_soff;
      AppCompatEditText inputReffIdSoff = ViewBindings.findChildViewById(rootView, id);
      if (inputReffIdSoff == null) {
        break missingId;
      }

      id = R.ViewIds.sof_app_name_tv;
      TextView sofAppNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sofAppNameTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_btn_back;
      TextView sofBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (sofBtnBack == null) {
        break missingId;
      }

      id = R.ViewIds.sof_btn_next;
      TextView sofBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (sofBtnNext == null) {
        break missingId;
      }

      id = R.ViewIds.sof_btn_pay;
      TextView sofBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (sofBtnPay == null) {
        break missingId;
      }

      id = R.ViewIds.sof_desc_container;
      LinearLayout sofDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (sofDescContainer == null) {
        break missingId;
      }

      id = R.ViewIds.sof_detail_countdown_tv;
      TextView sofDetailCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (sofDetailCountdownTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_detail_layout;
      ConstraintLayout sofDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sofDetailLayout == null) {
        break missingId;
      }

      id = R.ViewIds.sof_detail_logo_iv;
      LottieAnimationView sofDetailLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (sofDetailLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_detail_status_tv;
      TextView sofDetailStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (sofDetailStatusTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_detail_subheading_tv;
      TextView sofDetailSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (sofDetailSubheadingTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_disclaimer_tv;
      TextView sofDisclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (sofDisclaimerTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_id_sc_container;
      LinearLayout sofIdScContainer = ViewBindings.findChildViewById(rootView, id);
      if (sofIdScContainer == null) {
        break missingId;
      }

      id = R.ViewIds.sof_inq_layout;
      ConstraintLayout sofInqLayout = ViewBindings.findChildViewById(rootView, id);
      if (sofInqLayout == null) {
        break missingId;
      }

      id = R.ViewIds.sof_inq_title_tv;
      TextView sofInqTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sofInqTitleTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_logo_iv;
      ImageView sofLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (sofLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_nominal_container;
      LinearLayout sofNominalContainer = ViewBindings.findChildViewById(rootView, id);
      if (sofNominalContainer == null) {
        break missingId;
      }

      id = R.ViewIds.sof_pay_app_name_tv;
      TextView sofPayAppNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sofPayAppNameTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_pay_disclaimer_tv;
      TextView sofPayDisclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (sofPayDisclaimerTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_pay_layout;
      ConstraintLayout sofPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (sofPayLayout == null) {
        break missingId;
      }

      id = R.ViewIds.sof_pay_logo_iv;
      ImageView sofPayLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (sofPayLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_pay_title_tv;
      TextView sofPayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sofPayTitleTv == null) {
        break missingId;
      }

      id = R.ViewIds.sof_reff_id_container;
      LinearLayout sofReffIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (sofReffIdContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with a
      // ClassCastException, after all the lookups have succeeded.
      return new ActivitySourceOfFundBinding((LinearLayout) rootView, inputDescSof, inputIdScSof,
          inputNominalSof, inputPin, inputReffIdSoff, sofAppNameTv, sofBtnBack, sofBtnNext,
          sofBtnPay, sofDescContainer, sofDetailCountdownTv, sofDetailLayout, sofDetailLogoIv,
          sofDetailStatusTv, sofDetailSubheadingTv, sofDisclaimerTv, sofIdScContainer, sofInqLayout,
          sofInqTitleTv, sofLogoIv, sofNominalContainer, sofPayAppNameTv, sofPayDisclaimerTv,
          sofPayLayout, sofPayLogoIv, sofPayTitleTv, sofReffIdContainer);
    }
    // Turns the numeric ID into its resource name so the message is readable. getResourceName
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with empty fields. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
