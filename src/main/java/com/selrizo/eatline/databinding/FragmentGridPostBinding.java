/*
 * Binds the grid-post screen layout to typed view references, so callers reach its toolbar, back
 * button, swipe-to-refresh list and empty-state views without repeated lookups. Either inflate
 * overload builds the view tree from R.layout.fragment_grid_post and hands the root to bind. bind
 * resolves every required child by id and passes them all to the constructor. It fails with a
 * NullPointerException naming the first absent id, so a returned instance holds all ten child
 * views plus the root. The fields are final and set once, and the instance keeps no other state.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class FragmentGridPostBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind gets it by casting the view it was given, so a root that is not a
   * ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView btnBackEatline;

  @NonNull
  public final CardView cardToolbarGridPost;

  @NonNull
  public final LinearLayout layoutNoVideo;

  @NonNull
  public final ConstraintLayout layoutToolbarGridPost;

  @NonNull
  public final RecyclerView rvAllPost;

  @NonNull
  public final SwipeRefreshLayout srlAllPost;

  @NonNull
  public final AppCompatTextView toolbarSubtitle;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvSubtitleNoVideo;

  @NonNull
  public final TextView tvTitleNoVideo;

  /**
   * Stores the views as given; bind is the path that checks each one exists before calling this.
   */
  public FragmentGridPostBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView btnBackEatline, @NonNull CardView cardToolbarGridPost,
      @NonNull LinearLayout layoutNoVideo, @NonNull ConstraintLayout layoutToolbarGridPost,
      @NonNull RecyclerView rvAllPost, @NonNull SwipeRefreshLayout srlAllPost,
      @NonNull AppCompatTextView toolbarSubtitle, @NonNull AppCompatTextView toolbarTitle,
      @NonNull TextView tvSubtitleNoVideo, @NonNull TextView tvTitleNoVideo) {
    this.rootLayout = rootLayout;
    this.btnBackEatline = btnBackEatline;
    this.cardToolbarGridPost = cardToolbarGridPost;
    this.layoutNoVideo = layoutNoVideo;
    this.layoutToolbarGridPost = layoutToolbarGridPost;
    this.rvAllPost = rvAllPost;
    this.srlAllPost = srlAllPost;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.tvSubtitleNoVideo = tvSubtitleNoVideo;
    this.tvTitleNoVideo = tvTitleNoVideo;
  }

  /**
   * Returns the same ConstraintLayout held in rootLayout, which satisfies ViewBinding for callers
   * that only need the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentGridPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static FragmentGridPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching; passing parent still lets the inflater build
    // layout params for root from it, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_grid_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the inflated layout lacks a required id.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView rather
   * than matching rootView itself; the generic result is cast on assignment, so a view of the
   * wrong class with a matching id fails with a ClassCastException instead of being skipped.
   */
  @NonNull
  public static FragmentGridPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so if both cardToolbarGridPost and rvAllPost are absent, the
    // message names only cardToolbarGridPost's id.
    missingId: {
      id = R.IdResources.btnBackEatline;
      AppCompatImageView btnBackEatline = ViewBindings.findChildViewById(rootView, id);
      if (btnBackEatline == null) {
        break missingId;
      }

      id = R.IdResources.cardToolbarGridPost;
      CardView cardToolbarGridPost = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbarGridPost == null) {
        break missingId;
      }

      id = R.IdResources.layoutNoVideo;
      LinearLayout layoutNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoVideo == null) {
        break missingId;
      }

      id = R.IdResources.layoutToolbarGridPost;
      ConstraintLayout layoutToolbarGridPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarGridPost == null) {
        break missingId;
      }

      id = R.IdResources.rvAllPost;
      RecyclerView rvAllPost = ViewBindings.findChildViewById(rootView, id);
      if (rvAllPost == null) {
        break missingId;
      }

      id = R.IdResources.srlAllPost;
      SwipeRefreshLayout srlAllPost = ViewBindings.findChildViewById(rootView, id);
      if (srlAllPost == null) {
        break missingId;
      }

      // The ids here are toolbar_subtitle and toolbar_title, while the fields that hold them use
      // camel case.
      id = R.IdResources.toolbar_subtitle;
      AppCompatTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.IdResources.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.IdResources.tvSubtitleNoVideo;
      TextView tvSubtitleNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleNoVideo == null) {
        break missingId;
      }

      id = R.IdResources.tvTitleNoVideo;
      TextView tvTitleNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoVideo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new FragmentGridPostBinding((ConstraintLayout) rootView, btnBackEatline,
          cardToolbarGridPost, layoutNoVideo, layoutToolbarGridPost, rvAllPost, srlAllPost,
          toolbarSubtitle, toolbarTitle, tvSubtitleNoVideo, tvTitleNoVideo);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
