/*
 * Binds a toast layout whose RelativeLayout root holds one text view. inflate reads
 * R.layout.widget_toast and calls bind, which requires only toast_text among the root's children.
 * rootView and toastLayoutRoot end up as the same object, so either field reaches the root.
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

public final class WidgetToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toastLayoutRoot;

  @NonNull
  public final TextView toastText;

  public WidgetToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toastLayoutRoot, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as toastLayoutRoot, so no lookup or missing-id path exists for it;
      // a root of another type fails here with ClassCastException.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;
      id = R.ViewIds.toast_text;
      // Only descendants are searched, so a toast_text id placed on the root itself would not be
      // found.
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new WidgetToastBinding((RelativeLayout) rootView,toastLayoutRoot, toastText);
    }
    // Reached only when toast_text is missing, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
