/*
 * Holds typed references to the views of the activity_rusunawa layout, so an activity can reach
 * them without repeated lookups. Those views are the inquiry and reset buttons, the inputIdpel and
 * inputProductCode fields, two labels and three image views. Callers get an instance from inflate,
 * which builds the layout and passes it to bind, or from bind on a view tree they already have.
 * bind resolves each required id under the root and throws if one is absent, so a returned
 * instance has every field set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ActivityRusunawaBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it was given, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final RippleView btnInquiryContainer;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView fflIdpel;

  @NonNull
  public final ImageView fflProductCode;

  @NonNull
  public final EditText inputIdpel;

  @NonNull
  public final EditText inputProductCode;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final ImageView transactionImportIdpel;

  public ActivityRusunawaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnInquiry,
      @NonNull RippleView btnInquiryContainer, @NonNull Button btnReset,
      @NonNull ImageView fflIdpel, @NonNull ImageView fflProductCode, @NonNull EditText inputIdpel,
      @NonNull EditText inputProductCode, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull ImageView transactionImportIdpel) {
    this.rootView = rootView;
    this.btnInquiry = btnInquiry;
    this.btnInquiryContainer = btnInquiryContainer;
    this.btnReset = btnReset;
    this.fflIdpel = fflIdpel;
    this.fflProductCode = fflProductCode;
    this.inputIdpel = inputIdpel;
    this.inputProductCode = inputProductCode;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.transactionImportIdpel = transactionImportIdpel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRusunawaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and gets no parent-specific layout params;
    // the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRusunawaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below; parent is still passed so the
    // root gets layout params that suit it. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_rusunawa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRusunawaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result can break out with id still
    // naming that view. Lookups run in field order and stop at the first absent one, leaving later
    // ids unchecked.
    missingId: {
      id = R.id.btn_inquiry;
      Button btnInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiry == null) {
        break missingId;
      }

      id = R.id.btn_inquiry_container;
      RippleView btnInquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnInquiryContainer == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ffl_idpel;
      ImageView fflIdpel = ViewBindings.findChildViewById(rootView, id);
      if (fflIdpel == null) {
        break missingId;
      }

      id = R.id.ffl_product_code;
      ImageView fflProductCode = ViewBindings.findChildViewById(rootView, id);
      if (fflProductCode == null) {
        break missingId;
      }

      id = R.id.input_idpel;
      EditText inputIdpel = ViewBindings.findChildViewById(rootView, id);
      if (inputIdpel == null) {
        break missingId;
      }

      id = R.id.input_product_code;
      EditText inputProductCode = ViewBindings.findChildViewById(rootView, id);
      if (inputProductCode == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.transaction_import_idpel;
      ImageView transactionImportIdpel = ViewBindings.findChildViewById(rootView, id);
      if (transactionImportIdpel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityRusunawaBinding((RelativeLayout) rootView, btnInquiry,
          btnInquiryContainer, btnReset, fflIdpel, fflProductCode, inputIdpel, inputProductCode,
          textView19, textView20, transactionImportIdpel);
    }
    // Reached only through a break. getResourceName turns the int into a full resource name, so a
    // missing btn_reset gives a message ending in the package:id/btn_reset form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
