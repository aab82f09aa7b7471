/*
 * Binds the search toolbar layout, which the wishlist screen binding wraps through its toolbar
 * field. bind looks up the two inner constraint layouts, the search field and its input layout,
 * the back and filter icons and the title among the root's children. It takes the root itself as
 * the toolbar view, so the constructor receives the root twice and rootView and clToolbarView end
 * up pointing to the same object. A missing child ends the lookups and throws with that child's
 * resource name.
 */
package com.lorneto.food.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.food.R;

public final class ToolbarMenuFoodBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubtoolbarSearch;

  @NonNull
  public final ConstraintLayout clToolbarTop;

  /**
   * Same object as rootView rather than a child found by ID, so changes made through either field
   * apply to the one root view.
   */
  @NonNull
  public final ConstraintLayout clToolbarView;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView title;

  public ToolbarMenuFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubtoolbarSearch, @NonNull ConstraintLayout clToolbarTop,
      @NonNull ConstraintLayout clToolbarView, @NonNull TextInputEditText edtSearch,
      @NonNull ImageView iconBack, @NonNull ImageView iconFilter,
      @NonNull TextInputLayout tilSearch, @NonNull TextView title) {
    this.rootView = rootView;
    this.clSubtoolbarSearch = clSubtoolbarSearch;
    this.clToolbarTop = clToolbarTop;
    this.clToolbarView = clToolbarView;
    this.edtSearch = edtSearch;
    this.iconBack = iconBack;
    this.iconFilter = iconFilter;
    this.tilSearch = tilSearch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMenuFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ToolbarMenuFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_menu_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMenuFoodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still naming that view, and
    // the construction below is skipped.
    missingId: {
      // ViewBindings.findChildViewById only searches below rootView, never rootView itself, which
      // is why the toolbar view is taken from the root by a cast further down rather than by an ID
      // lookup.
      id = R.ViewIds.cl_subtoolbar_search;
      ConstraintLayout clSubtoolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSubtoolbarSearch == null) {
        break missingId;
      }

      id = R.ViewIds.cl_toolbar_top;
      ConstraintLayout clToolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarTop == null) {
        break missingId;
      }

      // The root layout itself is the toolbar view
      ConstraintLayout clToolbarView = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a ConstraintLayout
      // throws a ClassCastException even if later children are also missing.
      id = R.ViewIds.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.ViewIds.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.ViewIds.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.ViewIds.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // clToolbarView fills both the root argument and the toolbar view argument.
      return new ToolbarMenuFoodBinding(clToolbarView, clSubtoolbarSearch,
          clToolbarTop, clToolbarView, edtSearch, iconBack, iconFilter, tilSearch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
