/*
 * Gives typed access to the back image and the call-number prefix text of the
 * activity_auth_phone_otp_call_verify layout. Callers either inflate it or bind an existing view.
 * Either way, bind checks that both children exist before any instance is created, so the public
 * fields are never null.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.lorneto.R;

public final class ActivityAuthPhoneOtpCallVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPrefixNumberCall;

  /**
   * Private, so bind is the only way in, and every field it receives has already been checked.
   */
  private ActivityAuthPhoneOtpCallVerifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvPrefixNumberCall) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPrefixNumberCall = tvPrefixNumberCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneOtpCallVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneOtpCallVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_auth_phone_otp_call_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneOtpCallVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_prefix_number_call;
      TextView tvPrefixNumberCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefixNumberCall == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a bound view of another type fails
      // here with a ClassCastException.
      return new ActivityAuthPhoneOtpCallVerifyBinding((LinearLayout) rootView, ivBack, tvPrefixNumberCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
