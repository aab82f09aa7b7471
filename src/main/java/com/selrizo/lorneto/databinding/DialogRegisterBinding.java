/*
 * Wraps the inflated dialog_register layout and holds fifteen of its child views as typed final
 * fields, including an EditText and an AppCompatCheckBox. Both inflate methods create the tree and
 * hand its root to bind, and bind alone decides whether an instance is made. It looks up every
 * child by id, in the order the fields are declared, and throws a NullPointerException naming the
 * first absent id rather than returning a partly filled binding.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final AppCompatCheckBox cbSk;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView info1;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final LinearLayout lineSk;

  @NonNull
  public final LinearLayout lineUsername;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSk;

  @NonNull
  public final TextView tvUsernameNotvalid;

  @NonNull
  public final TextView tvUsernameUses;

  @NonNull
  public final View vSpan;

  /**
   * Five TextViews, four LinearLayouts and two ImageViews share types, so arguments in the wrong
   * slot still compile; the call in bind must keep this exact order.
   */
  public DialogRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRegister, @NonNull AppCompatCheckBox cbSk,
      @NonNull EditText edtUsername, @NonNull ImageView image, @NonNull ImageView imgVerified,
      @NonNull TextView info1, @NonNull LinearLayout line1, @NonNull LinearLayout lineInfo,
      @NonNull LinearLayout lineSk, @NonNull LinearLayout lineUsername, @NonNull TextView tvName,
      @NonNull TextView tvSk, @NonNull TextView tvUsernameNotvalid,
      @NonNull TextView tvUsernameUses, @NonNull View vSpan) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbSk = cbSk;
    this.edtUsername = edtUsername;
    this.image = image;
    this.imgVerified = imgVerified;
    this.info1 = info1;
    this.line1 = line1;
    this.lineInfo = lineInfo;
    this.lineSk = lineSk;
    this.lineUsername = lineUsername;
    this.tvName = tvName;
    this.tvSk = tvSk;
    this.tvUsernameNotvalid = tvUsernameNotvalid;
    this.tvUsernameUses = tvUsernameUses;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params for that parent
    // while keeping root as the inflated view, which bind then needs.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks out with id set to that lookup and skips every later one. With
    // btn_register found and cb_sk absent, the message names cb_sk and edt_username is not
    // searched.
    missingId: {
      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_sk;
      AppCompatCheckBox cbSk = ViewBindings.findChildViewById(rootView, id);
      if (cbSk == null) {
        break missingId;
      }

      id = R.id.edt_username;
      // The found view is cast to EditText by the assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      // R.id.image is the same constant that dialog_preview_image looks up. The search covers only
      // views under this rootView, so any match comes from this layout alone.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_sk;
      LinearLayout lineSk = ViewBindings.findChildViewById(rootView, id);
      if (lineSk == null) {
        break missingId;
      }

      id = R.id.line_username;
      LinearLayout lineUsername = ViewBindings.findChildViewById(rootView, id);
      if (lineUsername == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sk;
      TextView tvSk = ViewBindings.findChildViewById(rootView, id);
      if (tvSk == null) {
        break missingId;
      }

      id = R.id.tv_username_notvalid;
      TextView tvUsernameNotvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameNotvalid == null) {
        break missingId;
      }

      id = R.id.tv_username_uses;
      TextView tvUsernameUses = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameUses == null) {
        break missingId;
      }

      id = R.id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // All fifteen locals are non-null here, since each null check above breaks out before this
      // point.
      return new DialogRegisterBinding((ConstraintLayout) rootView, btnRegister, cbSk, edtUsername,
          image, imgVerified, info1, line1, lineInfo, lineSk, lineUsername, tvName, tvSk,
          tvUsernameNotvalid, tvUsernameUses, vSpan);
    }
    // The message carries the full resource name, such as "com.selrizo.lorneto:id/v_span".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
