/*
 * Binds a layout showing an order state, with a LinearLayout root holding a Lottie animation view.
 * bind needs only that one child; a missing one makes it throw an exception naming the id.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.airbnb.lottie.LottieAnimationView;

public final class WidgetPrepareStateOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id in bind; what it plays is set by other code, not by this binding.
   */
  @NonNull
  public final LottieAnimationView lavStateOrder;

  /**
   * Same object as rootView, taken by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout linePrepareState;

  public WidgetPrepareStateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavStateOrder, @NonNull LinearLayout linePrepareState) {
    this.rootView = rootView;
    this.lavStateOrder = lavStateOrder;
    this.linePrepareState = linePrepareState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPrepareStateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPrepareStateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_prepare_state_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPrepareStateOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.Id.lav_state_order;
      // The only lookup that can fail, so any missing-view message from this class names this id.
      LottieAnimationView lavStateOrder = ViewBindings.findChildViewById(rootView, id);
      if (lavStateOrder == null) {
        break missingId;
      }

      // Casting cannot return null, so no check follows; a root of another type throws
      // ClassCastException instead.
      LinearLayout linePrepareState = (LinearLayout) rootView;

      return new WidgetPrepareStateOrderBinding((LinearLayout) rootView, lavStateOrder,
          linePrepareState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
