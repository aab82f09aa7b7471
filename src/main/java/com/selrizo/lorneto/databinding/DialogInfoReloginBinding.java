/*
 * Binds the dialog_info_relogin layout, which has a LinearLayout root, to typed fields for cancel
 * and next buttons and a title text view. inflate builds the tree and delegates to bind. bind
 * looks up the three children by id and constructs the binding once all are found; otherwise it
 * throws with the missing view's resource name.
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

public final class DialogInfoReloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbBtnCancel;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * Stores the given references unchanged; this is the only place the final fields are assigned.
   */
  public DialogInfoReloginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbBtnCancel, @NonNull MaterialButton mbBtnNext,
      @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.mbBtnCancel = mbBtnCancel;
    this.mbBtnNext = mbBtnNext;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoReloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoReloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info_relogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoReloginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cancel, next, title; if several views are absent, only the first
      // in this order is reported.
      id = R.Id.mb_btn_cancel;
      MaterialButton mbBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnCancel == null) {
        break missingId;
      }

      id = R.Id.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.Id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // The cast ties the binding to a LinearLayout root, which getRoot then returns without
      // further casting.
      return new DialogInfoReloginBinding((LinearLayout) rootView, mbBtnCancel, mbBtnNext,
          tvTitleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
