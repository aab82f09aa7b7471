/*
 * Binds the fragment_otp_verify_calling layout to typed references for its root ConstraintLayout,
 * a LinearLayout and a MaterialButton. inflate builds the tree and defers to bind, which looks up
 * both children by ID and throws before construction if either is missing.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOtpVerifyCallingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lineBtnCallme;

  @NonNull
  public final MaterialButton mbBtnCallme;

  public FragmentOtpVerifyCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lineBtnCallme, @NonNull MaterialButton mbBtnCallme) {
    this.rootView = rootView;
    this.lineBtnCallme = lineBtnCallme;
    this.mbBtnCallme = mbBtnCallme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerifyCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerifyCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attaching is left to the branch below, so one path
    // serves both attached and detached use. If attachToParent is true and parent is null, addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_otp_verify_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerifyCallingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If line_btn_callme is missing, the break leaves id set to it,
    // and mb_btn_callme is never searched.
    missingId: {
      id = R.id.line_btn_callme;
      LinearLayout lineBtnCallme = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnCallme == null) {
        break missingId;
      }

      id = R.id.mb_btn_callme;
      MaterialButton mbBtnCallme = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnCallme == null) {
        break missingId;
      }

      return new FragmentOtpVerifyCallingBinding((ConstraintLayout) rootView, lineBtnCallme,
          mbBtnCallme);
    }
    // Turns the failed integer id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
