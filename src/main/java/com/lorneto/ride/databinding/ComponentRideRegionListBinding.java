/*
 * Builds a holder for the component_ride_region_list layout, a LinearLayout root holding one
 * TextView. The inflate overloads inflate the layout and delegate to bind. bind checks the single
 * ID with a plain if and throws when the TextView is absent.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class ComponentRideRegionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRegionName;

  public ComponentRideRegionListBinding(@NonNull LinearLayout rootView,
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
  public static ComponentRideRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRideRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root rather than the parent; addView
    // attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.component_ride_region_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRideRegionListBinding bind(@NonNull View rootView) {
    // With only one child there is a single lookup, so no labeled block is needed to track which
    // ID failed.
    int id = R.ViewIds.tv_region_name;
    TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
    if (tvRegionName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ComponentRideRegionListBinding((LinearLayout) rootView, tvRegionName);
  }
}
