/*
 * Binds pop_video_loading, a FrameLayout root holding a ProgressBar and two TextViews,
 * popVideoPercentTv and tvHint. bind looks the three children up by id, reuses the root as
 * popVideoLoadingFl, and throws a NullPointerException naming the first missing view. rootView and
 * popVideoLoadingFl therefore always refer to the same FrameLayout.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class PopVideoLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final FrameLayout popVideoLoadingFl;

  @NonNull
  public final TextView popVideoPercentTv;

  @NonNull
  public final TextView tvHint;

  public PopVideoLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull FrameLayout popVideoLoadingFl, @NonNull TextView popVideoPercentTv,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.popVideoLoadingFl = popVideoLoadingFl;
    this.popVideoPercentTv = popVideoPercentTv;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run pb_loading, pop_video_percent_tv, tv_hint. If both the progress bar and the
      // hint are missing, only pb_loading is named, because the block is left at the first
      // failure.
      id = R.ViewIds.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a missing pb_loading is reported first. A root that
      // is not a FrameLayout throws ClassCastException before the two text views are checked.
      FrameLayout popVideoLoadingFl = (FrameLayout) rootView;

      id = R.ViewIds.pop_video_percent_tv;
      TextView popVideoPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (popVideoPercentTv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new PopVideoLoadingBinding((FrameLayout) rootView, pbLoading, popVideoLoadingFl,
          popVideoPercentTv, tvHint);
    }
    // id still holds the failed lookup's value here, since every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
