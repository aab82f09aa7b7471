/*
 * Inflates or wraps a one-button alert dialog layout and exposes its icon, confirm button, title
 * and subtitle. Both inflate overloads go through bind, which looks up the four children in order
 * and throws on the first one absent, so a returned holder always has all four set. Views found
 * under an id but of the wrong class fail with ClassCastException instead.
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

public final class DialogAlertOneButtonOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final MaterialButton mbConfirmAlert;

  @NonNull
  public final TextView tvSubtitleAlert;

  @NonNull
  public final TextView tvTitleAlert;

  private DialogAlertOneButtonOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlert, @NonNull MaterialButton mbConfirmAlert,
      @NonNull TextView tvSubtitleAlert, @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.mbConfirmAlert = mbConfirmAlert;
    this.tvSubtitleAlert = tvSubtitleAlert;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertOneButtonOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertOneButtonOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog content root rather than parent, with parent
    // only lending layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_alert_one_button_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertOneButtonOutlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order (icon, button, subtitle, title) decides which id is reported when several
    // views are missing; with both the button and the title absent, mb_confirm_alert is named.
    missingId: {
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.mb_confirm_alert;
      // The result is cast to MaterialButton on assignment, so a plain Button under this id throws
      // ClassCastException here.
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

      // All four children were found, and the root must be a LinearLayout for this cast to
      // succeed.
      return new DialogAlertOneButtonOutlineBinding((LinearLayout) rootView, ivAlert,
          mbConfirmAlert, tvSubtitleAlert, tvTitleAlert);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
