/*
 * Binds the activity_surprise layout, a LinearLayout root holding a ProgressBar and a WebView, to
 * typed fields. Both inflate overloads funnel into bind. bind looks up progressBar1 and then
 * surprise_html_content, and throws on the first one missing. The constructor takes the found
 * views as they are.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivitySurpriseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final WebView surpriseHtmlContent;

  public ActivitySurpriseBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull WebView surpriseHtmlContent) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.surpriseHtmlContent = surpriseHtmlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is always the layout's own root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.activity_surprise, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurpriseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // If the root were not a ViewGroup, this first lookup would already return null, and
      // progressBar1 would be the id reported.
      id = R.ViewIds.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.ViewIds.surprise_html_content;
      // This lookup is reached only after progressBar1 was found.
      WebView surpriseHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (surpriseHtmlContent == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new ActivitySurpriseBinding((LinearLayout) rootView, progressBar1,
          surpriseHtmlContent);
    }
    // id names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
