/*
 * Binds the dialog_tip layout to final typed fields: a ConstraintLayout root holding a text input
 * with its TextInputLayout, two buttons, two linear containers, text labels and a plain view.
 * inflate produces the tree and passes its root to bind, which resolves ten descendants one by one
 * in a fixed order. If any lookup returns null, the labelled block is left and a
 * NullPointerException naming that id is thrown, so no partly filled binding is returned. The
 * fields are assigned once in the constructor and never change after that.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnProcess;

  @NonNull
  public final TextInputEditText edtNominal;

  @NonNull
  public final LinearLayout lytError;

  @NonNull
  public final LinearLayout lytViucash;

  @NonNull
  public final TextView subTitleNom;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout tilNominal;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  /**
   * Does not check its arguments, so the non-null guarantee holds only for instances built by
   * bind.
   */
  public DialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDismiss,
      @NonNull MaterialButton btnProcess, @NonNull TextInputEditText edtNominal,
      @NonNull LinearLayout lytError, @NonNull LinearLayout lytViucash,
      @NonNull TextView subTitleNom, @NonNull TextView subtitle, @NonNull TextInputLayout tilNominal,
      @NonNull TextView title, @NonNull View view1) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnProcess = btnProcess;
    this.edtNominal = edtNominal;
    this.lytError = lytError;
    this.lytViucash = lytViucash;
    this.subTitleNom = subTitleNom;
    this.subtitle = subtitle;
    this.tilNominal = tilNominal;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and attaching happens in the branch below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block instead of returning. id is left set to
    // that lookup, so one shared throw below can report it.
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_process;
      MaterialButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.edt_nominal;
      TextInputEditText edtNominal = ViewBindings.findChildViewById(rootView, id);
      if (edtNominal == null) {
        break missingId;
      }

      id = R.id.lyt_error;
      LinearLayout lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
        break missingId;
      }

      id = R.id.lyt_viucash;
      LinearLayout lytViucash = ViewBindings.findChildViewById(rootView, id);
      if (lytViucash == null) {
        break missingId;
      }

      id = R.id.sub_title_nom;
      TextView subTitleNom = ViewBindings.findChildViewById(rootView, id);
      if (subTitleNom == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.til_nominal;
      TextInputLayout tilNominal = ViewBindings.findChildViewById(rootView, id);
      if (tilNominal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast waits until all ten views are found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogTipBinding((ConstraintLayout) rootView, btnDismiss, btnProcess, edtNominal,
          lytError, lytViucash, subTitleNom, subtitle, tilNominal, title, view1);
    }
    // For instance, with lyt_viucash absent, the lookups for btn_dismiss through lyt_error succeed
    // and id is R.id.lyt_viucash at the break, so the message reports that name. sub_title_nom and
    // the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
