/*
 * Wraps the inflated dialog_confirm_disable_pin_transaction layout so that its root
 * ConstraintLayout and six child views are reachable as typed final fields. Both inflate overloads
 * end in bind, and bind can also be called directly on a view that is already inflated. bind looks
 * up each child by id in a fixed order and builds the object only after every lookup succeeds, so
 * a finished instance never holds a null view. If a child is absent, the lookup stops at that id
 * and a NullPointerException naming it is thrown.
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

public final class DialogConfirmDisablePinTransactionBinding implements ViewBinding {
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
   * Only stores the given views; no check is made here, so bind is where non-null views are
   * ensured.
   */
  public DialogConfirmDisablePinTransactionBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogConfirmDisablePinTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDisablePinTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params fit it, and attaching is done by hand below,
    // so attachToParent set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_confirm_disable_pin_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDisablePinTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a null lookup that breaks out is reported by exactly
    // that id; if logo_dialog_iv is absent, the first three lookups succeed and the message names
    // logo_dialog_iv.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogConfirmDisablePinTransactionBinding((ConstraintLayout) rootView,
          closeDialogIv, dialogBtnCancel, dialogBtnOk, logoDialogIv, subtitleDialogTv,
          titleDialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
