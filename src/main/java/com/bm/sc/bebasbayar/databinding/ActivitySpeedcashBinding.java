/*
 * Holds typed references to ten named views of the activity_speedcash layout, plus its root, which
 * is a NestedScrollView. inflate builds the tree and passes the root to bind. bind finds each view
 * by ID in a fixed order and either returns a fully filled instance or throws, naming the first
 * view it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivitySpeedcashBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView scBalance;

  @NonNull
  public final ImageView scBalanceReload;

  @NonNull
  public final ProgressBar scBalanceReloading;

  /**
   * This is a WebView among ordinary widgets. The layout must declare sc_desc as a WebView, or its
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WebView scDesc;

  @NonNull
  public final ImageView scDescToggle;

  @NonNull
  public final RecyclerView scFeatures;

  @NonNull
  public final TextView scLevel;

  @NonNull
  public final TextView scLink;

  @NonNull
  public final RelativeLayout scTitle;

  @NonNull
  public final Button scTopup;

  /**
   * Assigns each argument without checking it; bind is the path that guarantees none of them is
   * null.
   */
  public ActivitySpeedcashBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView scBalance, @NonNull ImageView scBalanceReload,
      @NonNull ProgressBar scBalanceReloading, @NonNull WebView scDesc,
      @NonNull ImageView scDescToggle, @NonNull RecyclerView scFeatures, @NonNull TextView scLevel,
      @NonNull TextView scLink, @NonNull RelativeLayout scTitle, @NonNull Button scTopup) {
    this.rootView = rootView;
    this.scBalance = scBalance;
    this.scBalanceReload = scBalanceReload;
    this.scBalanceReloading = scBalanceReloading;
    this.scDesc = scDesc;
    this.scDescToggle = scDescToggle;
    this.scFeatures = scFeatures;
    this.scLevel = scLevel;
    this.scLink = scLink;
    this.scTitle = scTitle;
    this.scTopup = scTopup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedcashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedcashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root proper layout parameters
    // but still returns the layout's own root, which bind needs. Attaching happens on the next
    // line instead.
    View root = inflater.inflate(R.layout.activity_speedcash, parent, false);
    // If attachToParent is true and parent is null, this call fails, because addView is called on
    // the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks sc_balance first and sc_topup last. If several views are missing, the message names
   * only the first one in that order.
   */
  @NonNull
  public static ActivitySpeedcashBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's ID, which skips
    // the return.
    missingId: {
      id = R.ViewIds.sc_balance;
      TextView scBalance = ViewBindings.findChildViewById(rootView, id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.ViewIds.sc_balance_reload;
      ImageView scBalanceReload = ViewBindings.findChildViewById(rootView, id);
      if (scBalanceReload == null) {
        break missingId;
      }

      id = R.ViewIds.sc_balance_reloading;
      ProgressBar scBalanceReloading = ViewBindings.findChildViewById(rootView, id);
      if (scBalanceReloading == null) {
        break missingId;
      }

      id = R.ViewIds.sc_desc;
      WebView scDesc = ViewBindings.findChildViewById(rootView, id);
      if (scDesc == null) {
        break missingId;
      }

      id = R.ViewIds.sc_desc_toggle;
      ImageView scDescToggle = ViewBindings.findChildViewById(rootView, id);
      if (scDescToggle == null) {
        break missingId;
      }

      id = R.ViewIds.sc_features;
      RecyclerView scFeatures = ViewBindings.findChildViewById(rootView, id);
      if (scFeatures == null) {
        break missingId;
      }

      id = R.ViewIds.sc_level;
      TextView scLevel = ViewBindings.findChildViewById(rootView, id);
      if (scLevel == null) {
        break missingId;
      }

      id = R.ViewIds.sc_link;
      TextView scLink = ViewBindings.findChildViewById(rootView, id);
      if (scLink == null) {
        break missingId;
      }

      id = R.ViewIds.sc_title;
      RelativeLayout scTitle = ViewBindings.findChildViewById(rootView, id);
      if (scTitle == null) {
        break missingId;
      }

      id = R.ViewIds.sc_topup;
      Button scTopup = ViewBindings.findChildViewById(rootView, id);
      if (scTopup == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView, so bind also requires the layout's outermost element
      // to be of that type.
      return new ActivitySpeedcashBinding((NestedScrollView) rootView, scBalance, scBalanceReload,
          scBalanceReloading, scDesc, scDescToggle, scFeatures, scLevel, scLink, scTitle, scTopup);
    }
    // Converts the ID to its resource name for the exception message; nothing is returned on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
