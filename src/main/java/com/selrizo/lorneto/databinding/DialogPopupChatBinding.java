/*
 * Wraps the inflated dialog_popup_chat layout and holds its eight child views as typed final
 * fields. Both inflate methods build the view tree and then pass its root to bind, which can also
 * be called directly on a tree inflated elsewhere. bind looks each child up by id and hands them
 * to the constructor, or throws a NullPointerException naming the first id it cannot find, so no
 * partly filled instance is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPopupChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnReply;

  @NonNull
  public final ImageView icCall;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  public DialogPopupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnReply,
      @NonNull ImageView icCall, @NonNull LinearLayout lytInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull View view1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReply = btnReply;
    this.icCall = icCall;
    this.lytInfo = lytInfo;
    this.tvInfo = tvInfo;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes become layout params for that parent.
    // Attaching by hand below keeps root pointing at the inflated layout, because inflate with
    // attachToRoot set would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_popup_chat, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupChatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A break jumps past the return to the throw below, with id still set to the lookup that
    // failed: if btn_close is found but btn_reply is not, the message names btn_reply.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      MaterialButton btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.ic_call;
      ImageView icCall = ViewBindings.findChildViewById(rootView, id);
      if (icCall == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogPopupChatBinding((ConstraintLayout) rootView, btnClose, btnReply, icCall,
          lytInfo, tvInfo, tvMessage, tvName, view1);
    }
    // Gives a name such as "com.selrizo.lorneto:id/btn_close" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
