/*
 * Turns the WhatsApp login layout into typed view references: its back button, title, OTP input
 * and its container, countdown label, number list, option text, save button and save-contact
 * container. Both inflate overloads build the tree from R.layout.activity_login_whatsapp and end
 * in bind. bind performs ten ID lookups in field order and treats the root itself as layoutRoot.
 * It returns a fully populated instance or throws a NullPointerException naming the first ID it
 * could not find. Every field is final and set only in the constructor, so a binding always refers
 * to the one view tree it was made from.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityLoginWhatsappBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bonjourCsPhone;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout inputOtpContainer;

  @NonNull
  public final OtpTextView inputOtpWa;

  @NonNull
  public final TextView labelCountdown;

  /**
   * Same object as rootView: the RelativeLayout root carries this ID and bind casts rootView for
   * it instead of searching.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Only the reference is stored; the list's adapter and layout manager are not set here and must
   * be attached by the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView listWaNumberRv;

  @NonNull
  public final TextView loginWaOption;

  @NonNull
  public final LinearLayout saveContactContainer;

  @NonNull
  public final TextView tvLoginWaTitle;

  /**
   * Stores the views exactly as given without checks; bind is the path that guarantees none is
   * null.
   */
  public ActivityLoginWhatsappBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView bonjourCsPhone, @NonNull TextView btnSave,
      @NonNull LinearLayout inputOtpContainer, @NonNull OtpTextView inputOtpWa,
      @NonNull TextView labelCountdown, @NonNull RelativeLayout layoutRoot,
      @NonNull RecyclerView listWaNumberRv, @NonNull TextView loginWaOption,
      @NonNull LinearLayout saveContactContainer, @NonNull TextView tvLoginWaTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bonjourCsPhone = bonjourCsPhone;
    this.btnSave = btnSave;
    this.inputOtpContainer = inputOtpContainer;
    this.inputOtpWa = inputOtpWa;
    this.labelCountdown = labelCountdown;
    this.layoutRoot = layoutRoot;
    this.listWaNumberRv = listWaNumberRv;
    this.loginWaOption = loginWaOption;
    this.saveContactContainer = saveContactContainer;
    this.tvLoginWaTitle = tvLoginWaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true, addView
    // attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWhatsappBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID just tried. For example, if label_countdown is absent, five lookups succeed,
    // the sixth breaks, and the exception names label_countdown.
    missingId: {
      id = R.ViewIds.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.bonjour_cs_phone;
      TextView bonjourCsPhone = ViewBindings.findChildViewById(rootView, id);
      if (bonjourCsPhone == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_container;
      LinearLayout inputOtpContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpContainer == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_wa;
      OtpTextView inputOtpWa = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpWa == null) {
        break missingId;
      }

      id = R.ViewIds.label_countdown;
      TextView labelCountdown = ViewBindings.findChildViewById(rootView, id);
      if (labelCountdown == null) {
        break missingId;
      }

      // The lookups search beneath rootView, so the root's own ID is satisfied by a cast; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.ViewIds.list_wa_number_rv;
      RecyclerView listWaNumberRv = ViewBindings.findChildViewById(rootView, id);
      if (listWaNumberRv == null) {
        break missingId;
      }

      id = R.ViewIds.login_wa_option;
      TextView loginWaOption = ViewBindings.findChildViewById(rootView, id);
      if (loginWaOption == null) {
        break missingId;
      }

      id = R.ViewIds.save_contact_container;
      LinearLayout saveContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContactContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_login_wa_title;
      TextView tvLoginWaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWaTitle == null) {
        break missingId;
      }

      return new ActivityLoginWhatsappBinding((RelativeLayout) rootView, backBtn, bonjourCsPhone,
          btnSave, inputOtpContainer, inputOtpWa, labelCountdown, layoutRoot, listWaNumberRv,
          loginWaOption, saveContactContainer, tvLoginWaTitle);
    }
    // Reached only through a break, so id is always the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
