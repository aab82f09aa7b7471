/*
 * Binds the dialog_confirm_change_pin layout to six typed child fields plus its ConstraintLayout
 * root: inflate builds the tree, and bind checks each id in turn before constructing the object.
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

public final class DialogConfirmChangePinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialogIv;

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
   * Only stores the references; bind is where each one is confirmed present.
   */
  public DialogConfirmChangePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialogIv, @NonNull TextView dialogBtnCancel,
      @NonNull TextView dialogBtnOk, @NonNull ImageView logoDialogIv,
      @NonNull TextView subtitleDialogTv, @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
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
  public static DialogConfirmChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives root itself; the inflater
    // would return parent if it attached.
    View root = inflater.inflate(R.layout.dialog_confirm_change_pin, parent, false);
    // This branch needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If close_dialog_iv and title_dialog_tv are both absent, the first break happens at
   * close_dialog_iv, so only that id appears in the message.
   */
  @NonNull
  public static DialogConfirmChangePinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.ViewIds.close_dialog_iv;
      ImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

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

      // All six lookups have passed at this point; the cast of the root is the one check left.
      return new DialogConfirmChangePinBinding((ConstraintLayout) rootView, closeDialogIv,
          dialogBtnCancel, dialogBtnOk, logoDialogIv, subtitleDialogTv, titleDialogTv);
    }
    // Converts id to its resource name for the exception text, only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
