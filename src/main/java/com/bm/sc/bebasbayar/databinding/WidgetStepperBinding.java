/*
 * Binds a small layout of one icon and one text to typed fields. inflate reads
 * R.layout.widget_stepper and passes its root to bind. bind looks up stepper_icon, then
 * stepper_text, and builds the binding only when both exist; otherwise it throws with the name of
 * the missing id. getRoot returns the FrameLayout root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetStepperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView stepperIcon;

  @NonNull
  public final TextView stepperText;

  public WidgetStepperBinding(@NonNull FrameLayout rootView, @NonNull ImageView stepperIcon,
      @NonNull TextView stepperText) {
    this.rootView = rootView;
    this.stepperIcon = stepperIcon;
    this.stepperText = stepperText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs layout parameters, because attaching happens below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStepperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.stepper_icon;
      ImageView stepperIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepperIcon == null) {
        break missingId;
      }

      // If only this lookup fails, id already holds stepper_text, so the exception names it rather
      // than stepper_icon.
      id = R.ViewIds.stepper_text;
      TextView stepperText = ViewBindings.findChildViewById(rootView, id);
      if (stepperText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new WidgetStepperBinding((FrameLayout) rootView, stepperIcon, stepperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
