/*
 * Wraps the rl_current_layout view tree in an object holding direct references to its
 * RelativeLayout root and two TextViews, looked up once by ID. Both inflate overloads end in bind,
 * and callers holding an already inflated view can call bind directly; bind either returns a
 * complete binding or throws naming the first child ID it could not find.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

/**
 * View Binding implementation.
 */
public final class RlCurrentLayoutBinding implements ViewBinding {

  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  public RlCurrentLayoutBinding(
      RelativeLayout rootView, TextView tvCurrentTime, TextView tvTotalTime) {
    this.rootView = rootView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static RlCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlCurrentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and the view
    // is added by hand only when asked, so the returned root is always the inflated view and never
    // the parent.
    View root = inflater.inflate(R.layout.rl_current_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlCurrentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // ID that failed, so the exception reports the first missing view in lookup order.
    missingId: {
      id = R.ViewIds.tv_currentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_totalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RlCurrentLayoutBinding((RelativeLayout) rootView, tvCurrentTime, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
