/*
 * Binds the video_thumb_item_layout layout, a LinearLayout root holding one ImageView with ID
 * thumb. The inflate overloads inflate the layout and pass it to bind, which finds the image by ID
 * and throws an exception naming that ID if it is absent.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

/**
 * View Binding implementation.
 */
public final class VideoThumbItemLayoutBinding implements ViewBinding {

  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumb;

  public VideoThumbItemLayoutBinding(LinearLayout rootView, ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @NonNull
  public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means the method always binds the inflated root,
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.video_thumb_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThumbItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the labeled block has a single exit, so a failure always reports the
      // thumb ID.
      id = R.ViewIds.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout; a root of any other type throws ClassCastException.
      return new VideoThumbItemLayoutBinding((LinearLayout) rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
