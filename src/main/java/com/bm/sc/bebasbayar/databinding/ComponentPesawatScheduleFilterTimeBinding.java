/*
 * Binds a RelativeLayout row from component_pesawat_schedule_filter_time that holds a CheckBox and
 * a TextView label. inflate builds the row, and bind looks up checkbox and then label. bind
 * returns a binding with both views, or throws if either id is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPesawatScheduleFilterTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView label;

  public ComponentPesawatScheduleFilterTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPesawatScheduleFilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row stays detached and gets no parent layout parameters, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPesawatScheduleFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the RelativeLayout; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.component_pesawat_schedule_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPesawatScheduleFilterTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If checkbox is missing, the break happens before label is searched, so id names checkbox. If
    // only label is missing, id names label.
    missingId: {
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ComponentPesawatScheduleFilterTimeBinding((RelativeLayout) rootView, checkbox,
          label);
    }
    // getResourceName gives the full resource name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
