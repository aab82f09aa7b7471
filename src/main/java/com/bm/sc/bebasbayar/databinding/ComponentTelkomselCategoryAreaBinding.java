/*
 * Wraps the component_telkomsel_category_area layout in typed, non-null references to its root
 * ConstraintLayout, the clp_ic image and the tv_product_name text. Both inflate overloads build
 * the view tree and pass it to bind, which looks up each required child and fails at once on the
 * first one that is absent. The holder field is the root itself, so holder and rootView are the
 * same view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTelkomselCategoryAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clpIc;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final TextView tvProductName;

  public ComponentTelkomselCategoryAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clpIc, @NonNull ConstraintLayout holder,
      @NonNull TextView tvProductName) {
    // The references are stored as given and nothing is checked here; bind is the path that makes
    // sure every one of them exists.
    this.rootView = rootView;
    this.clpIc = clpIc;
    this.holder = holder;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTelkomselCategoryAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling without a container means no parent layout parameters are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTelkomselCategoryAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so its layout parameters apply, and attaching is done
    // below by hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_telkomsel_category_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTelkomselCategoryAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // For example, if clp_ic exists but tv_product_name does not, the message names
    // tv_product_name.
    missingId: {
      id = R.ViewIds.clp_ic;
      ImageView clpIc = ViewBindings.findChildViewById(rootView, id);
      if (clpIc == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no null check for it, and a root of
      // another type throws ClassCastException here.
      ConstraintLayout holder = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ComponentTelkomselCategoryAreaBinding((ConstraintLayout) rootView, clpIc, holder,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
