/*
 * Wraps the component_plane_schedule_empty_list layout and exposes only its LinearLayout root:
 * inflate builds the layout and bind casts the root, with no child lookups.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.sc.bebasbayar.R;

public final class ComponentPlaneScheduleEmptyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ComponentPlaneScheduleEmptyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPlaneScheduleEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPlaneScheduleEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_plane_schedule_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPlaneScheduleEmptyListBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at runtime; a null root fails here naming
    // the parameter rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ComponentPlaneScheduleEmptyListBinding((LinearLayout) rootView);
  }
}
