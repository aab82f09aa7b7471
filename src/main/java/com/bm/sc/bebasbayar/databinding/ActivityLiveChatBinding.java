/*
 * Binds the activity_live_chat layout, a FrameLayout root containing a cover view, an
 * AVLoadingIndicatorView and a WebView, to final typed fields. inflate creates the tree and calls
 * bind; bind finds the three children in order and throws with the resource name of the first
 * absent one. Nothing here loads content or shows and hides views; the binding only hands out
 * references for the activity to use.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.wang.avi.AVLoadingIndicatorView;

public final class ActivityLiveChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as a plain View, so whatever widget type carries lc_web_cover is accepted without a
   * cast failure.
   */
  @NonNull
  public final View lcWebCover;

  @NonNull
  public final AVLoadingIndicatorView lcWebLoading;

  @NonNull
  public final WebView lcWebView;

  /**
   * Stores the references unchecked; only bind verifies them.
   */
  public ActivityLiveChatBinding(@NonNull FrameLayout rootView, @NonNull View lcWebCover,
      @NonNull AVLoadingIndicatorView lcWebLoading, @NonNull WebView lcWebView) {
    this.rootView = rootView;
    this.lcWebCover = lcWebCover;
    this.lcWebLoading = lcWebLoading;
    this.lcWebView = lcWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its LayoutParams but not attached; attaching happens
    // below only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveChatBinding bind(@NonNull View rootView) {
    int id;
    // Order is lc_web_cover, lc_web_loading, lc_web_view; id is set before each search so the
    // throw below reports the one that was not found.
    missingId: {
      id = R.ViewIds.lc_web_cover;
      View lcWebCover = ViewBindings.findChildViewById(rootView, id);
      if (lcWebCover == null) {
        break missingId;
      }

      id = R.ViewIds.lc_web_loading;
      // The found view is cast to AVLoadingIndicatorView; a view of another type under this id
      // raises ClassCastException rather than the missing-view exception.
      AVLoadingIndicatorView lcWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (lcWebLoading == null) {
        break missingId;
      }

      id = R.ViewIds.lc_web_view;
      WebView lcWebView = ViewBindings.findChildViewById(rootView, id);
      if (lcWebView == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type; another root type fails here.
      return new ActivityLiveChatBinding((FrameLayout) rootView, lcWebCover, lcWebLoading,
          lcWebView);
    }
    // If lc_web_loading were absent, the message would end in id/lc_web_loading and lc_web_view
    // would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
