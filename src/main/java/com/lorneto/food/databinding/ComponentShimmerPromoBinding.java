/*
 * Binds the component_shimmer_promo layout, whose ConstraintLayout root holds four child views
 * found by id as cv1 to cv4. bind checks them in order and stops at the first missing one with a
 * NullPointerException naming its id. Otherwise it stores the root twice, as rootView and
 * shimmerOrderActive.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentShimmerPromoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view type with this id binds without a cast failure; the same holds
   * for cv2 to cv4.
   */
  @NonNull
  public final View cv1;

  @NonNull
  public final View cv2;

  @NonNull
  public final View cv3;

  @NonNull
  public final View cv4;

  @NonNull
  public final ConstraintLayout shimmerOrderActive;

  public ComponentShimmerPromoBinding(ConstraintLayout rootView, View cv1,
      View cv2, View cv3, View cv4,
      ConstraintLayout shimmerOrderActive) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.shimmerOrderActive = shimmerOrderActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShimmerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShimmerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_shimmer_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShimmerPromoBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup keeps the failing id available after a break; later lookups
    // are skipped.
    missingId: {
      id = R.ViewIds.cv1;
      View cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.ViewIds.cv2;
      View cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.ViewIds.cv3;
      View cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.ViewIds.cv4;
      View cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root of another type throws
      // ClassCastException here.
      ConstraintLayout shimmerOrderActive = (ConstraintLayout) rootView;

      return new ComponentShimmerPromoBinding((ConstraintLayout) rootView, cv1, cv2, cv3, cv4,
          shimmerOrderActive);
    }
    // Reached only on a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
