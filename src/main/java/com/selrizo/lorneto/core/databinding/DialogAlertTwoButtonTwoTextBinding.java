/*
 * Binds a LinearLayout-rooted alert layout to typed fields for six children. The ids are the same
 * ones DialogAlertTwoButtonTextPrimaryTwoTextBinding uses, but the layout resource inflated is a
 * different one. Either inflate overload creates the tree and passes it to bind. bind checks the
 * six ids in a fixed order and builds the instance only when all are present, otherwise it throws
 * and names the first absent id. The layout must therefore contain all six ids, or binding fails
 * at runtime.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAlertTwoButtonTwoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final MaterialButton mbCloseAlert;

  @NonNull
  public final MaterialButton mbConfirmAlert;

  @NonNull
  public final TextView tvSubtitleAlert;

  @NonNull
  public final TextView tvTitleAlert;

  @NonNull
  public final View view1;

  private DialogAlertTwoButtonTwoTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlert, @NonNull MaterialButton mbCloseAlert,
      @NonNull MaterialButton mbConfirmAlert, @NonNull TextView tvSubtitleAlert,
      @NonNull TextView tvTitleAlert, @NonNull View view1) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.mbCloseAlert = mbCloseAlert;
    this.mbConfirmAlert = mbConfirmAlert;
    this.tvSubtitleAlert = tvSubtitleAlert;
    this.tvTitleAlert = tvTitleAlert;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertTwoButtonTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertTwoButtonTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the branch below so that root
    // is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_alert_two_button_two_text, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertTwoButtonTwoTextBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Stops at the first missing child. For example, if only view1 is absent, five views are found
    // before id is left at R.id.view1 for the error message.
    missingId: {
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.mb_close_alert;
      MaterialButton mbCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (mbCloseAlert == null) {
        break missingId;
      }

      id = R.id.mb_confirm_alert;
      MaterialButton mbConfirmAlert = ViewBindings.findChildViewById(rootView, id);
      if (mbConfirmAlert == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_alert;
      TextView tvSubtitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAlert == null) {
        break missingId;
      }

      id = R.id.tv_title_alert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root must really be a LinearLayout, or the
      // cast throws.
      return new DialogAlertTwoButtonTwoTextBinding((LinearLayout) rootView, ivAlert, mbCloseAlert,
          mbConfirmAlert, tvSubtitleAlert, tvTitleAlert, view1);
    }
    // Builds the exception text from the resource name of the one id that failed. Callers never
    // get a partial binding, only this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
