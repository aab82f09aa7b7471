/*
 * Wraps the activity_order_splash_prepare layout, exposing a refresh ImageView and a
 * LottieAnimationView under a ConstraintLayout root. Both inflate overloads hand the root to bind.
 * bind looks up the image first and then the animation view, and returns a binding only when both
 * exist.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityOrderSplashPrepareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final LottieAnimationView lavStateOrder;

  public ActivityOrderSplashPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icRefresh, @NonNull LottieAnimationView lavStateOrder) {
    this.rootView = rootView;
    this.icRefresh = icRefresh;
    this.lavStateOrder = lavStateOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSplashPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSplashPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; the parent only supplies layout params, and
    // attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_order_splash_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSplashPrepareBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    // Because ic_refresh is checked first, a layout missing both children reports ic_refresh, not
    // lav_state_order.
    missingId: {
      id = R.id.ic_refresh;
      ImageView icRefresh = ViewBindings.findChildViewById(rootView, id);
      if (icRefresh == null) {
        break missingId;
      }

      id = R.id.lav_state_order;
      LottieAnimationView lavStateOrder = ViewBindings.findChildViewById(rootView, id);
      if (lavStateOrder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityOrderSplashPrepareBinding((ConstraintLayout) rootView, icRefresh,
          lavStateOrder);
    }
    // The resource name of the failed id replaces the bare number in the message, so it names the
    // child, e.g. one ending in id/lav_state_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
