/*
 * Binds the activity_smsactivity layout, giving an activity typed access to its back button, the
 * token EditText, several labels including a countdown label, and the RelativeLayout root. inflate
 * creates the tree and hands it to bind. bind resolves each child id in turn and stops with a
 * NullPointerException at the first missing one. The constructor only copies the views it is given
 * into final fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivitySmsactivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bonjourCsPhone;

  @NonNull
  public final EditText inputSmsToken;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView linkSmsLabel;

  @NonNull
  public final TextView loginSmsOption;

  @NonNull
  public final TextView smsLabelCountdown;

  @NonNull
  public final TextView titleText;

  public ActivitySmsactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView bonjourCsPhone, @NonNull EditText inputSmsToken,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView linkSmsLabel,
      @NonNull TextView loginSmsOption, @NonNull TextView smsLabelCountdown,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bonjourCsPhone = bonjourCsPhone;
    this.inputSmsToken = inputSmsToken;
    this.layoutRoot = layoutRoot;
    this.linkSmsLabel = linkSmsLabel;
    this.loginSmsOption = loginSmsOption;
    this.smsLabelCountdown = smsLabelCountdown;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent when asked, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_smsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsactivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the failure path below can report which view was absent;
    // lookups stop at the first null.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bonjour_cs_phone;
      TextView bonjourCsPhone = ViewBindings.findChildViewById(rootView, id);
      if (bonjourCsPhone == null) {
        break missingId;
      }

      id = R.id.input_sms_token;
      EditText inputSmsToken = ViewBindings.findChildViewById(rootView, id);
      if (inputSmsToken == null) {
        break missingId;
      }

      // layoutRoot is the root view cast, not a search, so it leaves id unchanged. A failure at a
      // later lookup still reports that later id, and a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.link_sms_label;
      TextView linkSmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkSmsLabel == null) {
        break missingId;
      }

      id = R.id.login_sms_option;
      TextView loginSmsOption = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsOption == null) {
        break missingId;
      }

      id = R.id.sms_label_countdown;
      TextView smsLabelCountdown = ViewBindings.findChildViewById(rootView, id);
      if (smsLabelCountdown == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every view passed to the constructor is non-null.
      return new ActivitySmsactivityBinding((RelativeLayout) rootView, backBtn, bonjourCsPhone,
          inputSmsToken, layoutRoot, linkSmsLabel, loginSmsOption, smsLabelCountdown, titleText);
    }
    // Reached only by a break. For example, if only title_text is absent, the first six lookups
    // succeed and the message names title_text in its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
