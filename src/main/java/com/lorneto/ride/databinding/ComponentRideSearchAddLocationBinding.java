/*
 * View binding for the component_ride_search_add_location layout that holds only the root
 * LinearLayout; no child views are looked up. Both inflate overloads end in bind, the only caller
 * of the private constructor.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.ride.R;

public final class ComponentRideSearchAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComponentRideSearchAddLocationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRideSearchAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRideSearchAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself if attachToParent is true; a null parent with
    // true throws.
    View root = inflater.inflate(R.layout.component_ride_search_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRideSearchAddLocationBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new ComponentRideSearchAddLocationBinding((LinearLayout) rootView);
  }
}
