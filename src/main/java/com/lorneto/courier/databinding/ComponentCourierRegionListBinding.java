/*
 * Wraps one row of the component_courier_region_list layout: a LinearLayout root and the single
 * TextView tv_region_name. inflate creates the row and passes it to bind. bind requires that
 * TextView to be present and otherwise throws, naming its resource id.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentCourierRegionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRegionName;

  public ComponentCourierRegionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCourierRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below attaches when asked, so the returned root is the
    // row itself, and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.component_courier_region_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCourierRegionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ComponentCourierRegionListBinding((LinearLayout) rootView, tvRegionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
