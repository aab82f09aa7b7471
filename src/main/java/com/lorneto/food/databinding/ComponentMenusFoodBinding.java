/*
 * Binds the food menu item layout: inflate builds the view tree from
 * R.layout.component_menus_food, and bind resolves four child views by id under a ConstraintLayout
 * root. It matches the bottom menu binding except that no card_view is looked up, so a layout
 * without that view still binds.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentMenusFoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBadge1;

  @NonNull
  public final ImageView ivImageMenus;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final TextView tvTitleMenus;

  public ComponentMenusFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBadge1, @NonNull ImageView ivImageMenus,
      @NonNull LinearLayout lineView, @NonNull TextView tvTitleMenus) {
    this.rootView = rootView;
    this.icBadge1 = icBadge1;
    this.ivImageMenus = ivImageMenus;
    this.lineView = lineView;
    this.tvTitleMenus = tvTitleMenus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMenusFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; parent serves only for layout params, and addView follows
   * when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static ComponentMenusFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_menus_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMenusFoodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // The id variable is set before each lookup, so at a break it holds exactly the id that
    // failed; for example a missing line_view, after ic_badge1 and iv_image_menus succeeded,
    // yields a message ending in id/line_view.
    missingId: {
      id = R.id.ic_badge1;
      ImageView icBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (icBadge1 == null) {
        break missingId;
      }

      id = R.id.iv_image_menus;
      ImageView ivImageMenus = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMenus == null) {
        break missingId;
      }

      id = R.id.line_view;
      LinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_title_menus;
      TextView tvTitleMenus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMenus == null) {
        break missingId;
      }

      // Found views are passed in field order; the root cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ComponentMenusFoodBinding((ConstraintLayout) rootView, icBadge1, ivImageMenus,
          lineView, tvTitleMenus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
