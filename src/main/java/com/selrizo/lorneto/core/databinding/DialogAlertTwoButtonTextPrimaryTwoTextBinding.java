/*
 * Holds a LinearLayout-rooted alert layout and typed references to six of its children, so callers
 * reach them without their own id lookups. Both inflate overloads build the tree from the layout
 * resource and hand it to bind. bind can also be called on a tree that already exists. Only once
 * all six children are found does bind call the private constructor, so every field of a finished
 * instance is non-null.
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

public final class DialogAlertTwoButtonTextPrimaryTwoTextBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private DialogAlertTwoButtonTextPrimaryTwoTextBinding(@NonNull LinearLayout rootView,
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
  public static DialogAlertTwoButtonTextPrimaryTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root tag's layout params are not applied until the caller adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertTwoButtonTextPrimaryTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below. That way root stays the layout's own
    // root view, which bind expects, rather than the parent the inflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.dialog_alert_two_button_text_primary_two_text, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertTwoButtonTextPrimaryTwoTextBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks on the first null. If tv_subtitle_alert is absent, the
    // first three views are found, id holds R.id.tv_subtitle_alert, and the last two lookups never
    // run.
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAlertTwoButtonTextPrimaryTwoTextBinding((LinearLayout) rootView, ivAlert,
          mbCloseAlert, mbConfirmAlert, tvSubtitleAlert, tvTitleAlert, view1);
    }
    // Turns the numeric id into its package:type/entry resource name, which ends in
    // id/tv_subtitle_alert in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
