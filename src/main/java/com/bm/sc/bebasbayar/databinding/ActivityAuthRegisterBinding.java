/*
 * Binds the views of the activity_auth_register layout, a registration form, to typed public
 * fields so callers need not look each view up by id. The inflate methods build the view tree from
 * that layout and hand it to bind, and bind can also wrap a tree the caller already has. bind
 * looks up each required view in a fixed order, and the first one it cannot find aborts the whole
 * binding with an exception that names that id. The root must be a LinearLayout, and it is exposed
 * both through getRoot and as layoutRoot.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.codesgood.views.JustifiedTextView;

/**
 * Holds direct references to the form's views; it keeps no state of its own beyond these final
 * fields, which are set once in the constructor.
 */
public final class ActivityAuthRegisterBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; it is the same object as layoutRoot.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final AppCompatEditText inputEmail;

  @NonNull
  public final AppCompatEditText inputKabupatenKota;

  @NonNull
  public final AppCompatEditText inputNama;

  @NonNull
  public final AppCompatEditText inputPin;

  @NonNull
  public final AppCompatEditText inputPinConfirm;

  @NonNull
  public final AppCompatEditText inputReferral;

  /**
   * Not found by id: bind fills this with the root view itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView mainTextDisclaimer;

  @NonNull
  public final JustifiedTextView mainTextDisclaimerInfo;

  @NonNull
  public final TextView otpSubheadingTv;

  @NonNull
  public final AppCompatEditText regInputDistrictKecamatan;

  @NonNull
  public final LinearLayout regisConfirmPinLabel;

  @NonNull
  public final TextView regisDistrictLabel;

  @NonNull
  public final TextView regisDistrictLabelKecamatan;

  @NonNull
  public final TextView regisPinHeading;

  @NonNull
  public final RelativeLayout regisPinLabel;

  @NonNull
  public final RelativeLayout regisSearchDistrict;

  @NonNull
  public final RelativeLayout regisSearchDistrictKecamatan;

  @NonNull
  public final CheckBox regisTosCb;

  /**
   * Only stores the references and checks none of them; bind is the path that makes sure every
   * required view exists before calling this.
   */
  public ActivityAuthRegisterBinding(LinearLayout rootView, TextView btnSubmit,
      AppCompatEditText inputEmail, AppCompatEditText inputKabupatenKota,
      AppCompatEditText inputNama, AppCompatEditText inputPin,
      AppCompatEditText inputPinConfirm, AppCompatEditText inputReferral,
      LinearLayout layoutRoot, TextView mainTextDisclaimer,
      JustifiedTextView mainTextDisclaimerInfo, TextView otpSubheadingTv,
      AppCompatEditText regInputDistrictKecamatan,
      LinearLayout regisConfirmPinLabel, TextView regisDistrictLabel,
      TextView regisDistrictLabelKecamatan, TextView regisPinHeading,
      RelativeLayout regisPinLabel, RelativeLayout regisSearchDistrict,
      RelativeLayout regisSearchDistrictKecamatan, CheckBox regisTosCb) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputEmail = inputEmail;
    this.inputKabupatenKota = inputKabupatenKota;
    this.inputNama = inputNama;
    this.inputPin = inputPin;
    this.inputPinConfirm = inputPinConfirm;
    this.inputReferral = inputReferral;
    this.layoutRoot = layoutRoot;
    this.mainTextDisclaimer = mainTextDisclaimer;
    this.mainTextDisclaimerInfo = mainTextDisclaimerInfo;
    this.otpSubheadingTv = otpSubheadingTv;
    this.regInputDistrictKecamatan = regInputDistrictKecamatan;
    this.regisConfirmPinLabel = regisConfirmPinLabel;
    this.regisDistrictLabel = regisDistrictLabel;
    this.regisDistrictLabelKecamatan = regisDistrictLabelKecamatan;
    this.regisPinHeading = regisPinHeading;
    this.regisPinLabel = regisPinLabel;
    this.regisSearchDistrict = regisSearchDistrict;
    this.regisSearchDistrictKecamatan = regisSearchDistrictKecamatan;
    this.regisTosCb = regisTosCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is left detached, and its layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityAuthRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so the inflater uses it only to build
    // the root's LayoutParams; attaching, if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_auth_register, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the nullable parent is only valid when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every id looked up below with a view of the
   * matching type; otherwise this throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityAuthRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves this block
    // with id still holding that view's id. Only if every lookup succeeds is the return at the end
    // of the block reached.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.input_email;
      AppCompatEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_kabupaten_kota;
      AppCompatEditText inputKabupatenKota = ViewBindings.findChildViewById(rootView, id);
      if (inputKabupatenKota == null) {
        break missingId;
      }

      id = R.id.input_nama;
      AppCompatEditText inputNama = ViewBindings.findChildViewById(rootView, id);
      if (inputNama == null) {
        break missingId;
      }

      id = R.id.input_pin;
      AppCompatEditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.input_pin_confirm;
      AppCompatEditText inputPinConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputPinConfirm == null) {
        break missingId;
      }

      id = R.id.input_referral;
      AppCompatEditText inputReferral = ViewBindings.findChildViewById(rootView, id);
      if (inputReferral == null) {
        break missingId;
      }

      // Cast without a lookup; a root of any other type throws ClassCastException here, but only
      // after the seven lookups above have all succeeded.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.main_text_disclaimer;
      TextView mainTextDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (mainTextDisclaimer == null) {
        break missingId;
      }

      id = R.id.main_text_disclaimer_info;
      // The disclaimer text uses the justified text widget from the codesgood library, so the id
      // must point to that type and not to a plain TextView.
      JustifiedTextView mainTextDisclaimerInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainTextDisclaimerInfo == null) {
        break missingId;
      }

      id = R.id.otp_subheading_tv;
      TextView otpSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (otpSubheadingTv == null) {
        break missingId;
      }

      id = R.id.reg_input_district_kecamatan;
      AppCompatEditText regInputDistrictKecamatan = ViewBindings.findChildViewById(rootView, id);
      if (regInputDistrictKecamatan == null) {
        break missingId;
      }

      id = R.id.regis_confirm_pin_label;
      LinearLayout regisConfirmPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (regisConfirmPinLabel == null) {
        break missingId;
      }

      id = R.id.regis_district_label;
      TextView regisDistrictLabel = ViewBindings.findChildViewById(rootView, id);
      if (regisDistrictLabel == null) {
        break missingId;
      }

      id = R.id.regis_district_label_kecamatan;
      TextView regisDistrictLabelKecamatan = ViewBindings.findChildViewById(rootView, id);
      if (regisDistrictLabelKecamatan == null) {
        break missingId;
      }

      id = R.id.regis_pin_heading;
      TextView regisPinHeading = ViewBindings.findChildViewById(rootView, id);
      if (regisPinHeading == null) {
        break missingId;
      }

      id = R.id.regis_pin_label;
      RelativeLayout regisPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (regisPinLabel == null) {
        break missingId;
      }

      id = R.id.regis_search_district;
      RelativeLayout regisSearchDistrict = ViewBindings.findChildViewById(rootView, id);
      if (regisSearchDistrict == null) {
        break missingId;
      }

      id = R.id.regis_search_district_kecamatan;
      RelativeLayout regisSearchDistrictKecamatan = ViewBindings.findChildViewById(rootView, id);
      if (regisSearchDistrictKecamatan == null) {
        break missingId;
      }

      id = R.id.regis_tos_cb;
      CheckBox regisTosCb = ViewBindings.findChildViewById(rootView, id);
      if (regisTosCb == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the rootView and layoutRoot fields end
      // up referencing one object.
      return new ActivityAuthRegisterBinding((LinearLayout) rootView, btnSubmit, inputEmail,
          inputKabupatenKota, inputNama, inputPin, inputPinConfirm, inputReferral, layoutRoot,
          mainTextDisclaimer, mainTextDisclaimerInfo, otpSubheadingTv, regInputDistrictKecamatan,
          regisConfirmPinLabel, regisDistrictLabel, regisDistrictLabelKecamatan, regisPinHeading,
          regisPinLabel, regisSearchDistrict, regisSearchDistrictKecamatan, regisTosCb);
    }
    // Reached only through a break, so id is the first required view that was not found; for
    // example, a layout with no input_email view reports that id, even if later ones are also
    // absent. getResourceName turns the numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
