/*
 * Connects the views of the widget_copy_toast layout to typed fields, working either on a tree
 * made by inflate or on one passed to bind. The layout root must be a RelativeLayout, which
 * becomes both rootView and toastLayoutRoot. bind then requires toast_logo and toast_text beneath
 * that root and throws a NullPointerException naming the first one that is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetCopyToastBinding implements ViewBinding {
  /**
   * Same object as toastLayoutRoot; both come from the one root passed to bind.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toastLayoutRoot;

  @NonNull
  public final ImageView toastLogo;

  @NonNull
  public final TextView toastText;

  public WidgetCopyToastBinding(RelativeLayout rootView,
      RelativeLayout toastLayoutRoot, ImageView toastLogo,
      TextView toastText) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
    this.toastLogo = toastLogo;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCopyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCopyToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is the layout root even when a parent is
    // given; attaching, if asked, happens next with addView.
    View root = inflater.inflate(R.layout.widget_copy_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCopyToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException and no id
      // is reported.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

      id = R.ViewIds.toast_logo;
      ImageView toastLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toastLogo == null) {
        break missingId;
      }

      id = R.ViewIds.toast_text;
      TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new WidgetCopyToastBinding((RelativeLayout) rootView, toastLayoutRoot, toastLogo,
          toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
