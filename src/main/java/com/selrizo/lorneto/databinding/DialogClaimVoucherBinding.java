/*
 * Binds the dialog_claim_voucher layout to typed fields: two buttons, a banner image, an info
 * container, and subtitle and title text views under a ConstraintLayout root. inflate creates the
 * tree and calls bind. bind looks up the six children in a fixed order and either returns a fully
 * populated binding or throws, so no field is null on an instance returned by bind.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogClaimVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnProcess;

  @NonNull
  public final ImageView icBanner;

  @NonNull
  public final LinearLayoutCompat lytInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Direct construction skips the id lookups in bind, so the caller alone decides which views fill
   * each field.
   */
  public DialogClaimVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnProcess,
      @NonNull ImageView icBanner, @NonNull LinearLayoutCompat lytInfo,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProcess = btnProcess;
    this.icBanner = icBanner;
    this.lytInfo = lytInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent's
    // type even when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_claim_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimVoucherBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported: if both btn_cancel and title
    // are absent, the exception names btn_cancel, since the first null breaks out at once.
    missingId: {
      id = R.Id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.Id.btn_process;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.Id.ic_banner;
      ImageView icBanner = ViewBindings.findChildViewById(rootView, id);
      if (icBanner == null) {
        break missingId;
      }

      id = R.Id.lyt_info;
      LinearLayoutCompat lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.Id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogClaimVoucherBinding((ConstraintLayout) rootView, btnCancel, btnProcess,
          icBanner, lytInfo, subtitle, title);
    }
    // Reaching here means some lookup failed; id holds that view's id, and its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
