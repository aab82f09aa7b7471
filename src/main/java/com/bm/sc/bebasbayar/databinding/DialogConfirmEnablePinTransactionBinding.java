/*
 * Binds the dialog_confirm_enable_pin_transaction layout: a ConstraintLayout root with a close
 * icon, cancel and OK texts, a logo and a title and subtitle, all held in final fields. inflate
 * creates the view tree and passes it to bind, which searches for each required child in a set
 * order and constructs the binding only if all six are found. The first child that is not found
 * ends the search, and its resource name goes into a thrown NullPointerException. Callers read the
 * public fields, or call getRoot to get the view to show.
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

public final class DialogConfirmEnablePinTransactionBinding implements ViewBinding {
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

  public DialogConfirmEnablePinTransactionBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogConfirmEnablePinTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot to a container
    // or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmEnablePinTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and is done by hand below, which means that
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_confirm_enable_pin_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmEnablePinTransactionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failure: each null check breaks to the code
    // below the block, and id still names the view that failed; for example, a missing
    // dialog_btn_ok leaves id at dialog_btn_ok.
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

      // This return is reached only when all six lookups are non-null; if the root is not a
      // ConstraintLayout, the cast throws.
      return new DialogConfirmEnablePinTransactionBinding((ConstraintLayout) rootView,
          closeDialogIv, dialogBtnCancel, dialogBtnOk, logoDialogIv, subtitleDialogTv,
          titleDialogTv);
    }
    // The numeric id is turned into its resource name so that the exception message names the
    // missing view, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
