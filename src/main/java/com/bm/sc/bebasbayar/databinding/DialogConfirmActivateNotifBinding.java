/*
 * Binds the dialog_confirm_activate_notif layout to typed fields. inflate produces the view tree,
 * and bind resolves 11 child views in a fixed order, throwing an error that names the first one
 * that is absent. The constructor only stores what bind found, and getRoot hands back the
 * top-level ConstraintLayout for display.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogConfirmActivateNotifBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmNotifButton;

  @NonNull
  public final TextView confirmNotifManual;

  @NonNull
  public final TextView confirmNotifManualTv;

  @NonNull
  public final LinearLayout confirmNotifStepContainer;

  /**
   * A nested ConstraintLayout, separate from rootView; bind finds it by its own id, apart from the
   * root it casts.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutswitchEnable;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitleDialogTv;

  /**
   * The typed assignment in bind casts the found view, so a view of another class under this id
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SwitchMaterial switch1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Keeps the arguments as given and checks none of them, so building a binding by hand skips the
   * presence checks that bind performs.
   */
  public DialogConfirmActivateNotifBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmNotifButton, @NonNull TextView confirmNotifManual,
      @NonNull TextView confirmNotifManualTv, @NonNull LinearLayout confirmNotifStepContainer,
      @NonNull ConstraintLayout constraintLayoutswitchEnable, @NonNull ImageView iconApp,
      @NonNull LinearLayout linearLayout, @NonNull TextView subtitleDialogTv,
      @NonNull SwitchMaterial switch1, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.confirmNotifButton = confirmNotifButton;
    this.confirmNotifManual = confirmNotifManual;
    this.confirmNotifManualTv = confirmNotifManualTv;
    this.confirmNotifStepContainer = confirmNotifStepContainer;
    this.constraintLayoutswitchEnable = constraintLayoutswitchEnable;
    this.iconApp = iconApp;
    this.linearLayout = linearLayout;
    this.subtitleDialogTv = subtitleDialogTv;
    this.switch1 = switch1;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmActivateNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the inflated root detached with no
    // layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmActivateNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and the step below
    // is the single place the root gets added.
    View root = inflater.inflate(R.layout.dialog_confirm_activate_notif, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order of the fields, so when several views are absent the error names the
   * earliest one; confirm_notif_button, for example, is reported before switch1.
   */
  @NonNull
  public static DialogConfirmActivateNotifBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.ViewIds.confirm_notif_button;
      TextView confirmNotifButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmNotifButton == null) {
        break missingId;
      }

      id = R.ViewIds.confirm_notif_manual;
      TextView confirmNotifManual = ViewBindings.findChildViewById(rootView, id);
      if (confirmNotifManual == null) {
        break missingId;
      }

      id = R.ViewIds.confirm_notif_manual_tv;
      TextView confirmNotifManualTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmNotifManualTv == null) {
        break missingId;
      }

      id = R.ViewIds.confirm_notif_step_container;
      LinearLayout confirmNotifStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmNotifStepContainer == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayoutswitchEnable;
      ConstraintLayout constraintLayoutswitchEnable = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutswitchEnable == null) {
        break missingId;
      }

      id = R.ViewIds.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.ViewIds.subtitle_dialog_tv;
      TextView subtitleDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDialogTv == null) {
        break missingId;
      }

      id = R.ViewIds.switch1;
      SwitchMaterial switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.ViewIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only when all 11 lookups found a view; the cast then requires the root itself to
      // be a ConstraintLayout.
      return new DialogConfirmActivateNotifBinding((ConstraintLayout) rootView, confirmNotifButton,
          confirmNotifManual, confirmNotifManualTv, confirmNotifStepContainer,
          constraintLayoutswitchEnable, iconApp, linearLayout, subtitleDialogTv, switch1, textView5,
          textView6);
    }
    // Only the failure path reaches this line, and id still holds the value set just before the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
