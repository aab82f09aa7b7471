/*
 * Wraps the view tree of the fingerprint layout in a holder for a ConstraintLayout root and nine
 * fields: two Buttons, an ImageView, two TextViews, a LinearLayout, two RippleViews and
 * layoutRoot. layoutRoot is the root itself rather than a child. inflate loads
 * R.layout.activity_fingerprint, optionally adds it to a parent, and hands it to bind. bind checks
 * eight child ids in order and throws a NullPointerException naming the first missing one;
 * otherwise it returns a holder whose fields all point at live views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ActivityFingerprintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view passed in.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RippleView lytLogout;

  @NonNull
  public final RippleView lytQuickLogin;

  /**
   * btnSkip and btnVerify share a type, as do info1 and info2 and the two RippleViews, so
   * arguments in the wrong order compile but bind the wrong views.
   */
  public ActivityFingerprintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSkip,
      @NonNull Button btnVerify, @NonNull ImageView icon, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout linearLayout6, @NonNull RippleView lytLogout,
      @NonNull RippleView lytQuickLogin) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnVerify = btnVerify;
    this.icon = icon;
    this.info1 = info1;
    this.info2 = info2;
    this.layoutRoot = layoutRoot;
    this.linearLayout6 = linearLayout6;
    this.lytLogout = lytLogout;
    this.lytQuickLogin = lytQuickLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id is reported if one is missing.
    int id;
    // A null lookup breaks out of this labeled block and skips the return below, with id still
    // naming the failed child. For example, if lyt_logout is missing, the error names lyt_logout
    // and lyt_quick_login is never checked.
    missingId: {
      id = R.ViewIds.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.ViewIds.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      // layoutRoot is not looked up, so it can never be reported as missing. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the last three lookups run.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.ViewIds.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_logout;
      RippleView lytLogout = ViewBindings.findChildViewById(rootView, id);
      if (lytLogout == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_quick_login;
      RippleView lytQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (lytQuickLogin == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutRoot, so the two fields
      // always hold the same view.
      return new ActivityFingerprintBinding((ConstraintLayout) rootView, btnSkip, btnVerify, icon,
          info1, info2, layoutRoot, linearLayout6, lytLogout, lytQuickLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text after the colon is the package:type/entry name that getResourceName returns for the
    // failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
