/*
 * Wraps the view tree of the popup layout in a holder with typed fields for the RelativeLayout
 * root and seven children: a WebView, two TextViews, a Button, a RippleView, a loading indicator
 * and a LinearLayout. inflate loads R.layout.activity_fcm_popup, can add it to a parent, and
 * always finishes in bind. bind resolves the child ids in a fixed order and builds the holder only
 * when all of them are present. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;
import com.library.wang.avi.AVLoadingIndicatorView;

public final class ActivityFcmPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView fcmpAutoDismiss;

  /**
   * Because the lookup is assigned to a WebView, the view with id fcmp_content must be a WebView
   * or a subclass of it; any other type fails with ClassCastException at that assignment, not with
   * the missing-view error.
   */
  @NonNull
  public final WebView fcmpContent;

  @NonNull
  public final Button fcmpDismiss;

  @NonNull
  public final RippleView fcmpDismissHolder;

  @NonNull
  public final AVLoadingIndicatorView fcmpLoading;

  @NonNull
  public final TextView fcmpTitle;

  @NonNull
  public final LinearLayout fcmpTitleHolder;

  public ActivityFcmPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fcmpAutoDismiss, @NonNull WebView fcmpContent, @NonNull Button fcmpDismiss,
      @NonNull RippleView fcmpDismissHolder, @NonNull AVLoadingIndicatorView fcmpLoading,
      @NonNull TextView fcmpTitle, @NonNull LinearLayout fcmpTitleHolder) {
    this.rootView = rootView;
    this.fcmpAutoDismiss = fcmpAutoDismiss;
    this.fcmpContent = fcmpContent;
    this.fcmpDismiss = fcmpDismiss;
    this.fcmpDismissHolder = fcmpDismissHolder;
    this.fcmpLoading = fcmpLoading;
    this.fcmpTitle = fcmpTitle;
    this.fcmpTitleHolder = fcmpTitleHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFcmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFcmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params, and the add
    // happens below only on request; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_fcm_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFcmPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id is reported if one is missing.
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the child it failed
    // on. For example, if fcmp_loading is missing, the first four children were found and the
    // message names fcmp_loading.
    missingId: {
      id = R.ViewIds.fcmp_auto_dismiss;
      TextView fcmpAutoDismiss = ViewBindings.findChildViewById(rootView, id);
      if (fcmpAutoDismiss == null) {
        break missingId;
      }

      id = R.ViewIds.fcmp_content;
      WebView fcmpContent = ViewBindings.findChildViewById(rootView, id);
      if (fcmpContent == null) {
        break missingId;
      }

      id = R.ViewIds.fcmp_dismiss;
      Button fcmpDismiss = ViewBindings.findChildViewById(rootView, id);
      if (fcmpDismiss == null) {
        break missingId;
      }

      id = R.ViewIds.fcmp_dismiss_holder;
      RippleView fcmpDismissHolder = ViewBindings.findChildViewById(rootView, id);
      if (fcmpDismissHolder == null) {
        break missingId;
      }

      id = R.ViewIds.fcmp_loading;
      AVLoadingIndicatorView fcmpLoading = ViewBindings.findChildViewById(rootView, id);
      if (fcmpLoading == null) {
        break missingId;
      }

      id = R.ViewIds.fcmp_title;
      TextView fcmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcmpTitle == null) {
        break missingId;
      }

      id = R.ViewIds.fcmp_title_holder;
      LinearLayout fcmpTitleHolder = ViewBindings.findChildViewById(rootView, id);
      if (fcmpTitleHolder == null) {
        break missingId;
      }

      // Reaching this line means all seven children were found, so a root that is not a
      // RelativeLayout fails here with ClassCastException instead.
      return new ActivityFcmPopupBinding((RelativeLayout) rootView, fcmpAutoDismiss, fcmpContent,
          fcmpDismiss, fcmpDismissHolder, fcmpLoading, fcmpTitle, fcmpTitleHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the id's package:type/entry
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
