/*
 * Holds typed references to the views of the activity_auth_ganti_pin layout. inflate builds the
 * tree and hands it to bind, which looks up each required id in order and reuses the root itself
 * for layoutRoot. bind then either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityAuthGantiPinBinding implements ViewBinding {
  /**
   * Same object as layoutRoot; both fields come from the rootView passed to bind.
   */
  public final LinearLayout root;

  /**
   * Declared as TextView, so click handling is set through the View API like on any text view.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView changePinHeading;

  @NonNull
  public final RelativeLayout changePinLabel;

  @NonNull
  public final LinearLayout confirmChangePinLabel;

  @NonNull
  public final AppCompatEditText inputConfirmPinEt;

  @NonNull
  public final AppCompatEditText inputPinEt;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView titleText;

  public ActivityAuthGantiPinBinding(LinearLayout root, TextView btnSubmit,
      TextView changePinHeading, RelativeLayout changePinLabel, LinearLayout confirmChangePinLabel,
      AppCompatEditText inputConfirmPinEt, AppCompatEditText inputPinEt, LinearLayout layoutRoot,
      TextView titleText) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.changePinHeading = changePinHeading;
    this.changePinLabel = changePinLabel;
    this.confirmChangePinLabel = confirmChangePinLabel;
    this.inputConfirmPinEt = inputConfirmPinEt;
    this.inputPinEt = inputPinEt;
    this.layoutRoot = layoutRoot;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAuthGantiPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthGantiPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned; a null parent with
    // attachToParent true fails in addView below.
    View root = inflater.inflate(R.layout.activity_auth_ganti_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthGantiPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is written before each search, so a break leaves it holding the missing view's id for the
    // message built after the block.
    missingId: {
      id = R.ViewIds.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.change_pin_heading;
      TextView changePinHeading = ViewBindings.findChildViewById(rootView, id);
      if (changePinHeading == null) {
        break missingId;
      }

      id = R.ViewIds.change_pin_label;
      RelativeLayout changePinLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePinLabel == null) {
        break missingId;
      }

      id = R.ViewIds.confirm_change_pin_label;
      LinearLayout confirmChangePinLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmChangePinLabel == null) {
        break missingId;
      }

      id = R.ViewIds.input_confirm_pin_et;
      AppCompatEditText inputConfirmPinEt = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPinEt == null) {
        break missingId;
      }

      id = R.ViewIds.input_pin_et;
      AppCompatEditText inputPinEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPinEt == null) {
        break missingId;
      }

      // layoutRoot is the root view itself, so it is cast instead of searched; it needs no null
      // check, and a root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // root and layoutRoot receive the same LinearLayout, so either field reaches the top of the
      // tree.
      return new ActivityAuthGantiPinBinding((LinearLayout) rootView, btnSubmit, changePinHeading,
          changePinLabel, confirmChangePinLabel, inputConfirmPinEt, inputPinEt, layoutRoot,
          titleText);
    }
    // getResourceName yields the full resource name of the missing id, for example one ending in
    // id/title_text if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
