/*
 * Binds the component_input_voucher layout, whose root is a LinearLayout, to its four child views.
 * inflate builds the tree detached, optionally adds it to the parent, and passes the root to bind.
 * bind finds each child by id in order and either constructs the binding or throws naming the
 * first id not found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentInputVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RippleView btnContainer;

  @NonNull
  public final Button btnPopup;

  @NonNull
  public final EditText fieldVoucher;

  /**
   * The otp_desc id is also looked up by the pin layout binding; since bind searches only under
   * its own root, each binding gets the view from its own tree.
   */
  @NonNull
  public final TextView otpDesc;

  public ComponentInputVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView btnContainer, @NonNull Button btnPopup, @NonNull EditText fieldVoucher,
      @NonNull TextView otpDesc) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.btnPopup = btnPopup;
    this.fieldVoucher = fieldVoucher;
    this.otpDesc = otpDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's own root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.component_input_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputVoucherBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks out here with id holding the missing id, skipping the return.
    missingId: {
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

      id = R.ViewIds.field_voucher;
      EditText fieldVoucher = ViewBindings.findChildViewById(rootView, id);
      if (fieldVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.otp_desc;
      TextView otpDesc = ViewBindings.findChildViewById(rootView, id);
      if (otpDesc == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four children are found, so a wrongly typed
      // root throws ClassCastException instead of the missing-view error.
      return new ComponentInputVoucherBinding((LinearLayout) rootView, btnContainer, btnPopup,
          fieldVoucher, otpDesc);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
