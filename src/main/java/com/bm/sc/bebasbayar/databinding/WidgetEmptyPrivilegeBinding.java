/*
 * Connects the views of the widget_empty_privilege layout, one ImageView and two TextView views
 * under a CardView root, to typed fields. Instances come from inflate, which forwards the new root
 * to bind, or from bind on an existing tree. bind checks iv_close_upgrade, ok_btn and return_btn
 * in that order and throws a NullPointerException naming the first one that is missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetEmptyPrivilegeBinding implements ViewBinding {
  /**
   * The CardView root, cast by bind only after all three lookups succeed; getRoot returns it.
   */
  public final CardView rootView;

  @NonNull
  public final ImageView ivCloseUpgrade;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView returnBtn;

  public WidgetEmptyPrivilegeBinding(CardView rootView,
      ImageView ivCloseUpgrade, TextView okBtn, TextView returnBtn) {
    this.rootView = rootView;
    this.ivCloseUpgrade = ivCloseUpgrade;
    this.okBtn = okBtn;
    this.returnBtn = returnBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the CardView root that bind needs
    // rather than the parent.
    View root = inflater.inflate(R.layout.widget_empty_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyPrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.ViewIds.iv_close_upgrade;
      ImageView ivCloseUpgrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUpgrade == null) {
        break missingId;
      }

      id = R.ViewIds.ok_btn;
      TextView okBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.ViewIds.return_btn;
      TextView returnBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      return new WidgetEmptyPrivilegeBinding((CardView) rootView, ivCloseUpgrade, okBtn, returnBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
