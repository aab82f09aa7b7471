/*
 * Wraps the inflated dialog_info_saldo layout and keeps typed references to its button and two
 * text views, so callers reach them without repeated lookups. inflate builds the layout and passes
 * its root to bind, and a caller with an already inflated root can call bind directly. bind
 * resolves every child once and runs the constructor only when all of them are found.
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

public final class DialogInfoSaldoBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind casts the given root to ConstraintLayout, so a root of any
   * other class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  public DialogInfoSaldoBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogInfoSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater give the root layout params
    // from parent, but it returns the layout's own root instead of parent, which is the view bind
    // needs. The attach is then done by hand, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_info_saldo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoSaldoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      return new DialogInfoSaldoBinding((ConstraintLayout) rootView, btnNext, info1, info2);
    }
    // Only a break reaches this point, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
