/*
 * Binds the dialog_loading_progress_determinate layout to a ConstraintLayout root, two TextViews
 * and a ProgressBar. inflate inflates the layout, optionally attaches it, and hands the root to
 * bind. bind looks up the three children in a fixed order and throws a NullPointerException naming
 * the first missing one, so a binding only exists when all three were found.
 */
package com.selrizo.eatline_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_core.R;

public final class DialogLoadingProgressDeterminateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelProgress;

  @NonNull
  public final TextView labelProgressPercentage;

  @NonNull
  public final ProgressBar progressBarUiPercentage;

  /**
   * Stores the views as given; bind is what checks that each one exists.
   */
  public DialogLoadingProgressDeterminateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelProgress, @NonNull TextView labelProgressPercentage,
      @NonNull ProgressBar progressBarUiPercentage) {
    this.rootView = rootView;
    this.labelProgress = labelProgress;
    this.labelProgressPercentage = labelProgressPercentage;
    this.progressBarUiPercentage = progressBarUiPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressDeterminateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressDeterminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.dialog_loading_progress_determinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressDeterminateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run label, percentage label, bar; if only progress_bar_ui_percentage is absent,
      // the two labels are found and the message names the bar.
      id = R.id.label_progress;
      TextView labelProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelProgress == null) {
        break missingId;
      }

      id = R.id.label_progress_percentage;
      TextView labelProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (labelProgressPercentage == null) {
        break missingId;
      }

      id = R.id.progress_bar_ui_percentage;
      ProgressBar progressBarUiPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUiPercentage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogLoadingProgressDeterminateBinding((ConstraintLayout) rootView, labelProgress,
          labelProgressPercentage, progressBarUiPercentage);
    }
    // Reached only by a break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
