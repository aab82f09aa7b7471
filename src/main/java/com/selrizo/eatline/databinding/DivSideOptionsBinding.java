package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each field is assigned once. The holder keeps direct references into one view tree and never
 * looks views up again.
 */
public final class DivSideOptionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewOptionComment;

  /**
   * The "Title" fields are text views, despite their imageView prefix.
   */
  @NonNull
  public final AppCompatTextView imageViewOptionCommentTitle;

  /**
   * Although it is named like the image views, this is a CheckBox, so the like control carries a
   * checked state that can be read and set.
   */
  @NonNull
  public final CheckBox imageViewOptionLike;

  @NonNull
  public final AppCompatTextView imageViewOptionLikeTitle;

  @NonNull
  public final AppCompatImageView imageViewOptionMore;

  @NonNull
  public final AppCompatImageView imageViewOptionReport;

  @NonNull
  public final AppCompatImageView imageViewOptionShare;

  @NonNull
  public final AppCompatTextView imageViewOptionShareTitle;

  @NonNull
  public final AppCompatImageView imageViewOptionSound;

  @NonNull
  public final ShapeableImageView imageViewProfilePic;

  @NonNull
  public final LinearLayout layoutCommentMenu;

  @NonNull
  public final LinearLayout layoutLikeMenu;

  @NonNull
  public final FrameLayout layoutOptionLike;

  @NonNull
  public final FrameLayout layoutReport;

  @NonNull
  public final LinearLayout layoutShareMenu;

  /**
   * This is the root view, not a child: bind casts rootView into this field, so it and rootView
   * are one object.
   */
  @NonNull
  public final ConstraintLayout layoutSideOptions;

  @NonNull
  public final FrameLayout layoutSound;

  /**
   * No validation happens here. bind is the path that guarantees every argument was found in the
   * tree, so direct callers must supply all eighteen views.
   */
  public DivSideOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewOptionComment,
      @NonNull AppCompatTextView imageViewOptionCommentTitle, @NonNull CheckBox imageViewOptionLike,
      @NonNull AppCompatTextView imageViewOptionLikeTitle,
      @NonNull AppCompatImageView imageViewOptionMore,
      @NonNull AppCompatImageView imageViewOptionReport,
      @NonNull AppCompatImageView imageViewOptionShare,
      @NonNull AppCompatTextView imageViewOptionShareTitle,
      @NonNull AppCompatImageView imageViewOptionSound,
      @NonNull ShapeableImageView imageViewProfilePic, @NonNull LinearLayout layoutCommentMenu,
      @NonNull LinearLayout layoutLikeMenu, @NonNull FrameLayout layoutOptionLike,
      @NonNull FrameLayout layoutReport, @NonNull LinearLayout layoutShareMenu,
      @NonNull ConstraintLayout layoutSideOptions, @NonNull FrameLayout layoutSound) {
    this.rootView = rootView;
    this.imageViewOptionComment = imageViewOptionComment;
    this.imageViewOptionCommentTitle = imageViewOptionCommentTitle;
    this.imageViewOptionLike = imageViewOptionLike;
    this.imageViewOptionLikeTitle = imageViewOptionLikeTitle;
    this.imageViewOptionMore = imageViewOptionMore;
    this.imageViewOptionReport = imageViewOptionReport;
    this.imageViewOptionShare = imageViewOptionShare;
    this.imageViewOptionShareTitle = imageViewOptionShareTitle;
    this.imageViewOptionSound = imageViewOptionSound;
    this.imageViewProfilePic = imageViewProfilePic;
    this.layoutCommentMenu = layoutCommentMenu;
    this.layoutLikeMenu = layoutLikeMenu;
    this.layoutOptionLike = layoutOptionLike;
    this.layoutReport = layoutReport;
    this.layoutShareMenu = layoutShareMenu;
    this.layoutSideOptions = layoutSideOptions;
    this.layoutSound = layoutSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivSideOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached and the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivSideOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent, which is what
    // bind needs. Attaching, if asked for, follows as its own step.
    View root = inflater.inflate(R.layout.div_side_options, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivSideOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id. A break out of this block therefore leaves id set to
    // the first child not found, and the code after the block turns it into the error.
    missingId: {
      // These IDs mix snake case and camel case. Each constant must match the layout's ID exactly,
      // whatever the field name is.
      id = R.IdResources.image_view_option_comment;
      AppCompatImageView imageViewOptionComment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionComment == null) {
        break missingId;
      }

      id = R.IdResources.image_view_option_comment_title;
      AppCompatTextView imageViewOptionCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionCommentTitle == null) {
        break missingId;
      }

      id = R.IdResources.image_view_option_like;
      CheckBox imageViewOptionLike = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionLike == null) {
        break missingId;
      }

      id = R.IdResources.image_view_option_like_title;
      AppCompatTextView imageViewOptionLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionLikeTitle == null) {
        break missingId;
      }

      id = R.IdResources.imageViewOptionMore;
      AppCompatImageView imageViewOptionMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionMore == null) {
        break missingId;
      }

      id = R.IdResources.imageViewOptionReport;
      AppCompatImageView imageViewOptionReport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionReport == null) {
        break missingId;
      }

      id = R.IdResources.imageViewOptionShare;
      AppCompatImageView imageViewOptionShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionShare == null) {
        break missingId;
      }

      id = R.IdResources.image_view_option_share_title;
      AppCompatTextView imageViewOptionShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionShareTitle == null) {
        break missingId;
      }

      id = R.IdResources.imageViewOptionSound;
      AppCompatImageView imageViewOptionSound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionSound == null) {
        break missingId;
      }

      // ShapeableImageView is the Material image view whose outline shape is set in the layout.
      // The lookup only checks that the view exists and has this type.
      id = R.IdResources.image_view_profile_pic;
      ShapeableImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.IdResources.layoutCommentMenu;
      LinearLayout layoutCommentMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentMenu == null) {
        break missingId;
      }

      id = R.IdResources.layoutLikeMenu;
      LinearLayout layoutLikeMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeMenu == null) {
        break missingId;
      }

      id = R.IdResources.layoutOptionLike;
      FrameLayout layoutOptionLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionLike == null) {
        break missingId;
      }

      id = R.IdResources.layoutReport;
      FrameLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.IdResources.layoutShareMenu;
      LinearLayout layoutShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMenu == null) {
        break missingId;
      }

      // The root stands in for layoutSideOptions, so no lookup happens here. The cast throws
      // ClassCastException if the root is not a ConstraintLayout. id is left unchanged, but the
      // next step rewrites it before its own lookup, so a missing layoutSound is still reported
      // correctly.
      ConstraintLayout layoutSideOptions = (ConstraintLayout) rootView;

      id = R.IdResources.layoutSound;
      FrameLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      // Execution reaches this line only after all sixteen lookups have succeeded. The root is
      // passed twice, as rootView and as layoutSideOptions.
      return new DivSideOptionsBinding((ConstraintLayout) rootView, imageViewOptionComment,
          imageViewOptionCommentTitle, imageViewOptionLike, imageViewOptionLikeTitle,
          imageViewOptionMore, imageViewOptionReport, imageViewOptionShare, imageViewOptionShareTitle,
          imageViewOptionSound, imageViewProfilePic, layoutCommentMenu, layoutLikeMenu,
          layoutOptionLike, layoutReport, layoutShareMenu, layoutSideOptions, layoutSound);
    }
    // getResourceName maps the numeric ID to package:id/name. For example, a missing layoutSound
    // gives a message ending in ":id/layoutSound", which points straight to the layout entry that
    // needs checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
