/*
 * Binds the ConstraintLayout root of widget_input_lock_pattern_dialog to seven children: two
 * TextViews named buttonCancel and buttonLogout, a lock image, a PatternLockView from the imported
 * com.andrognito.patternlockview package, and three text views. Both inflate overloads call bind
 * on the freshly inflated root, so every instance made by inflate or bind passes the same seven
 * checks. bind either returns an object holding all seven children or throws, naming the first one
 * it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.bm.sc.bebasbayar.R;

public final class WidgetInputLockPatternDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a TextView, not a Button. The generic lookup is cast on assignment, so a view of
   * an incompatible type under button_cancel would fail there with ClassCastException.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonLogout;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public WidgetInputLockPatternDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonLogout, @NonNull ImageView imageLock,
      @NonNull PatternLockView patternLockView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonLogout = buttonLogout;
    this.imageLock = imageLock;
    this.patternLockView = patternLockView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputLockPatternDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputLockPatternDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the dialog layout's root, which bind needs
    // to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.widget_input_lock_pattern_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputLockPatternDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters, and the first null breaks out with
    // id still set to that view's id. For example, a layout lacking pattern_lock_view but having
    // the three views before it produces a message naming pattern_lock_view.
    missingId: {
      id = R.ViewIds.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.ViewIds.button_logout;
      TextView buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.ViewIds.image_lock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.ViewIds.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      // The ids textView_1 to textView_3 map to the fields textView1 to textView3; the underscore
      // appears only in the resource names.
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

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new WidgetInputLockPatternDialogBinding((ConstraintLayout) rootView, buttonCancel,
          buttonLogout, imageLock, patternLockView, textView1, textView2, textView3);
    }
    // getResourceName gives the id's full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
