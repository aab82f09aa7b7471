/*
 * Holds typed references to the views of one row from the item_comment layout, including a nested
 * RecyclerView, rvSubComments, inside the row. inflate builds the row, then bind fills every field
 * by looking each view up by id under the root in a fixed order. If any lookup fails, bind throws
 * instead of returning a partly filled binding, so callers may use every field without null
 * checks. Fields are final and set once in the constructor, so a binding always reflects the tree
 * it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ShapeableImageView commentPhotoProfile;

  @NonNull
  public final TextView commentProfileUsername;

  /**
   * Same object as rootView, because bind passes the root view for both, so the two fields are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout itemComment;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final ConstraintLayout layoutUsername;

  @NonNull
  public final RecyclerView rvSubComments;

  @NonNull
  public final TextView timeComment;

  @NonNull
  public final TextView tvActionReply;

  public ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnReport,
      @NonNull TextView commentContent, @NonNull ShapeableImageView commentPhotoProfile,
      @NonNull TextView commentProfileUsername, @NonNull ConstraintLayout itemComment,
      @NonNull ConstraintLayout layoutTime, @NonNull ConstraintLayout layoutUsername,
      @NonNull RecyclerView rvSubComments, @NonNull TextView timeComment,
      @NonNull TextView tvActionReply) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.commentContent = commentContent;
    this.commentPhotoProfile = commentPhotoProfile;
    this.commentProfileUsername = commentProfileUsername;
    this.itemComment = itemComment;
    this.layoutTime = layoutTime;
    this.layoutUsername = layoutUsername;
    this.rvSubComments = rvSubComments;
    this.timeComment = timeComment;
    this.tvActionReply = tvActionReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the row's own root rather than parent; a
    // non-null parent still supplies layout params for the row.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException; the one-argument inflate passes null with false and never reaches
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, for example both btnReport
      // and time_comment, the message names only btnReport.
      id = R.IdResources.btnReport;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.IdResources.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.IdResources.comment_photo_profile;
      ShapeableImageView commentPhotoProfile = ViewBindings.findChildViewById(rootView, id);
      if (commentPhotoProfile == null) {
        break missingId;
      }

      id = R.IdResources.comment_profile_username;
      TextView commentProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (commentProfileUsername == null) {
        break missingId;
      }

      // Not looked up by id: the root is itself the row container, so this step cannot miss,
      // though it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemComment = (ConstraintLayout) rootView;

      id = R.IdResources.layoutTime;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.IdResources.layoutUsername;
      ConstraintLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.IdResources.rv_sub_comments;
      RecyclerView rvSubComments = ViewBindings.findChildViewById(rootView, id);
      if (rvSubComments == null) {
        break missingId;
      }

      id = R.IdResources.time_comment;
      TextView timeComment = ViewBindings.findChildViewById(rootView, id);
      if (timeComment == null) {
        break missingId;
      }

      id = R.IdResources.tvActionReply;
      TextView tvActionReply = ViewBindings.findChildViewById(rootView, id);
      if (tvActionReply == null) {
        break missingId;
      }

      // Every lookup has passed here, so each argument is non-null and the constructor needs no
      // checks of its own.
      return new ItemCommentBinding((ConstraintLayout) rootView, btnReport, commentContent,
          commentPhotoProfile, commentProfileUsername, itemComment, layoutTime, layoutUsername,
          rvSubComments, timeComment, tvActionReply);
    }
    // Reached only through a break; id is the lookup that returned null, turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
