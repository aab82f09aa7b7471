/*
 * Binds the contact-permission request dialog: under a ConstraintLayout root it holds cancel and
 * OK text views, a logo, a title and a subtitle. inflate loads dialog_request_permission_contact
 * and forwards the root to bind. bind resolves the five children in sequence and builds the
 * binding only once all of them are present. Otherwise it throws a NullPointerException carrying
 * the missing id's resource name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogRequestPermissionContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtnCancel;

  @NonNull
  public final TextView dialogBtnOk;

  @NonNull
  public final ImageView logoDialogIv;

  @NonNull
  public final TextView subtitleDialogTv;

  @NonNull
  public final TextView titleDialogTv;

  /**
   * Accepts the views without validation. Callers that build it directly take on the non-null
   * contract that bind otherwise checks.
   */
  public DialogRequestPermissionContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtnCancel, @NonNull TextView dialogBtnOk,
      @NonNull ImageView logoDialogIv, @NonNull TextView subtitleDialogTv,
      @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnOk = dialogBtnOk;
    this.logoDialogIv = logoDialogIv;
    this.subtitleDialogTv = subtitleDialogTv;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false still lets parent supply layout params. The explicit
    // addView that follows means attaching happens only on request, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_request_permission_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionContactBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // dialog_btn_cancel is checked first, so if both buttons are missing the message names
      // dialog_btn_cancel.
      id = R.ViewIds.dialog_btn_cancel;
      TextView dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.dialog_btn_ok;
      TextView dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.ViewIds.logo_dialog_iv;
      ImageView logoDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (logoDialogIv == null) {
        break missingId;
      }

      id = R.ViewIds.subtitle_dialog_tv;
      TextView subtitleDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDialogTv == null) {
        break missingId;
      }

      id = R.ViewIds.title_dialog_tv;
      TextView titleDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDialogTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogRequestPermissionContactBinding((ConstraintLayout) rootView, dialogBtnCancel,
          dialogBtnOk, logoDialogIv, subtitleDialogTv, titleDialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
