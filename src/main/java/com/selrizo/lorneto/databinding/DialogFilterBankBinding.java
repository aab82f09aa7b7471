/*
 * Binds the dialog_filter_bank layout to typed fields: a text input and its layout, a
 * RecyclerView, two text views, a span view, and the root exposed twice, as rootView and as
 * constraint. inflate creates the tree and calls bind, which resolves the other six children by id
 * before constructing the binding. constraint needs no lookup, so it can never be the missing
 * view.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFilterBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView, since bind fills it by casting the root itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextInputEditText edtBank;

  @NonNull
  public final RecyclerView rvBank;

  @NonNull
  public final TextInputLayout tilBank;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMenuAll;

  @NonNull
  public final View vSpan;

  public DialogFilterBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextInputEditText edtBank,
      @NonNull RecyclerView rvBank, @NonNull TextInputLayout tilBank, @NonNull TextView title,
      @NonNull TextView tvMenuAll, @NonNull View vSpan) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.edtBank = edtBank;
    this.rvBank = rvBank;
    this.tilBank = tilBank;
    this.title = title;
    this.tvMenuAll = tvMenuAll;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is looked up for constraint; it is the root cast to ConstraintLayout, so a root of
      // another type throws ClassCastException here, before any child is checked.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // From here on id tracks the lookup in progress, which the exception path below reads.
      id = R.Id.edt_bank;
      TextInputEditText edtBank = ViewBindings.findChildViewById(rootView, id);
      if (edtBank == null) {
        break missingId;
      }

      id = R.Id.rv_bank;
      RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
      if (rvBank == null) {
        break missingId;
      }

      id = R.Id.til_bank;
      TextInputLayout tilBank = ViewBindings.findChildViewById(rootView, id);
      if (tilBank == null) {
        break missingId;
      }

      id = R.Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.Id.tv_menu_all;
      TextView tvMenuAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAll == null) {
        break missingId;
      }

      id = R.Id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // rootView and constraint receive the same reference here, so changes made through either
      // field affect one view.
      return new DialogFilterBankBinding((ConstraintLayout) rootView, constraint, edtBank, rvBank,
          tilBank, title, tvMenuAll, vSpan);
    }
    // For example, if til_bank is absent, edt_bank and rv_bank were already found, id equals
    // R.Id.til_bank, and its name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
