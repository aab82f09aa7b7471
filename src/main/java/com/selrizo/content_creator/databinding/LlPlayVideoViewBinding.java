/*
 * Binds ll_play_video_view, a LinearLayout root holding the ImageView bigiconPlay. bind looks up
 * that image by id and then reuses the root itself as llPlayVideo, so the binding's rootView and
 * llPlayVideo fields refer to the same view.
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

public final class LlPlayVideoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bigiconPlay;

  @NonNull
  public final LinearLayout llPlayVideo;

  public LlPlayVideoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView bigiconPlay,
      @NonNull LinearLayout llPlayVideo) {
    this.rootView = rootView;
    this.bigiconPlay = bigiconPlay;
    this.llPlayVideo = llPlayVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ll_play_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlPlayVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bigicon_play is the only id searched; if it is absent, id still holds it and the exception
      // names it.
      id = R.ViewIds.bigicon_play;
      ImageView bigiconPlay = ViewBindings.findChildViewById(rootView, id);
      if (bigiconPlay == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing icon is reported before a wrongly typed root
      // would throw ClassCastException.
      LinearLayout llPlayVideo = (LinearLayout) rootView;

      return new LlPlayVideoViewBinding((LinearLayout) rootView, bigiconPlay, llPlayVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
