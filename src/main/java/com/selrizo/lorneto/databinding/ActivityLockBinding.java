/*
 * Inflates the activity_lock layout, or wraps a view that already holds it, and exposes its root
 * ConstraintLayout and eight named child views as final fields. Both inflate overloads pass the
 * new root to bind. bind finds each child by id in a fixed order and calls the constructor only
 * once all of them exist. The fields are set once in the constructor and never reassigned, so a
 * binding stays tied to the single view tree it was built from.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSignGoogle;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final TextView info1;

  @NonNull
  public final LinearLayout lineSignout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  public ActivityLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSignGoogle, @NonNull Guideline guide1, @NonNull TextView info1,
      @NonNull LinearLayout lineSignout, @NonNull ImageView logo, @NonNull LinearLayout lytInfo,
      @NonNull TextView tvLogout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSignGoogle = btnSignGoogle;
    this.guide1 = guide1;
    this.info1 = info1;
    this.lineSignout = lineSignout;
    this.logo = logo;
    this.lytInfo = lytInfo;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching is done by addView below. When
    // a parent is given, the inflater can still build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    // A break out of this labeled block skips the return and reaches the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btn_sign_google;
      MaterialButton btnSignGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignGoogle == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.line_signout;
      LinearLayout lineSignout = ViewBindings.findChildViewById(rootView, id);
      if (lineSignout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLockBinding((ConstraintLayout) rootView, btnSignGoogle, guide1, info1,
          lineSignout, logo, lytInfo, tvLogout, tvName);
    }
    // Turns the numeric id into its resource name for the message. For example, if btn_sign_google
    // is found but guide1 is not, id is R.id.guide1 and the message ends with a name of the form
    // package:id/guide1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
