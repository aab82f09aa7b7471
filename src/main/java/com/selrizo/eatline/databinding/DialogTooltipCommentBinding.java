/*
 * Binds the dialog_tooltip_comment layout: a title text view, an included comment sub-layout
 * wrapped in ItemCommentSubBinding, and the root ConstraintLayout exposed a second time as
 * layoutDialog. bind resolves the include first, delegating its inner checks to
 * ItemCommentSubBinding.bind, then checks the title. It throws a NullPointerException naming the
 * first missing id.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class DialogTooltipCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemCommentSubBinding incComment;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final TextView tvTitleTooltip;

  public DialogTooltipCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCommentSubBinding incComment, @NonNull ConstraintLayout layoutDialog,
      @NonNull TextView tvTitleTooltip) {
    this.rootView = rootView;
    this.incComment = incComment;
    this.layoutDialog = layoutDialog;
    this.tvTitleTooltip = tvTitleTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooltipCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tooltip_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.incComment;
      View incComment = ViewBindings.findChildViewById(rootView, id);
      if (incComment == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, ItemCommentSubBinding.bind throws
      // and the message names that inner id.
      ItemCommentSubBinding binding_incComment = ItemCommentSubBinding.bind(incComment);

      // The root itself is the dialog layout.
      ConstraintLayout layoutDialog = (ConstraintLayout) rootView;

      // layoutDialog needs no lookup, so no id is assigned for it. id still holds R.id.incComment
      // until this line, but nothing can break out in between.
      id = R.id.tvTitleTooltip;
      TextView tvTitleTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTooltip == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutDialog.
      return new DialogTooltipCommentBinding((ConstraintLayout) rootView, binding_incComment,
          layoutDialog, tvTitleTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
