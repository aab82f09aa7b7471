/*
 * Gives typed access to the dialog_popup_alert_one_button layout: a LinearLayout root containing
 * an ImageView, two MaterialButtons and two TextViews. inflate turns the layout into views and
 * hands the root to bind. bind looks up all five children in a fixed order, throwing on the first
 * one not found, so a binding exists only when every field refers to a real view.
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

public final class DialogPopupAlertOneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final MaterialButton mbBtnCekLagi;

  @NonNull
  public final MaterialButton mbConfirmAlert;

  @NonNull
  public final TextView tvSubtitleAlert;

  @NonNull
  public final TextView tvTitleAlert;

  /**
   * Private so that no binding can be created without the five checks in bind.
   */
  private DialogPopupAlertOneButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlert, @NonNull MaterialButton mbBtnCekLagi,
      @NonNull MaterialButton mbConfirmAlert, @NonNull TextView tvSubtitleAlert,
      @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.mbBtnCekLagi = mbBtnCekLagi;
    this.mbConfirmAlert = mbConfirmAlert;
    this.tvSubtitleAlert = tvSubtitleAlert;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogPopupAlertOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupAlertOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params; attachment is done below so
    // that bind receives the layout root itself, not parent.
    View root = inflater.inflate(R.layout.dialog_popup_alert_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupAlertOneButtonBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its ID.
    int id;
    // Because each step overwrites id before its lookup, a break always carries the ID that
    // failed; for example, when both text views are missing, the stop comes at tv_subtitle_alert,
    // the fourth check, and tv_title_alert is never examined.
    missingId: {
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.mb_btn_cek_lagi;
      MaterialButton mbBtnCekLagi = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnCekLagi == null) {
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

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new DialogPopupAlertOneButtonBinding((LinearLayout) rootView, ivAlert, mbBtnCekLagi,
          mbConfirmAlert, tvSubtitleAlert, tvTitleAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
