/*
 * Binds the component_input_link_referral layout to final fields, so callers can reach each view
 * without further lookups. The layout is a LinearLayout root holding a referral edit text, a text
 * view, input and cancel controls, a constraint container, a card and two linear layouts. Both
 * inflate overloads end in bind, which resolves eight child ids one after another. The first one
 * not found stops the sequence and is named in a NullPointerException, so a binding exists only
 * when all eight views are present. The root itself is never searched for, only cast.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentInputLinkReferralBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnDialogCancelReferral;

  @NonNull
  public final Button btnDialogInputReferral;

  @NonNull
  public final ConstraintLayout constraintInputReferral;

  @NonNull
  public final CardView cvDuplicateAlert;

  @NonNull
  public final EditText etDialogInputReferral;

  @NonNull
  public final LinearLayout lineReferralDuplicate;

  @NonNull
  public final LinearLayout lineReferralValid;

  @NonNull
  public final TextView tvDialogBaseUrlReferral;

  public ComponentInputLinkReferralBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnDialogCancelReferral, @NonNull Button btnDialogInputReferral,
      @NonNull ConstraintLayout constraintInputReferral, @NonNull CardView cvDuplicateAlert,
      @NonNull EditText etDialogInputReferral, @NonNull LinearLayout lineReferralDuplicate,
      @NonNull LinearLayout lineReferralValid, @NonNull TextView tvDialogBaseUrlReferral) {
    // Every field is assigned once here and never changes, so all readers of this binding share
    // the same view objects.
    this.rootView = rootView;
    this.btnDialogCancelReferral = btnDialogCancelReferral;
    this.btnDialogInputReferral = btnDialogInputReferral;
    this.constraintInputReferral = constraintInputReferral;
    this.cvDuplicateAlert = cvDuplicateAlert;
    this.etDialogInputReferral = etDialogInputReferral;
    this.lineReferralDuplicate = lineReferralDuplicate;
    this.lineReferralValid = lineReferralValid;
    this.tvDialogBaseUrlReferral = tvDialogBaseUrlReferral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputLinkReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputLinkReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, with parent passed only for layout params. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_input_link_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputLinkReferralBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the earliest is reported.
    // For instance, with cv_duplicate_alert and line_referral_valid both gone, the error names
    // cv_duplicate_alert.
    missingId: {
      id = R.ViewIds.btn_dialog_cancel_referral;
      FrameLayout btnDialogCancelReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancelReferral == null) {
        break missingId;
      }

      id = R.ViewIds.btn_dialog_input_referral;
      Button btnDialogInputReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogInputReferral == null) {
        break missingId;
      }

      id = R.ViewIds.constraint_input_referral;
      // The assignment casts the found view to ConstraintLayout, so a view with this id of another
      // type fails here with ClassCastException rather than the missing-id error.
      ConstraintLayout constraintInputReferral = ViewBindings.findChildViewById(rootView, id);
      if (constraintInputReferral == null) {
        break missingId;
      }

      id = R.ViewIds.cv_duplicate_alert;
      CardView cvDuplicateAlert = ViewBindings.findChildViewById(rootView, id);
      if (cvDuplicateAlert == null) {
        break missingId;
      }

      id = R.ViewIds.et_dialog_input_referral;
      EditText etDialogInputReferral = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInputReferral == null) {
        break missingId;
      }

      id = R.ViewIds.line_referral_duplicate;
      LinearLayout lineReferralDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (lineReferralDuplicate == null) {
        break missingId;
      }

      id = R.ViewIds.line_referral_valid;
      LinearLayout lineReferralValid = ViewBindings.findChildViewById(rootView, id);
      if (lineReferralValid == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dialog_base_url_referral;
      TextView tvDialogBaseUrlReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBaseUrlReferral == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even after every child was found.
      return new ComponentInputLinkReferralBinding((LinearLayout) rootView, btnDialogCancelReferral,
          btnDialogInputReferral, constraintInputReferral, cvDuplicateAlert, etDialogInputReferral,
          lineReferralDuplicate, lineReferralValid, tvDialogBaseUrlReferral);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
