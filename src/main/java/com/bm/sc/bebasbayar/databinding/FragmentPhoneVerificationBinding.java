/*
 * Binds the verification layout's two buttons and its code input to typed fields. The inflate
 * overloads build the view tree and pass its root to bind, which looks up the three views in order
 * and constructs the binding only when all exist. A missing view aborts with a
 * NullPointerException naming that view's resource, and a root that is not a ScrollView fails the
 * cast in bind.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentPhoneVerificationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText inputVerificationCode;

  public FragmentPhoneVerificationBinding(@NonNull ScrollView rootView, @NonNull Button btnResend,
      @NonNull Button btnVerify, @NonNull EditText inputVerificationCode) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.inputVerificationCode = inputVerificationCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout parameters here; attachment happens through addView,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the first view not found. For example, if btn_verify is missing,
    // input_verification_code is never searched and the error names btn_verify.
    missingId: {
      id = R.ViewIds.btn_resend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.ViewIds.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.ViewIds.input_verification_code;
      EditText inputVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerificationCode == null) {
        break missingId;
      }

      return new FragmentPhoneVerificationBinding((ScrollView) rootView, btnResend, btnVerify,
          inputVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
