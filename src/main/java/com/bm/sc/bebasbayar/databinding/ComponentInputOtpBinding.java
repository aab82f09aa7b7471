/*
 * Binds the component_input_otp layout to final fields: a LinearLayout root with a
 * PinEntryEditText for the code, a description text, a button and a RippleView container. inflate
 * creates the tree and passes it to bind, which looks up btn_container, btn_popup, input_otp_bb
 * and otp_desc in that order. bind either returns a binding holding all four plus the root, or
 * throws a NullPointerException naming the first id not found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentInputOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RippleView btnContainer;

  @NonNull
  public final Button btnPopup;

  /**
   * Typed as PinEntryEditText, so bind requires the view under input_otp_bb to be that class or a
   * subclass.
   */
  @NonNull
  public final PinEntryEditText inputOtpBb;

  @NonNull
  public final TextView otpDesc;

  public ComponentInputOtpBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView btnContainer, @NonNull Button btnPopup,
      @NonNull PinEntryEditText inputOtpBb, @NonNull TextView otpDesc) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnPopup = btnPopup;
    this.inputOtpBb = inputOtpBb;
    this.otpDesc = otpDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout params. When attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.component_input_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputOtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // btn_container and btn_popup are the same ids the email input binding looks up. Here each
      // is resolved only within this root's subtree.
      id = R.ViewIds.btn_container;
      RippleView btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_popup;
      Button btnPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnPopup == null) {
        break missingId;
      }

      id = R.ViewIds.input_otp_bb;
      PinEntryEditText inputOtpBb = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpBb == null) {
        break missingId;
      }

      id = R.ViewIds.otp_desc;
      TextView otpDesc = ViewBindings.findChildViewById(rootView, id);
      if (otpDesc == null) {
        break missingId;
      }

      return new ComponentInputOtpBinding((LinearLayout) rootView, btnContainer, btnPopup,
          inputOtpBb, otpDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
