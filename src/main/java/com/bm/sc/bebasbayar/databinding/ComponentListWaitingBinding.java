/*
 * Wraps the component_list_waiting layout, whose only bound view is its LinearLayout root, so
 * binding needs no child lookups.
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

public final class ComponentListWaitingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ComponentListWaitingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. A given parent only
    // supplies layout parameters unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.component_list_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListWaitingBinding bind(@NonNull View rootView) {
    // Checked explicitly because there are no child lookups that would otherwise fail first. A
    // root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentListWaitingBinding((LinearLayout) rootView);
  }
}
