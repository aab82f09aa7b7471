/*
 * Binds the dialog_onboard_bonus_tunai layout, a LinearLayout root with an ImageView, a
 * MaterialButton and a TextView, to typed fields. inflate loads the layout and delegates to bind,
 * which finds each child by ID in a fixed order and throws on the first one that is absent. A
 * returned binding therefore always has all three views.
 */
package com.selrizo.lorneto.core.databinding;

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

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

public final class DialogOnboardBonusTunaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoard;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all three lookups succeed.
   */
  private DialogOnboardBonusTunaiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoard,
      @NonNull MaterialButton mbBtnNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBoard = ivBoard;
    this.mbBtnNext = mbBtnNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardBonusTunaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardBonusTunaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens below, so the returned
    // binding wraps the inflated root and not parent.
    View root = inflater.inflate(R.layout.dialog_onboard_bonus_tunai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardBonusTunaiBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by its ID.
    int id;
    // If mb_btn_next is missing, the block exits after the second check with id holding
    // R.id.mb_btn_next, so tv_title is never looked up and the exception names mb_btn_next.
    missingId: {
      id = R.id.iv_board;
      ImageView ivBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOnboardBonusTunaiBinding((LinearLayout) rootView, ivBoard, mbBtnNext,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
