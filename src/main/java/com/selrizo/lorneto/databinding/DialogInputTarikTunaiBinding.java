/*
 * Binds the dialog_input_tarik_tunai layout: an edit text, a text input layout, two buttons and
 * four text views, all resolved from one root. inflate builds the view tree and delegates to bind.
 * bind looks up the eight children in a fixed order and builds the binding only when every one is
 * found; otherwise it throws, naming the first absent ID. Callers then read and change the views
 * through the public final fields, and getRoot returns the top LinearLayout.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogInputTarikTunaiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * edtNominal and tilNominal come from separate lookups under the same root, so bind never checks
   * how the two are nested.
   */
  @NonNull
  public final TextInputEditText edtNominal;

  @NonNull
  public final MaterialButton mbBtnCancel;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final TextInputLayout tilNominal;

  @NonNull
  public final TextView tvErrorGen;

  @NonNull
  public final TextView tvErrorMin;

  @NonNull
  public final TextView tvTitleHead;

  @NonNull
  public final TextView tvTransferTo;

  /**
   * Assigns all nine references with no checks. Nulls are kept out only by bind's tests, so anyone
   * calling this constructor directly must pass real views.
   */
  public DialogInputTarikTunaiBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtNominal, @NonNull MaterialButton mbBtnCancel,
      @NonNull MaterialButton mbBtnNext, @NonNull TextInputLayout tilNominal,
      @NonNull TextView tvErrorGen, @NonNull TextView tvErrorMin, @NonNull TextView tvTitleHead,
      @NonNull TextView tvTransferTo) {
    this.rootView = rootView;
    this.edtNominal = edtNominal;
    this.mbBtnCancel = mbBtnCancel;
    this.mbBtnNext = mbBtnNext;
    this.tilNominal = tilNominal;
    this.tvErrorGen = tvErrorGen;
    this.tvErrorMin = tvErrorMin;
    this.tvTitleHead = tvTitleHead;
    this.tvTransferTo = tvTransferTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTarikTunaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTarikTunaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. attachToRoot stays false so
    // the result is the layout root, not parent. With attachToParent true, parent must not be
    // null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_input_tarik_tunai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTarikTunaiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The order only affects the message. If both edt_nominal and til_nominal are absent, the
    // first check fails and the error names edt_nominal, because the block is left before
    // til_nominal is tried.
    missingId: {
      id = R.id.edt_nominal;
      TextInputEditText edtNominal = ViewBindings.findChildViewById(rootView, id);
      if (edtNominal == null) {
        break missingId;
      }

      id = R.id.mb_btn_cancel;
      MaterialButton mbBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnCancel == null) {
        break missingId;
      }

      id = R.id.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.id.til_nominal;
      TextInputLayout tilNominal = ViewBindings.findChildViewById(rootView, id);
      if (tilNominal == null) {
        break missingId;
      }

      id = R.id.tv_error_gen;
      TextView tvErrorGen = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorGen == null) {
        break missingId;
      }

      id = R.id.tv_error_min;
      TextView tvErrorMin = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMin == null) {
        break missingId;
      }

      id = R.id.tv_title_head;
      TextView tvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHead == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to;
      TextView tvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTo == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException only once every child has been found.
      return new DialogInputTarikTunaiBinding((LinearLayout) rootView, edtNominal, mbBtnCancel,
          mbBtnNext, tilNominal, tvErrorGen, tvErrorMin, tvTitleHead, tvTransferTo);
    }
    // id holds the lookup that failed just before the break. getResourceName maps it to a
    // package:id/entry string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
