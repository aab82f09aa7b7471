/*
 * Binds the all-category fragment layout: a chip group, three text views, a RecyclerView, a plain
 * view and an included toolbar wrapped in its own ToolbarMenuFoodBinding. inflate loads
 * R.layout.fragment_all_category and delegates to bind. bind finds each child by ID in the order
 * chip_group, info1, info2, info3, rv_all_category, toolbar, view, and stops at the first one
 * absent.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.lorneto.food.R;

public final class FragmentAllCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final RecyclerView rvAllCategory;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this field, not
   * directly on this class.
   */
  @NonNull
  public final ToolbarMenuFoodBinding toolbar;

  @NonNull
  public final View view;

  public FragmentAllCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull RecyclerView rvAllCategory,
      @NonNull ToolbarMenuFoodBinding toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.rvAllCategory = rvAllCategory;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind receives the layout root; a true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.ViewIds.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.ViewIds.rv_all_category;
      RecyclerView rvAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCategory == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // Fetched as a plain View because the toolbar's inner views are resolved by its own binding,
      // not by this class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the view lookup, so anything thrown by
      // ToolbarMenuFoodBinding.bind surfaces ahead of a missing-view error for view.
      ToolbarMenuFoodBinding binding_toolbar = ToolbarMenuFoodBinding.bind(toolbar);

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root must be a ConstraintLayout for
      // this cast.
      return new FragmentAllCategoryBinding((ConstraintLayout) rootView, chipGroup, info1, info2,
          info3, rvAllCategory, binding_toolbar, view);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
