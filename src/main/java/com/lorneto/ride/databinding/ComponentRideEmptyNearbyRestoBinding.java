/*
 * Binds the component_ride_empty_nearby_resto layout, whose only looked-up child is an icon; the
 * other field, lytEmpty, is the root ConstraintLayout itself. inflate creates the tree and hands
 * the root to bind, which fails with the icon's resource name when the icon is absent.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class ComponentRideEmptyNearbyRestoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final ConstraintLayout lytEmpty;

  public ComponentRideEmptyNearbyRestoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconEmpty, @NonNull ConstraintLayout lytEmpty) {
    this.rootView = rootView;
    this.iconEmpty = iconEmpty;
    this.lytEmpty = lytEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRideEmptyNearbyRestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRideEmptyNearbyRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.component_ride_empty_nearby_resto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRideEmptyNearbyRestoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.ViewIds.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      // No lookup: the root serves as the empty container, so icon_empty is the only ID that can
      // appear in the error.
      ConstraintLayout lytEmpty = (ConstraintLayout) rootView;

      return new ComponentRideEmptyNearbyRestoBinding((ConstraintLayout) rootView, iconEmpty,
          lytEmpty);
    }
    // Reached only when icon_empty was not found, since it is the single lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
