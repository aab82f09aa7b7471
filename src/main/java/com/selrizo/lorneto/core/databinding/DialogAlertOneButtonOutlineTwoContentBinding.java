/*
 * Inflates or wraps a one-button alert layout that carries two title and subtitle pairs, and
 * exposes the icon, confirm button and all four text views. Both inflate overloads go through
 * bind, which checks six ids in a fixed order and throws on the first one absent, so a returned
 * holder has every field set. The field order in the constructor differs from none of the lookups,
 * and tvTitleAlert2 and tvSubtitleAlert2 come from their own ids, not from the unnumbered ones.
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

public final class DialogAlertOneButtonOutlineTwoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final MaterialButton mbConfirmAlert;

  @NonNull
  public final TextView tvSubtitleAlert;

  @NonNull
  public final TextView tvSubtitleAlert2;

  @NonNull
  public final TextView tvTitleAlert;

  @NonNull
  public final TextView tvTitleAlert2;

  private DialogAlertOneButtonOutlineTwoContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlert, @NonNull MaterialButton mbConfirmAlert,
      @NonNull TextView tvSubtitleAlert, @NonNull TextView tvSubtitleAlert2,
      @NonNull TextView tvTitleAlert, @NonNull TextView tvTitleAlert2) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.mbConfirmAlert = mbConfirmAlert;
    this.tvSubtitleAlert = tvSubtitleAlert;
    this.tvSubtitleAlert2 = tvSubtitleAlert2;
    this.tvTitleAlert = tvTitleAlert;
    this.tvTitleAlert2 = tvTitleAlert2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertOneButtonOutlineTwoContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertOneButtonOutlineTwoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, not parent; parent only provides layout
    // params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_alert_one_button_outline_two_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertOneButtonOutlineTwoContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Six lookups run in order icon, button, subtitle, subtitle2, title, title2, and the first
      // null ends the block.
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.mb_confirm_alert;
      // A view under mb_confirm_alert that is not a MaterialButton throws ClassCastException on
      // this assignment rather than reaching the missing-view message.
      MaterialButton mbConfirmAlert = ViewBindings.findChildViewById(rootView, id);
      if (mbConfirmAlert == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_alert;
      TextView tvSubtitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAlert == null) {
        break missingId;
      }

      // This comes after tv_subtitle_alert, so a layout missing both subtitles reports
      // tv_subtitle_alert, not tv_subtitle_alert2.
      id = R.id.tv_subtitle_alert2;
      TextView tvSubtitleAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAlert2 == null) {
        break missingId;
      }

      id = R.id.tv_title_alert;
      TextView tvTitleAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      id = R.id.tv_title_alert2;
      // Only if tv_title_alert2 is the sole missing view does the message name it, since it is
      // checked last.
      TextView tvTitleAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlert2 == null) {
        break missingId;
      }

      // The argument order must match the constructor: subtitle pair before title pair, and the
      // root must be a LinearLayout for the cast.
      return new DialogAlertOneButtonOutlineTwoContentBinding((LinearLayout) rootView, ivAlert,
          mbConfirmAlert, tvSubtitleAlert, tvSubtitleAlert2, tvTitleAlert, tvTitleAlert2);
    }
    // id holds whichever of the six ids failed, for example R.id.tv_title_alert2, and the message
    // shows its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
