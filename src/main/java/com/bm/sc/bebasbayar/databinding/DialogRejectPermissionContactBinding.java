/*
 * Binds the contact-permission rejection dialog layout: a ConstraintLayout root holding a logo
 * image, a title, a subtitle and a single OK text view. inflate creates the tree from
 * dialog_reject_permission_contact and passes it to bind. bind checks the four children by id in a
 * fixed order. It either returns the binding or throws a NullPointerException naming the first id
 * it could not find.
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

public final class DialogRejectPermissionContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBtnOk;

  @NonNull
  public final ImageView logoDialogIv;

  @NonNull
  public final TextView subtitleDialogTv;

  @NonNull
  public final TextView titleDialogTv;

  public DialogRejectPermissionContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBtnOk, @NonNull ImageView logoDialogIv,
      @NonNull TextView subtitleDialogTv, @NonNull TextView titleDialogTv) {
    this.rootView = rootView;
    this.dialogBtnOk = dialogBtnOk;
    this.logoDialogIv = logoDialogIv;
    this.subtitleDialogTv = subtitleDialogTv;
    this.titleDialogTv = titleDialogTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance given to the constructor, typed as ConstraintLayout rather
    // than View.
    return rootView;
  }

  @NonNull
  public static DialogRejectPermissionContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectPermissionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get layout params. It is added to parent below
    // only when attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.dialog_reject_permission_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectPermissionContactBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The order of lookups decides which id is reported when several are missing: dialog_btn_ok is
    // checked first and title_dialog_tv last.
    missingId: {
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

      // The cast requires the root to be a ConstraintLayout. All four children were found non-null
      // to reach this line.
      return new DialogRejectPermissionContactBinding((ConstraintLayout) rootView, dialogBtnOk,
          logoDialogIv, subtitleDialogTv, titleDialogTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
