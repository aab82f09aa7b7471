/*
 * Binds item_thumbnail_add: a CardView root holding the ivAddThumb image and the layoutAddPost
 * ConstraintLayout. inflate builds the view and attaches it if asked. bind then locates both
 * children and returns the binding, or throws naming whichever id it could not find first.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class ItemThumbnailAddBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivAddThumb;

  @NonNull
  public final ConstraintLayout layoutAddPost;

  /**
   * Stores the three views without checking them; bind is where a missing view is detected.
   */
  public ItemThumbnailAddBinding(@NonNull CardView rootView, @NonNull ImageView ivAddThumb,
      @NonNull ConstraintLayout layoutAddPost) {
    this.rootView = rootView;
    this.ivAddThumb = ivAddThumb;
    this.layoutAddPost = layoutAddPost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so the root is inflated without parent layout
    // params and left unattached.
    View root = inflater.inflate(R.layout.item_thumbnail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    // ivAddThumb is checked first, so if both children are absent, the error reports ivAddThumb.
    missingId: {
      id = R.id.ivAddThumb;
      ImageView ivAddThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivAddThumb == null) {
        break missingId;
      }

      id = R.id.layoutAddPost;
      ConstraintLayout layoutAddPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPost == null) {
        break missingId;
      }

      // Reached only after both lookups return views. The CardView cast fails if the root is
      // another type.
      return new ItemThumbnailAddBinding((CardView) rootView, ivAddThumb, layoutAddPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
