/*
 * Holds typed references to the activity_video_trim layout: an included app bar and a
 * VideoTrimmerView. inflate creates the tree and passes its root to bind. bind resolves the
 * include first, wraps it in AppbarCustomNavBinding, and then finds the trimmer. Either view being
 * absent ends in an exception naming its ID.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.content_creator.editor.clips.widgets.VideoTrimmerView;
import com.selrizo.eatline_core.databinding.AppbarCustomNavBinding;

public final class ActivityVideoTrimBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppbarCustomNavBinding incABVideoTrim;

  @NonNull
  public final VideoTrimmerView trimmerView;

  public ActivityVideoTrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarCustomNavBinding incABVideoTrim, @NonNull VideoTrimmerView trimmerView) {
    this.rootView = rootView;
    this.incABVideoTrim = incABVideoTrim;
    this.trimmerView = trimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the method always returns this layout's own root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that the message after this block names whichever view was
    // not found.
    missingId: {
      id = R.id.incABVideoTrim;
      View incABVideoTrim = ViewBindings.findChildViewById(rootView, id);
      // A missing include skips this body and falls through to the throw with id equal to
      // incABVideoTrim.
      if (incABVideoTrim != null) {
        AppbarCustomNavBinding binding_incABVideoTrim = AppbarCustomNavBinding.bind(incABVideoTrim);
        id = R.id.trimmer_view;
        VideoTrimmerView trimmerView = ViewBindings.findChildViewById(rootView, id);
        if (trimmerView == null) {
          break missingId;
        }

        return new ActivityVideoTrimBinding((ConstraintLayout) rootView, binding_incABVideoTrim,
            trimmerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
