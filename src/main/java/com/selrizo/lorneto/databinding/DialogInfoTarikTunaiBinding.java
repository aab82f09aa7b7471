/*
 * Holds typed references to the two buttons and two text views of the dialog_info_tarik_tunai
 * layout, taken once from a single inflated root. inflate creates the layout and hands its root to
 * bind. bind finds each child and throws if any is absent, so a returned instance always has all
 * four views. getRoot returns the top LinearLayout the views hang under.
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

public final class DialogInfoTarikTunaiBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so a layout whose top view is another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbBtnCancel;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final TextView tvSubtitleHead;

  @NonNull
  public final TextView tvTitleHead;

  public DialogInfoTarikTunaiBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbBtnCancel, @NonNull MaterialButton mbBtnNext,
      @NonNull TextView tvSubtitleHead, @NonNull TextView tvTitleHead) {
    this.rootView = rootView;
    this.mbBtnCancel = mbBtnCancel;
    this.mbBtnNext = mbBtnNext;
    this.tvSubtitleHead = tvSubtitleHead;
    this.tvTitleHead = tvTitleHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoTarikTunaiBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form passes no parent, so the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoTarikTunaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_info_tarik_tunai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoTarikTunaiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if mb_btn_cancel is found but mb_btn_next is absent, the second check breaks out
    // with id set to R.id.mb_btn_next, and the two text view lookups never run.
    missingId: {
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

      id = R.id.tv_subtitle_head;
      TextView tvSubtitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleHead == null) {
        break missingId;
      }

      id = R.id.tv_title_head;
      TextView tvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHead == null) {
        break missingId;
      }

      return new DialogInfoTarikTunaiBinding((LinearLayout) rootView, mbBtnCancel, mbBtnNext,
          tvSubtitleHead, tvTitleHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
