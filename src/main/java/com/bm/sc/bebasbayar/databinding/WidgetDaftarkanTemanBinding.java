/*
 * Connects the three views of the widget_daftarkan_teman layout, an ImageView and two TextView
 * views, to typed fields below a LinearLayout root. inflate forwards the inflated root to bind.
 * bind returns a binding only when iv_upgradekan_close, tv_btn_upgradekan and
 * tv_upgradekan_content are all found beneath the root, checked in that order. The first absent id
 * ends the checks with a NullPointerException carrying its resource name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetDaftarkanTemanBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpgradekanClose;

  @NonNull
  public final TextView tvBtnUpgradekan;

  @NonNull
  public final TextView tvUpgradekanContent;

  public WidgetDaftarkanTemanBinding(LinearLayout rootView,
      ImageView ivUpgradekanClose, TextView tvBtnUpgradekan,
      TextView tvUpgradekanContent) {
    this.rootView = rootView;
    this.ivUpgradekanClose = ivUpgradekanClose;
    this.tvBtnUpgradekan = tvBtnUpgradekan;
    this.tvUpgradekanContent = tvUpgradekanContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDaftarkanTemanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDaftarkanTemanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.widget_daftarkan_teman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDaftarkanTemanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When the break fires, id holds the absent view's id; a found view of the wrong class throws
    // ClassCastException at its cast instead.
    missingId: {
      id = R.ViewIds.iv_upgradekan_close;
      ImageView ivUpgradekanClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradekanClose == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_upgradekan;
      TextView tvBtnUpgradekan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUpgradekan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_upgradekan_content;
      TextView tvUpgradekanContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradekanContent == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // LinearLayout is reported by ClassCastException rather than by the missing-view message.
      return new WidgetDaftarkanTemanBinding((LinearLayout) rootView, ivUpgradekanClose,
          tvBtnUpgradekan, tvUpgradekanContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
