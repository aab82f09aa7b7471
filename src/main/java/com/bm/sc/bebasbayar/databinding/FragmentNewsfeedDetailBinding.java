/*
 * Exposes the views of the newsfeed detail layout: a web view for the content and two text views
 * for the date and the title, under a LinearLayout root. inflate builds the view tree and passes
 * its root to bind, and bind can also be called on a root inflated elsewhere. Lookups run content,
 * then date, then title. The first one not found ends the search and its resource name goes into
 * the thrown exception, so a layout missing both the date and the title reports only the date.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentNewsfeedDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView newsfeedContent;

  @NonNull
  public final TextView newsfeedDate;

  @NonNull
  public final TextView newsfeedTitle;

  public FragmentNewsfeedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView newsfeedContent, @NonNull TextView newsfeedDate,
      @NonNull TextView newsfeedTitle) {
    this.rootView = rootView;
    this.newsfeedContent = newsfeedContent;
    this.newsfeedDate = newsfeedDate;
    this.newsfeedTitle = newsfeedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsfeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsfeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_newsfeed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsfeedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so that after a break the error code below names
    // exactly the view that was absent.
    missingId: {
      id = R.ViewIds.newsfeed_content;
      WebView newsfeedContent = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedContent == null) {
        break missingId;
      }

      id = R.ViewIds.newsfeed_date;
      TextView newsfeedDate = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedDate == null) {
        break missingId;
      }

      id = R.ViewIds.newsfeed_title;
      TextView newsfeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedTitle == null) {
        break missingId;
      }

      return new FragmentNewsfeedDetailBinding((LinearLayout) rootView, newsfeedContent,
          newsfeedDate, newsfeedTitle);
    }
    // Reached only through a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
