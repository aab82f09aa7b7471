/*
 * Binds the dialog_abort_registration layout, a RelativeLayout root with four TextViews and two
 * ImageViews that callers reach through final fields. Either inflate overload builds the tree and
 * passes it to bind, which looks up the six children by ID in the order of the constructor's
 * parameters. The first missing child stops the search and becomes a NullPointerException that
 * carries its resource name, so a returned binding always has every field set.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogAbortRegistrationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final TextView abortBtnCancel;

  @NonNull
  public final TextView abortBtnConfirm;

  @NonNull
  public final ImageView backImgPreviewIv;

  @NonNull
  public final TextView backRegisHeading;

  @NonNull
  public final TextView backRegisSubheading;

  @NonNull
  public final ImageView dialogCloseButton;

  /**
   * Stores the views as given, without checks; the bind path is what ensures the arguments are
   * non-null.
   */
  public DialogAbortRegistrationBinding(RelativeLayout rootView,
      TextView abortBtnCancel, TextView abortBtnConfirm,
      ImageView backImgPreviewIv, TextView backRegisHeading,
      TextView backRegisSubheading, ImageView dialogCloseButton) {
    this.rootView = rootView;
    this.abortBtnCancel = abortBtnCancel;
    this.abortBtnConfirm = abortBtnConfirm;
    this.backImgPreviewIv = backImgPreviewIv;
    this.backRegisHeading = backRegisHeading;
    this.backRegisSubheading = backRegisSubheading;
    this.dialogCloseButton = dialogCloseButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbortRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbortRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_abort_registration, parent, false);
    // Attaching happens here rather than inside inflate, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbortRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so on a break id names the view that failed. For
    // example, if back_regis_heading is absent, the two buttons and the preview image have already
    // been found, but the exception reports back_regis_heading.
    missingId: {
      id = R.id.abort_btn_cancel;
      TextView abortBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (abortBtnCancel == null) {
        break missingId;
      }

      id = R.id.abort_btn_confirm;
      TextView abortBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (abortBtnConfirm == null) {
        break missingId;
      }

      id = R.id.back_img_preview_iv;
      ImageView backImgPreviewIv = ViewBindings.findChildViewById(rootView, id);
      if (backImgPreviewIv == null) {
        break missingId;
      }

      id = R.id.back_regis_heading;
      TextView backRegisHeading = ViewBindings.findChildViewById(rootView, id);
      if (backRegisHeading == null) {
        break missingId;
      }

      id = R.id.back_regis_subheading;
      TextView backRegisSubheading = ViewBindings.findChildViewById(rootView, id);
      if (backRegisSubheading == null) {
        break missingId;
      }

      id = R.id.dialog_close_button;
      ImageView dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      return new DialogAbortRegistrationBinding((RelativeLayout) rootView, abortBtnCancel,
          abortBtnConfirm, backImgPreviewIv, backRegisHeading, backRegisSubheading,
          dialogCloseButton);
    }
    // getResourceName turns the integer ID into a readable name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
