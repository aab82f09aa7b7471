/*
 * Binds the dialog_cashout_viucash layout to typed fields: the root, the btnNext button and the
 * info1 and info2 text views. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves btnNext, info1 and info2 in that order and constructs the binding only once all three
 * are found.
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

public final class DialogCashoutViucashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  public DialogCashoutViucashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextView info1, @NonNull TextView info2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.info1 = info1;
    this.info2 = info2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashoutViucashBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent-derived layout params and is not
    // attached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashoutViucashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cashout_viucash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashoutViucashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.Id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.Id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.Id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // makes this throw ClassCastException instead of the missing-view error.
      return new DialogCashoutViucashBinding((ConstraintLayout) rootView, btnNext, info1, info2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from getResourceName on the failing id, a string of the form package:id/info2
    // if that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
