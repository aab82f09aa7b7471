/*
 * Holds typed references to the views of the account upgrade layout so callers can reach them
 * without repeated lookups. Both inflate overloads build R.layout.activity_upgrade and hand the
 * new tree to bind. bind finds each required child by id in a fixed order and stops at the first
 * one that is absent. bind can also be called on a tree inflated elsewhere. Every field is final
 * and set once by the constructor, and getRoot returns the top-level ScrollView for setContentView
 * or for adding to a parent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * The two RecyclerView fields are only held here; no adapter or layout manager is set on them, so
 * callers must supply both before the lists show anything.
 */
public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountLevel;

  @NonNull
  public final TextView accountLevelMax;

  @NonNull
  public final TextView accountUpgradeAdvantage;

  @NonNull
  public final LinearLayout accountUpgradePanel;

  @NonNull
  public final RecyclerView accountUpgradeRequirement;

  @NonNull
  public final TextView accountUpgradeStatus;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final RecyclerView rvAccountAdvantage;

  /**
   * Stores the given views without checking them. Only bind guarantees that none is null and that
   * all come from one tree, so a caller using this constructor directly takes on those duties.
   */
  public ActivityUpgradeBinding(@NonNull ScrollView rootView, @NonNull TextView accountId,
      @NonNull TextView accountLevel, @NonNull TextView accountLevelMax,
      @NonNull TextView accountUpgradeAdvantage, @NonNull LinearLayout accountUpgradePanel,
      @NonNull RecyclerView accountUpgradeRequirement, @NonNull TextView accountUpgradeStatus,
      @NonNull Button btnUpgrade, @NonNull RecyclerView rvAccountAdvantage) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.accountLevel = accountLevel;
    this.accountLevelMax = accountLevelMax;
    this.accountUpgradeAdvantage = accountUpgradeAdvantage;
    this.accountUpgradePanel = accountUpgradePanel;
    this.accountUpgradeRequirement = accountUpgradeRequirement;
    this.accountUpgradeStatus = accountUpgradeStatus;
    this.btnUpgrade = btnUpgrade;
    this.rvAccountAdvantage = rvAccountAdvantage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params,
    // which suits a view later passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params for the root
    // while leaving attachment to this method. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, and only reaching the
    // return means all nine children exist. Checks run in declaration order, so if several views
    // are missing only the first one is reported.
    missingId: {
      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_level;
      TextView accountLevel = ViewBindings.findChildViewById(rootView, id);
      if (accountLevel == null) {
        break missingId;
      }

      id = R.id.account_level_max;
      TextView accountLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (accountLevelMax == null) {
        break missingId;
      }

      id = R.id.account_upgrade_advantage;
      TextView accountUpgradeAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (accountUpgradeAdvantage == null) {
        break missingId;
      }

      id = R.id.account_upgrade_panel;
      LinearLayout accountUpgradePanel = ViewBindings.findChildViewById(rootView, id);
      if (accountUpgradePanel == null) {
        break missingId;
      }

      id = R.id.account_upgrade_requirement;
      RecyclerView accountUpgradeRequirement = ViewBindings.findChildViewById(rootView, id);
      if (accountUpgradeRequirement == null) {
        break missingId;
      }

      id = R.id.account_upgrade_status;
      TextView accountUpgradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountUpgradeStatus == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.rv_account_advantage;
      RecyclerView rvAccountAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountAdvantage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; binding a tree with any other root type
      // fails here with a ClassCastException.
      return new ActivityUpgradeBinding((ScrollView) rootView, accountId, accountLevel,
          accountLevelMax, accountUpgradeAdvantage, accountUpgradePanel, accountUpgradeRequirement,
          accountUpgradeStatus, btnUpgrade, rvAccountAdvantage);
    }
    // Turns the numeric id back into its resource name, so a missing btn_upgrade gives a message
    // ending in a name of the form package:id/btn_upgrade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
