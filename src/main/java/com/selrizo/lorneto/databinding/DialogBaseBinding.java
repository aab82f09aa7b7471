/*
 * Binds the dialog_base layout: a ConstraintLayout root holding two MaterialButtons, two TextViews
 * and a plain View named view1. inflate builds the tree and passes it to bind. bind looks up the
 * five children in a fixed order (btn_dismiss, btn_process, subtitle, title, view1). It returns
 * the binding only when all are present, and otherwise throws a NullPointerException naming the
 * first id it could not find.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnProcess;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  public DialogBaseBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDismiss,
      @NonNull MaterialButton btnProcess, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnProcess = btnProcess;
    this.subtitle = subtitle;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; adding to it is left to the addView branch.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.Id.btn_dismiss;
      // Assigning the lookup result to MaterialButton casts it implicitly, so a different view
      // type with this id throws ClassCastException.
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.Id.btn_process;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.Id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.Id.view1;
      // view1 is typed as plain View, so any view type with this id is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The constructor takes the buttons first, then subtitle before title, which is the same
      // order as the lookups; keep these aligned if the fields change.
      return new DialogBaseBinding((ConstraintLayout) rootView, btnDismiss, btnProcess, subtitle,
          title, view1);
    }
    // The message names the first missing id in lookup order. For example, if both buttons and the
    // subtitle exist but the title is missing, it names title and view1 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
