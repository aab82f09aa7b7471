/*
 * Gives typed access to the back image and call button of the activity_auth_phone_otp_call layout.
 * Both inflate overloads end in bind, which finds each required child by id and builds the holder,
 * or throws naming the first id it could not find.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.lorneto.R;

public final class ActivityAuthPhoneOtpCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialButton btnCallMe;

  private ActivityAuthPhoneOtpCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull MaterialButton btnCallMe) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnCallMe = btnCallMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneOtpCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneOtpCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params for it.
    // Because the manual addView below does the attaching, a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_auth_phone_otp_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneOtpCallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view; for
    // example it holds R.id.btn_call_me when only the button is absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_call_me;
      MaterialButton btnCallMe = ViewBindings.findChildViewById(rootView, id);
      if (btnCallMe == null) {
        break missingId;
      }

      return new ActivityAuthPhoneOtpCallBinding((LinearLayout) rootView, ivBack, btnCallMe);
    }
    // The message carries the full resource name of that id, such as package:id/btn_call_me,
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
