/*
 * Wraps the mission fragment layout: a LinearLayout root holding a swipe-to-refresh layout and a
 * web view. The inflate methods inflate the layout and hand the root to bind. bind finds the two
 * child views by ID and fails with the missing view's resource name if either is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentMissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeMission;

  @NonNull
  public final WebView wvHtmlContent;

  public FragmentMissionBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeMission, @NonNull WebView wvHtmlContent) {
    this.rootView = rootView;
    this.swipeMission = swipeMission;
    this.wvHtmlContent = wvHtmlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error code after it. id is
    // assigned before each lookup, so after a break it still holds the ID that was not found, and
    // getResourceName turns that ID into a readable name.
    missingId: {
      id = R.ViewIds.swipe_mission;
      SwipeRefreshLayout swipeMission = ViewBindings.findChildViewById(rootView, id);
      if (swipeMission == null) {
        break missingId;
      }

      id = R.ViewIds.wv_html_content;
      WebView wvHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (wvHtmlContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type raises
      // ClassCastException here.
      return new FragmentMissionBinding((LinearLayout) rootView, swipeMission, wvHtmlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
