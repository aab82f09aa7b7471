/*
 * Binds the activity_downline_landing layout: a LinearLayout root, six LinearLayouts whose ids
 * begin with line_, a SwipeRefreshLayout and a WebView. Both inflate overloads route through bind.
 * bind checks the eight ids one after another and builds the binding only if all are present,
 * otherwise it throws a NullPointerException that names the missing id.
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

public final class ActivityDownlineLandingBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineDownlineMenu;

  @NonNull
  public final LinearLayout lineMenuAjakTemanTrx;

  @NonNull
  public final LinearLayout lineMenuAjakTemanUpgrade;

  @NonNull
  public final LinearLayout lineMenuDaftarTeman;

  @NonNull
  public final LinearLayout lineMenuReferral;

  @NonNull
  public final LinearLayout lineMenuTipsTrik;

  /**
   * Held as its own field next to wvDownlineLanding. bind finds each by id anywhere below the
   * root, whatever their nesting in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeDownlineLanding;

  @NonNull
  public final WebView wvDownlineLanding;

  /**
   * Stores the eight views exactly as given, with no lookups. bind is the path that guarantees
   * they all come from one inflated tree.
   */
  public ActivityDownlineLandingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineDownlineMenu, @NonNull LinearLayout lineMenuAjakTemanTrx,
      @NonNull LinearLayout lineMenuAjakTemanUpgrade, @NonNull LinearLayout lineMenuDaftarTeman,
      @NonNull LinearLayout lineMenuReferral, @NonNull LinearLayout lineMenuTipsTrik,
      @NonNull SwipeRefreshLayout swipeDownlineLanding, @NonNull WebView wvDownlineLanding) {
    this.rootView = rootView;
    this.lineDownlineMenu = lineDownlineMenu;
    this.lineMenuAjakTemanTrx = lineMenuAjakTemanTrx;
    this.lineMenuAjakTemanUpgrade = lineMenuAjakTemanUpgrade;
    this.lineMenuDaftarTeman = lineMenuDaftarTeman;
    this.lineMenuReferral = lineMenuReferral;
    this.lineMenuTipsTrik = lineMenuTipsTrik;
    this.swipeDownlineLanding = swipeDownlineLanding;
    this.wvDownlineLanding = wvDownlineLanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownlineLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownlineLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root. The optional attach below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_downline_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownlineLandingBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block gives every failed lookup one exit. id is updated before each lookup,
    // so the error path can report exactly which view was absent.
    missingId: {
      id = R.id.line_downline_menu;
      LinearLayout lineDownlineMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineDownlineMenu == null) {
        break missingId;
      }

      id = R.id.line_menu_ajak_teman_trx;
      LinearLayout lineMenuAjakTemanTrx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineMenuAjakTemanTrx == null) {
        break missingId;
      }

      id = R.id.line_menu_ajak_teman_upgrade;
      LinearLayout lineMenuAjakTemanUpgrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineMenuAjakTemanUpgrade == null) {
        break missingId;
      }

      id = R.id.line_menu_daftar_teman;
      LinearLayout lineMenuDaftarTeman = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineMenuDaftarTeman == null) {
        break missingId;
      }

      id = R.id.line_menu_referral;
      LinearLayout lineMenuReferral = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineMenuReferral == null) {
        break missingId;
      }

      id = R.id.line_menu_tips_trik;
      LinearLayout lineMenuTipsTrik = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineMenuTipsTrik == null) {
        break missingId;
      }

      id = R.id.swipe_downline_landing;
      // Cast to the androidx SwipeRefreshLayout, so a different class under this id fails with
      // ClassCastException.
      SwipeRefreshLayout swipeDownlineLanding = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeDownlineLanding == null) {
        break missingId;
      }

      id = R.id.wv_downline_landing;
      WebView wvDownlineLanding = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvDownlineLanding == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root itself must be a
      // LinearLayout for the cast to succeed.
      return new ActivityDownlineLandingBinding((LinearLayout) rootView, lineDownlineMenu,
          lineMenuAjakTemanTrx, lineMenuAjakTemanUpgrade, lineMenuDaftarTeman, lineMenuReferral,
          lineMenuTipsTrik, swipeDownlineLanding, wvDownlineLanding);
    }
    // Converts the failing numeric id into its resource name before throwing. For example, a
    // missing wv_downline_landing is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
