/*
 * Holds typed references to the dialog_post_thumbnails layout: a NestedScrollView root containing
 * a RecyclerView and a TextView. inflate builds the tree and calls bind, which finds rvThumbnail
 * and then tv1. It throws on the first one that is missing, naming its resource ID.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class DialogPostThumbnailsBinding implements ViewBinding {
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final TextView tv1;

  public DialogPostThumbnailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvThumbnail, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.rvThumbnail = rvThumbnail;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below so that the layout's own root is returned. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_post_thumbnails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostThumbnailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. If both views are absent, the message names
    // rvThumbnail, because the break happens before tv1 is tried.
    missingId: {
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

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new DialogPostThumbnailsBinding((NestedScrollView) rootView, rvThumbnail, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
