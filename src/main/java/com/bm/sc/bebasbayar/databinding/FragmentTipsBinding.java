/*
 * Binds the fragment_tips layout, a FrameLayout root holding a SwipeRefreshLayout and a WebView,
 * to public final fields. inflate creates the tree and delegates to bind, which finds both
 * children or throws, naming the first one that is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeTips;

  @NonNull
  public final WebView wvHtmlContent;

  public FragmentTipsBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeTips, @NonNull WebView wvHtmlContent) {
    this.rootView = rootView;
    this.swipeTips = swipeTips;
    this.wvHtmlContent = wvHtmlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the tips root for bind.
    // Attaching, if requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewIds.swipe_tips;
      SwipeRefreshLayout swipeTips = ViewBindings.findChildViewById(rootView, id);
      if (swipeTips == null) {
        break missingId;
      }

      id = R.ViewIds.wv_html_content;
      WebView wvHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (wvHtmlContent == null) {
        break missingId;
      }

      // Both lookups succeeded. The FrameLayout cast depends on the root type of fragment_tips, so
      // a different root fails here. If swipe_tips had been missing, wv_html_content would never
      // have been searched.
      return new FragmentTipsBinding((FrameLayout) rootView, swipeTips, wvHtmlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
