/*
 * Binds the info toast layout, R.layout.widget_toast_info, to typed fields. inflate creates the
 * views, and bind checks for toast_text before constructing. The root RelativeLayout is stored
 * twice, as rootView and as toastLayoutRoot, so both fields refer to one view.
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

public final class WidgetToastInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toastLayoutRoot;

  @NonNull
  public final TextView toastText;

  public WidgetToastInfoBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetToastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind expects; it is attached to
    // parent below only on request.
    View root = inflater.inflate(R.layout.widget_toast_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToastInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root without a lookup, so this step can fail only through the
      // cast, never through the missing-id exception.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;
      id = R.ViewIds.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new WidgetToastInfoBinding((RelativeLayout) rootView,toastLayoutRoot, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message always names toast_text, because it is the only id this method looks up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
