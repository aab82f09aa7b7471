/*
 * Binds the component_ride_empty_promo layout: a ConstraintLayout root holding an icon and an info
 * LinearLayout. inflate builds the tree, and bind finds both by ID, icon first, returning the
 * binding only when both exist.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class ComponentRideEmptyPromoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final LinearLayout lytInfo;

  public ComponentRideEmptyPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconEmpty, @NonNull LinearLayout lytInfo) {
    this.rootView = rootView;
    this.iconEmpty = iconEmpty;
    this.lytInfo = lytInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRideEmptyPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRideEmptyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.component_ride_empty_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRideEmptyPromoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    // id tracks the lookup in progress; if icon_empty is found but lyt_info is not, the break
    // leaves id at lyt_info for the error.
    missingId: {
      id = R.ViewIds.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ComponentRideEmptyPromoBinding((ConstraintLayout) rootView, iconEmpty, lytInfo);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource, and that exception
    // would then replace the missing-view error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
