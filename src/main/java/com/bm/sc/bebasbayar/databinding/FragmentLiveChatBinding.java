/*
 * Binds the fragment_live_chat layout under a FrameLayout root. The bound views are a cover View,
 * a loading indicator from the com.library.wang.avi package and a WebView. inflate creates the
 * views and hands them to bind. bind checks the three ids in order and throws NullPointerException
 * naming the first one not found below the root.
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

public final class FragmentLiveChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as plain View, so any view class under lc_web_cover binds without a cast failure.
   */
  @NonNull
  public final View lcWebCover;

  @NonNull
  public final AVLoadingIndicatorView lcWebLoading;

  @NonNull
  public final WebView lcWebView;

  public FragmentLiveChatBinding(@NonNull FrameLayout rootView, @NonNull View lcWebCover,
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
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    int id;
    // The order is lc_web_cover, lc_web_loading, lc_web_view. If the cover and the WebView are
    // both absent, only lc_web_cover is reported.
    missingId: {
      id = R.ViewIds.lc_web_cover;
      View lcWebCover = ViewBindings.findChildViewById(rootView, id);
      if (lcWebCover == null) {
        break missingId;
      }

      id = R.ViewIds.lc_web_loading;
      AVLoadingIndicatorView lcWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (lcWebLoading == null) {
        break missingId;
      }

      id = R.ViewIds.lc_web_view;
      WebView lcWebView = ViewBindings.findChildViewById(rootView, id);
      if (lcWebView == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout at the top of the layout.
      return new FragmentLiveChatBinding((FrameLayout) rootView, lcWebCover, lcWebLoading,
          lcWebView);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
