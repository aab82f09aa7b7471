/*
 * Holds typed references to the views of the activity_thumbnail layout. Callers get an instance
 * from inflate, which builds the view tree and passes its root to bind, or from bind on a tree
 * that already exists. bind finds each required child by ID and wraps the included app bar in its
 * own AppbarCustomNavBinding. If any child is absent it throws, so every constructed instance has
 * all fields set.
 */
package com.selrizo.content_creator.databinding;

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

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCustomNavBinding;

public final class ActivityThumbnailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the object passed to bind, cast to
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * Binding built over the included app bar view rather than that view itself.
   */
  @NonNull
  public final AppbarCustomNavBinding incAppbarClips;

  @NonNull
  public final ImageView ivThumbClip;

  @NonNull
  public final ConstraintLayout layoutClips;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final TextView tv1;

  public ActivityThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarCustomNavBinding incAppbarClips, @NonNull ImageView ivThumbClip,
      @NonNull ConstraintLayout layoutClips, @NonNull RecyclerView rvThumbnail,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.incAppbarClips = incAppbarClips;
    this.ivThumbClip = ivThumbClip;
    this.layoutClips = layoutClips;
    this.rvThumbnail = rvThumbnail;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it; attaching is done
    // below, so the layout's own root, not the parent, is returned. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.inc_appbar_clips;
      View incAppbarClips = ViewBindings.findChildViewById(rootView, id);
      // If the include is missing, the if body is skipped and control reaches the throw with id
      // still set to inc_appbar_clips.
      if (incAppbarClips != null) {
        AppbarCustomNavBinding binding_incAppbarClips = AppbarCustomNavBinding.bind(incAppbarClips);
        id = R.id.ivThumbClip;
        ImageView ivThumbClip = ViewBindings.findChildViewById(rootView, id);
        if (ivThumbClip == null) {
          break missingId;
        }

        id = R.id.layoutClips;
        ConstraintLayout layoutClips = ViewBindings.findChildViewById(rootView, id);
        if (layoutClips == null) {
          break missingId;
        }

        id = R.id.rvThumbnail;
        RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (rvThumbnail == null) {
          break missingId;
        }

        id = R.id.tv1;
        TextView tv1 = ViewBindings.findChildViewById(rootView, id);
        if (tv1 == null) {
          break missingId;
        }

        return new ActivityThumbnailBinding((ConstraintLayout) rootView, binding_incAppbarClips,
            ivThumbClip, layoutClips, rvThumbnail, tv1);
      }
    }
    // getResourceName gives the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
