/*
 * Binds the RelativeLayout root of widget_loading to its two text views, progressContent and
 * progressTitle. Both inflate overloads inflate the layout and call bind. bind finds both children
 * by id and throws with the missing id's resource name if either is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView progressContent;

  @NonNull
  public final TextView progressTitle;

  public WidgetLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView progressContent, @NonNull TextView progressTitle) {
    this.rootView = rootView;
    this.progressContent = progressContent;
    this.progressTitle = progressTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_loading, parent, false);
    // Attaching here instead of through inflate keeps the returned view as the RelativeLayout
    // root. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progress_content is checked first, so when both views are missing the exception names it.
      id = R.ViewIds.progress_content;
      TextView progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      id = R.ViewIds.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new WidgetLoadingBinding((RelativeLayout) rootView, progressContent, progressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
