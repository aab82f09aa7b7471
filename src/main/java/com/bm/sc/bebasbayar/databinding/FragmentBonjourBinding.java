/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds a TextInputEditText
 * inside a TextInputLayout, a checkbox inside a LinearLayout, buttons, an image and many labels.
 * inflate builds the views and passes the root to bind. bind resolves seventeen child ids in a
 * fixed order, with the root cast placed between the ninth and tenth lookups. The first absent id
 * stops binding with a NullPointerException naming it. The root is stored twice, as
 * rootConstraintLayout and layoutRoot.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.codesgood.views.JustifiedTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBonjourBinding implements ViewBinding {
  public final AppCompatImageButton acibBack;

  public final TextView bonjourTextDisclaimer;

  public final TextView bonjourTextDisclaimer1;

  /**
   * JustifiedTextView comes from the com.codesgood.views library. The view at this id must be that
   * class or the typed lookup throws ClassCastException.
   */
  public final JustifiedTextView bonjourTextInfo;

  public final AppCompatButton btnPhoneAuth;

  public final ConstraintLayout constraintEdittext;

  public final ImageView imageFlag;

  public final TextInputLayout inputDestinationHead;

  public final TextInputEditText inputHandphone;

  /**
   * Same instance as rootConstraintLayout; bind fills it by casting the root rather than by an id
   * lookup.
   */
  public final ConstraintLayout layoutRoot;

  public final LinearLayout linearLayoutCheckbox;

  public final CheckBox regisTosCb;

  /**
   * Declared as plain View, so any view class under R.id.separator satisfies the lookup.
   */
  public final View separator;

  public final TextView textView15;

  public final TextView textView17;

  public final TextView tvChangePhone;

  public final TextView tvLabel;

  public final TextView tvLabelOtpStar;

  public final ConstraintLayout rootConstraintLayout;

  /**
   * bind passes all nineteen arguments by position. Many share the type TextView, so swapping two
   * compiles but wires the wrong views to fields; keep the order in step with the call in bind.
   */
  public FragmentBonjourBinding(ConstraintLayout rootConstraintLayout,
      AppCompatImageButton acibBack, TextView bonjourTextDisclaimer, TextView bonjourTextDisclaimer1,
      JustifiedTextView bonjourTextInfo, AppCompatButton btnPhoneAuth,
      ConstraintLayout constraintEdittext, ImageView imageFlag,
      TextInputLayout inputDestinationHead, TextInputEditText inputHandphone,
      ConstraintLayout layoutRoot, LinearLayout linearLayoutCheckbox, CheckBox regisTosCb,
      View separator, TextView textView15, TextView textView17, TextView tvChangePhone,
      TextView tvLabel, TextView tvLabelOtpStar) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.acibBack = acibBack;
    this.bonjourTextDisclaimer = bonjourTextDisclaimer;
    this.bonjourTextDisclaimer1 = bonjourTextDisclaimer1;
    this.bonjourTextInfo = bonjourTextInfo;
    this.btnPhoneAuth = btnPhoneAuth;
    this.constraintEdittext = constraintEdittext;
    this.imageFlag = imageFlag;
    this.inputDestinationHead = inputDestinationHead;
    this.inputHandphone = inputHandphone;
    this.layoutRoot = layoutRoot;
    this.linearLayoutCheckbox = linearLayoutCheckbox;
    this.regisTosCb = regisTosCb;
    this.separator = separator;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.tvChangePhone = tvChangePhone;
    this.tvLabel = tvLabel;
    this.tvLabelOtpStar = tvLabelOtpStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static FragmentBonjourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonjourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself with params from the
    // parent. The manual addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonjour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonjourBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // For example, if acib_back through image_flag are found but input_destination_head is absent,
    // id holds R.id.input_destination_head at the break. None of the later ids are checked, and
    // the root is never cast.
    missingId: {
      id = R.id.acib_back;
      AppCompatImageButton acibBack = ViewBindings.findChildViewById(rootView, id);
      if (acibBack == null) {
        break missingId;
      }

      id = R.id.bonjour_text_disclaimer;
      TextView bonjourTextDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (bonjourTextDisclaimer == null) {
        break missingId;
      }

      id = R.id.bonjour_text_disclaimer1;
      TextView bonjourTextDisclaimer1 = ViewBindings.findChildViewById(rootView, id);
      if (bonjourTextDisclaimer1 == null) {
        break missingId;
      }

      id = R.id.bonjour_text_info;
      JustifiedTextView bonjourTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonjourTextInfo == null) {
        break missingId;
      }

      id = R.id.btn_phone_auth;
      AppCompatButton btnPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneAuth == null) {
        break missingId;
      }

      id = R.id.constraint_edittext;
      ConstraintLayout constraintEdittext = ViewBindings.findChildViewById(rootView, id);
      if (constraintEdittext == null) {
        break missingId;
      }

      id = R.id.image_flag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.input_destination_head;
      TextInputLayout inputDestinationHead = ViewBindings.findChildViewById(rootView, id);
      if (inputDestinationHead == null) {
        break missingId;
      }

      id = R.id.input_handphone;
      TextInputEditText inputHandphone = ViewBindings.findChildViewById(rootView, id);
      if (inputHandphone == null) {
        break missingId;
      }

      // The cast sits midway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here after nine children were found, before any of the remaining eight
      // is checked for absence.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.linearLayoutCheckbox;
      LinearLayout linearLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.regis_tos_cb;
      CheckBox regisTosCb = ViewBindings.findChildViewById(rootView, id);
      if (regisTosCb == null) {
        break missingId;
      }

      id = R.id.separator;
      // Only presence is checked here; because the variable is a plain View, no class mismatch can
      // occur for this id.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_otp_star;
      TextView tvLabelOtpStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOtpStar == null) {
        break missingId;
      }

      // The root is cast again and passed as the first argument, while layoutRoot carries the same
      // instance, so both root fields refer to one object.
      return new FragmentBonjourBinding((ConstraintLayout) rootView, acibBack, bonjourTextDisclaimer,
          bonjourTextDisclaimer1, bonjourTextInfo, btnPhoneAuth, constraintEdittext, imageFlag,
          inputDestinationHead, inputHandphone, layoutRoot, linearLayoutCheckbox, regisTosCb,
          separator, textView15, textView17, tvChangePhone, tvLabel, tvLabelOtpStar);
    }
    // Builds the message from the full resource name of the id held when the break fired, which is
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
