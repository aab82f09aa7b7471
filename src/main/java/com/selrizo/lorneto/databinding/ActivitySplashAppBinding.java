/*
 * Binds the activity_splash_app layout: a ConstraintLayout root holding a top ImageView, a bottom
 * LinearLayoutCompat and a second ImageView. inflate creates the root and passes it to bind. bind
 * resolves the three children in the order iv_splash_top, line_bottom, logo1 and throws on the
 * first one it cannot find.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ActivitySplashAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplashTop;

  @NonNull
  public final LinearLayoutCompat lineBottom;

  @NonNull
  public final ImageView logo1;

  public ActivitySplashAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSplashTop, @NonNull LinearLayoutCompat lineBottom,
      @NonNull ImageView logo1) {
    this.rootView = rootView;
    this.ivSplashTop = ivSplashTop;
    this.lineBottom = lineBottom;
    this.logo1 = logo1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_app, parent, false);
    // Attaching is done here rather than by the inflater, and a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAppBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to that child's id for the error
    // message.
    missingId: {
      id = R.id.iv_splash_top;
      ImageView ivSplashTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashTop == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      LinearLayoutCompat lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all three
      // lookups succeed.
      return new ActivitySplashAppBinding((ConstraintLayout) rootView, ivSplashTop, lineBottom,
          logo1);
    }
    // For example, with iv_splash_top and line_bottom present but logo1 absent, the message names
    // logo1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
