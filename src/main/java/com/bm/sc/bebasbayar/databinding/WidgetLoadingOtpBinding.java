/*
 * Binds the widget_loading_otp layout: a RelativeLayout root holding a title TextView and a
 * content TextView. inflate creates the view tree and hands it to bind, which looks up both
 * children by id and throws if either one is absent.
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

public final class WidgetLoadingOtpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView progressContent;

  @NonNull
  public final TextView progressTitle;

  public WidgetLoadingOtpBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetLoadingOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller is responsible for adding getRoot() to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_loading_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingOtpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title-last. If both TextViews are missing, only progress_content is named,
    // because it is checked first.
    missingId: {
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

      // The cast requires the root of widget_loading_otp to be a RelativeLayout; any other root
      // type fails here with ClassCastException.
      return new WidgetLoadingOtpBinding((RelativeLayout) rootView, progressContent, progressTitle);
    }
    // id still holds whichever lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
