/*
 * Binds the activity_lock layout, a ConstraintLayout root holding nineteen child views: buttons,
 * text labels, images, two RippleViews, a PatternLockView and nested layouts. inflate builds the
 * tree and calls bind, which finds each child in the field order and builds the binding only if
 * every lookup succeeds. The first absent child stops the search and the thrown exception names
 * that id, so later children are never checked. Callers get one object of final references and
 * need no lookups of their own.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view under btn_logout must be a Button or a subclass, or the lookup
   * cast fails.
   */
  @NonNull
  public final Button btnLogout;

  /**
   * Typed as TextView, so any TextView subclass under btn_quick_login binds here.
   */
  @NonNull
  public final TextView btnQuickLogin;

  @NonNull
  public final ConstraintLayout fingerprintLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconChatContainer;

  @NonNull
  public final ImageButton imageButtonLogout;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final TextView infoCountDown;

  @NonNull
  public final TextView infoLabelHeading;

  @NonNull
  public final TextView infoLabelSubheading;

  @NonNull
  public final ConstraintLayout lockSwipePaternLayout;

  /**
   * Both lytLogout and rippleView are RippleView instances, found under different ids, so they are
   * two separate views.
   */
  @NonNull
  public final RippleView lytLogout;

  @NonNull
  public final LinearLayout lytQuickLogin;

  /**
   * A PatternLockView from an external library; the binding only holds the reference and attaches
   * no listener.
   */
  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView toolbarHelpIv;

  /**
   * Stores all twenty references without checks; the non-null guarantee comes from bind, which
   * calls this only after every lookup has succeeded.
   */
  public ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull TextView btnQuickLogin, @NonNull ConstraintLayout fingerprintLayout,
      @NonNull ImageView icon, @NonNull RelativeLayout iconChatContainer,
      @NonNull ImageButton imageButtonLogout, @NonNull ImageView imageLock,
      @NonNull TextView infoCountDown, @NonNull TextView infoLabelHeading,
      @NonNull TextView infoLabelSubheading, @NonNull ConstraintLayout lockSwipePaternLayout,
      @NonNull RippleView lytLogout, @NonNull LinearLayout lytQuickLogin,
      @NonNull PatternLockView patternLockView, @NonNull RippleView rippleView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ImageView toolbarHelpIv) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnQuickLogin = btnQuickLogin;
    this.fingerprintLayout = fingerprintLayout;
    this.icon = icon;
    this.iconChatContainer = iconChatContainer;
    this.imageButtonLogout = imageButtonLogout;
    this.imageLock = imageLock;
    this.infoCountDown = infoCountDown;
    this.infoLabelHeading = infoLabelHeading;
    this.infoLabelSubheading = infoLabelSubheading;
    this.lockSwipePaternLayout = lockSwipePaternLayout;
    this.lytLogout = lytLogout;
    this.lytQuickLogin = lytQuickLogin;
    this.patternLockView = patternLockView;
    this.rippleView = rippleView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbarHelpIv = toolbarHelpIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's LayoutParams but not attached; attaching is left to the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, searches the descendants of rootView, and breaks out on null, so the
    // id left in place at the throw is always the first one not found.
    missingId: {
      // The search order matches the field order, starting with btn_logout, so with two children
      // missing the earlier one in this order is reported.
      id = R.ViewIds.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.ViewIds.btn_quick_login;
      TextView btnQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickLogin == null) {
        break missingId;
      }

      // A ConstraintLayout nested inside the root ConstraintLayout; the binding holds the nested
      // layout itself, not its contents.
      id = R.ViewIds.fingerprint_layout;
      ConstraintLayout fingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLayout == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.icon_chat_container;
      RelativeLayout iconChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconChatContainer == null) {
        break missingId;
      }

      // If this is the first id not found, every earlier child was found, and the exception names
      // image_buttonLogout.
      id = R.ViewIds.image_buttonLogout;
      ImageButton imageButtonLogout = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLogout == null) {
        break missingId;
      }

      id = R.ViewIds.image_lock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.ViewIds.info_count_down;
      TextView infoCountDown = ViewBindings.findChildViewById(rootView, id);
      if (infoCountDown == null) {
        break missingId;
      }

      id = R.ViewIds.info_label_heading;
      TextView infoLabelHeading = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelHeading == null) {
        break missingId;
      }

      id = R.ViewIds.info_label_subheading;
      TextView infoLabelSubheading = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelSubheading == null) {
        break missingId;
      }

      // From here, the remaining lookups still run only when all eleven earlier children were
      // found.
      id = R.ViewIds.lock_swipe_patern_layout;
      ConstraintLayout lockSwipePaternLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockSwipePaternLayout == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_logout;
      RippleView lytLogout = ViewBindings.findChildViewById(rootView, id);
      if (lytLogout == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_quick_login;
      LinearLayout lytQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (lytQuickLogin == null) {
        break missingId;
      }

      // The found view is cast to PatternLockView; a different widget type under this id raises
      // ClassCastException rather than the missing-view exception.
      id = R.ViewIds.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.ViewIds.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // The three numbered text views are looked up separately, each with its own null check and
      // break.
      id = R.ViewIds.textView_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.ViewIds.textView_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.ViewIds.textView_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Last lookup; passing this check means all nineteen children exist.
      id = R.ViewIds.toolbar_help_iv;
      ImageView toolbarHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityLockBinding((ConstraintLayout) rootView, btnLogout, btnQuickLogin,
          fingerprintLayout, icon, iconChatContainer, imageButtonLogout, imageLock, infoCountDown,
          infoLabelHeading, infoLabelSubheading, lockSwipePaternLayout, lytLogout, lytQuickLogin,
          patternLockView, rippleView, textView1, textView2, textView3, toolbarHelpIv);
    }
    // getResourceName gives a package:id/name string, so a missing toolbar_help_iv yields a
    // message ending in id/toolbar_help_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
