/*
 * Binds the component_kereta_schedule_filter_time layout, a ConstraintLayout root that holds a
 * CheckBox named checkbox and a TextView named label. bind takes the root itself as the
 * ConstraintLayout field, then looks up the two children in order and throws naming the first one
 * missing. The constructor stores the four references as given.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentKeretaScheduleFilterTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Named after its type and identical to rootView; bind fills it from the same cast of the root.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView label;

  public ComponentKeretaScheduleFilterTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull CheckBox checkbox,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.checkbox = checkbox;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentKeretaScheduleFilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentKeretaScheduleFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_kereta_schedule_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentKeretaScheduleFilterTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-ID check runs.
      ConstraintLayout ConstraintLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ComponentKeretaScheduleFilterTimeBinding((ConstraintLayout) rootView, ConstraintLayout, checkbox, label);
    }
    // id here is R.ViewIds.checkbox or R.ViewIds.label, whichever lookup failed first. checkbox is
    // tried first, so when both are missing the message names checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
