/*
 * Gives typed access to widget_info_upgrade: a CardView root plus ivCloseUpgrade and
 * lineInfoBackHome. Callers inflate through either inflate overload or bind an existing view. Both
 * paths run the same two id lookups and throw with the resource name of whichever child is missing
 * first.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetInfoUpgradeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivCloseUpgrade;

  @NonNull
  public final LinearLayout lineInfoBackHome;

  public WidgetInfoUpgradeBinding(@NonNull CardView rootView, @NonNull ImageView ivCloseUpgrade,
      @NonNull LinearLayout lineInfoBackHome) {
    this.rootView = rootView;
    this.ivCloseUpgrade = ivCloseUpgrade;
    this.lineInfoBackHome = lineInfoBackHome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInfoUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_info_upgrade, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching here rather than through attachToRoot keeps root pointing at the
    // layout's own root view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfoUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // ivCloseUpgrade is looked up first, so if both children are missing the exception names
    // iv_close_upgrade.
    missingId: {
      id = R.ViewIds.iv_close_upgrade;
      ImageView ivCloseUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUpgrade == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_back_home;
      LinearLayout lineInfoBackHome = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoBackHome == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new WidgetInfoUpgradeBinding((CardView) rootView, ivCloseUpgrade, lineInfoBackHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
