/*
 * Binds the activity_item_view layout, a LinearLayout root holding a SwipeRefreshLayout and a
 * WebView, to typed fields. inflate builds the tree and passes it to bind. bind finds both child
 * views by id and either builds the binding or throws, naming the first absent id. getRoot returns
 * the root that bind was given.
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

public final class ActivityItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeOpenWv;

  @NonNull
  public final WebView wbNew;

  public ActivityItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeOpenWv, @NonNull WebView wbNew) {
    this.rootView = rootView;
    this.swipeOpenWv = swipeOpenWv;
    this.wbNew = wbNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.swipe_open_wv;
      SwipeRefreshLayout swipeOpenWv = ViewBindings.findChildViewById(rootView, id);
      if (swipeOpenWv == null) {
        break missingId;
      }

      // Checked only after swipe_open_wv was found, so if both are absent the error names
      // swipe_open_wv.
      id = R.ViewIds.wb_new;
      WebView wbNew = ViewBindings.findChildViewById(rootView, id);
      if (wbNew == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root class throws ClassCastException
      // here.
      return new ActivityItemViewBinding((LinearLayout) rootView, swipeOpenWv, wbNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
