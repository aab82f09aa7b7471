/*
 * Holds typed references to the views of one row from the item_comment_sub layout: report button,
 * content text, profile image, referenced username, time and reply action. inflate builds the row
 * and bind resolves each view by id under the root, in a fixed order, throwing on the first one
 * absent. Unlike ItemCommentBinding, this row has no nested list of its own. Fields are final, so
 * a binding stays tied to the tree it was built from.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReportSub;

  @NonNull
  public final TextView commentContentSub;

  @NonNull
  public final ShapeableImageView commentPhotoProfileSub;

  @NonNull
  public final TextView commentUsernameRef;

  /**
   * Same object as rootView; bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout itemCommentSub;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final ConstraintLayout layoutUsernameSub;

  @NonNull
  public final TextView timeCommentSub;

  @NonNull
  public final TextView tvActionReplySub;

  public ItemCommentSubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnReportSub,
      @NonNull TextView commentContentSub, @NonNull ShapeableImageView commentPhotoProfileSub,
      @NonNull TextView commentUsernameRef, @NonNull ConstraintLayout itemCommentSub,
      @NonNull ConstraintLayout layoutTime, @NonNull ConstraintLayout layoutUsernameSub,
      @NonNull TextView timeCommentSub, @NonNull TextView tvActionReplySub) {
    this.rootView = rootView;
    this.btnReportSub = btnReportSub;
    this.commentContentSub = commentContentSub;
    this.commentPhotoProfileSub = commentPhotoProfileSub;
    this.commentUsernameRef = commentUsernameRef;
    this.itemCommentSub = itemCommentSub;
    this.layoutTime = layoutTime;
    this.layoutUsernameSub = layoutUsernameSub;
    this.timeCommentSub = timeCommentSub;
    this.tvActionReplySub = tvActionReplySub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row's own root is returned because attachToRoot is false; a non-null parent is used only
    // for layout params at this step.
    View root = inflater.inflate(R.layout.item_comment_sub, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when more than one view is
      // missing.
      id = R.IdResources.btnReportSub;
      ImageView btnReportSub = ViewBindings.findChildViewById(rootView, id);
      if (btnReportSub == null) {
        break missingId;
      }

      id = R.IdResources.comment_content_sub;
      TextView commentContentSub = ViewBindings.findChildViewById(rootView, id);
      if (commentContentSub == null) {
        break missingId;
      }

      id = R.IdResources.comment_photo_profile_sub;
      ShapeableImageView commentPhotoProfileSub = ViewBindings.findChildViewById(rootView, id);
      if (commentPhotoProfileSub == null) {
        break missingId;
      }

      id = R.IdResources.commentUsernameRef;
      TextView commentUsernameRef = ViewBindings.findChildViewById(rootView, id);
      if (commentUsernameRef == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot miss, but the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout itemCommentSub = (ConstraintLayout) rootView;

      // Uses the same id name, layoutTime, as the item_comment row; the lookup is scoped to this
      // row's root, so it finds only this row's view.
      id = R.IdResources.layoutTime;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.IdResources.layoutUsernameSub;
      ConstraintLayout layoutUsernameSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsernameSub == null) {
        break missingId;
      }

      id = R.IdResources.time_comment_sub;
      TextView timeCommentSub = ViewBindings.findChildViewById(rootView, id);
      if (timeCommentSub == null) {
        break missingId;
      }

      id = R.IdResources.tvActionReplySub;
      TextView tvActionReplySub = ViewBindings.findChildViewById(rootView, id);
      if (tvActionReplySub == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point, so every argument is non-null.
      return new ItemCommentSubBinding((ConstraintLayout) rootView, btnReportSub, commentContentSub,
          commentPhotoProfileSub, commentUsernameRef, itemCommentSub, layoutTime, layoutUsernameSub,
          timeCommentSub, tvActionReplySub);
    }
    // Reached only by a break, with id holding the failed lookup, whose full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
