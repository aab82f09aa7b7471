/*
 * Gives typed access to the twelve child views of the fragment_comment layout, under a root that
 * must be a LinearLayout, so callers need no lookups or casts of their own. The inflate overloads
 * inflate that layout and pass its root to bind, and bind can also be called alone on a tree
 * inflated elsewhere. bind resolves the children by id in declaration order and creates the
 * binding in a single constructor call. Otherwise it throws on the first id it cannot find, so
 * every field of a returned binding refers to a view that was found.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCommentBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseReply;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final ImageView closeCommentInput;

  @NonNull
  public final ShapeableImageView commentPhotoProfileSub;

  @NonNull
  public final TextView commentUsernameRef;

  @NonNull
  public final EditText editTextComment;

  @NonNull
  public final LinearLayout layoutPrepareComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final ShapeableImageView sivCommentRef;

  @NonNull
  public final TextView titleComment;

  @NonNull
  public final AppCompatTextView tvCommentContentRef;

  @NonNull
  public final TextView tvReplyInfo;

  /**
   * Assigns each argument as given, without checks. A caller that builds the binding directly,
   * instead of through bind, must supply real views itself.
   */
  public FragmentCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCloseReply,
      @NonNull ImageView btnSendComment, @NonNull ImageView closeCommentInput,
      @NonNull ShapeableImageView commentPhotoProfileSub, @NonNull TextView commentUsernameRef,
      @NonNull EditText editTextComment, @NonNull LinearLayout layoutPrepareComment,
      @NonNull RecyclerView rvComment, @NonNull ShapeableImageView sivCommentRef,
      @NonNull TextView titleComment, @NonNull AppCompatTextView tvCommentContentRef,
      @NonNull TextView tvReplyInfo) {
    this.rootView = rootView;
    this.btnCloseReply = btnCloseReply;
    this.btnSendComment = btnSendComment;
    this.closeCommentInput = closeCommentInput;
    this.commentPhotoProfileSub = commentPhotoProfileSub;
    this.commentUsernameRef = commentUsernameRef;
    this.editTextComment = editTextComment;
    this.layoutPrepareComment = layoutPrepareComment;
    this.rvComment = rvComment;
    this.sivCommentRef = sivCommentRef;
    this.titleComment = titleComment;
    this.tvCommentContentRef = tvCommentContentRef;
    this.tvReplyInfo = tvReplyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent and no parent-derived layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching happens only on request. The parent
    // still provides layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still naming the lookup that failed.
    missingId: {
      id = R.id.btnCloseReply;
      ImageView btnCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseReply == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      ImageView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.closeCommentInput;
      ImageView closeCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (closeCommentInput == null) {
        break missingId;
      }

      id = R.id.comment_photo_profile_sub;
      ShapeableImageView commentPhotoProfileSub = ViewBindings.findChildViewById(rootView, id);
      if (commentPhotoProfileSub == null) {
        break missingId;
      }

      id = R.id.commentUsernameRef;
      TextView commentUsernameRef = ViewBindings.findChildViewById(rootView, id);
      if (commentUsernameRef == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      // findChildViewById is generic, so the cast to the declared type happens on assignment. A
      // view of an incompatible class under this id throws ClassCastException here rather than a
      // missing-view error.
      EditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.layoutPrepareComment;
      LinearLayout layoutPrepareComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepareComment == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.sivCommentRef;
      ShapeableImageView sivCommentRef = ViewBindings.findChildViewById(rootView, id);
      if (sivCommentRef == null) {
        break missingId;
      }

      id = R.id.title_comment;
      TextView titleComment = ViewBindings.findChildViewById(rootView, id);
      if (titleComment == null) {
        break missingId;
      }

      id = R.id.tvCommentContentRef;
      // This field is declared as AppCompatTextView, not TextView. The view under this id must be
      // that class or a subclass, or the assignment throws ClassCastException.
      AppCompatTextView tvCommentContentRef = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContentRef == null) {
        break missingId;
      }

      id = R.id.tvReplyInfo;
      TextView tvReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyInfo == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException only once every child has been found.
      return new FragmentCommentBinding((LinearLayout) rootView, btnCloseReply, btnSendComment,
          closeCommentInput, commentPhotoProfileSub, commentUsernameRef, editTextComment,
          layoutPrepareComment, rvComment, sivCommentRef, titleComment, tvCommentContentRef,
          tvReplyInfo);
    }
    // Only the first missing id in lookup order is reported. If both editTextComment and rvComment
    // are absent, the sixth check breaks first, so the message names editTextComment and the
    // eighth lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
