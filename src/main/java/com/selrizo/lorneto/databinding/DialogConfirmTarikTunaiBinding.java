/*
 * Binds the dialog_confirm_tarik_tunai layout, whose root is a LinearLayout, to typed fields for
 * an icon, cancel and next buttons, and four text views. inflate builds the tree and delegates to
 * bind. bind checks seven children by id in field order and builds the binding only if all are
 * present. The missing-view path reports the first id whose lookup returned null.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogConfirmTarikTunaiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgIcon;

  @NonNull
  public final MaterialButton mbBtnCancel;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final TextView tvIdTrx;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvSubScPhone;

  @NonNull
  public final TextView tvUsername;

  public DialogConfirmTarikTunaiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImgIcon, @NonNull MaterialButton mbBtnCancel,
      @NonNull MaterialButton mbBtnNext, @NonNull TextView tvIdTrx, @NonNull TextView tvNominal,
      @NonNull TextView tvSubScPhone, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivImgIcon = ivImgIcon;
    this.mbBtnCancel = mbBtnCancel;
    this.mbBtnNext = mbBtnNext;
    this.tvIdTrx = tvIdTrx;
    this.tvNominal = tvNominal;
    this.tvSubScPhone = tvSubScPhone;
    this.tvUsername = tvUsername;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmTarikTunaiBinding inflate(@NonNull LayoutInflater inflater) {
    // This matches the three-argument form with no parent and no attach, so the root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmTarikTunaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_tarik_tunai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmTarikTunaiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id identifies exactly the view that
    // was not found. Seven views are checked, from iv_img_icon to tv_username.
    missingId: {
      id = R.Id.iv_img_icon;
      ImageView ivImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImgIcon == null) {
        break missingId;
      }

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

      id = R.Id.tv_id_trx;
      TextView tvIdTrx = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTrx == null) {
        break missingId;
      }

      id = R.Id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.Id.tv_sub_sc_phone;
      TextView tvSubScPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSubScPhone == null) {
        break missingId;
      }

      id = R.Id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here to match the field type; a layout whose root is
      // another class fails this cast rather than the id checks.
      return new DialogConfirmTarikTunaiBinding((LinearLayout) rootView, ivImgIcon, mbBtnCancel,
          mbBtnNext, tvIdTrx, tvNominal, tvSubScPhone, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
