/*
 * Binds the bottom menu item layout: inflate turns R.layout.component_menus_bottom into a view
 * tree and passes its root to bind, which requires a ConstraintLayout root and finds five child
 * views by id in a fixed order. The binding keeps final references to them, so any holder of it
 * can read or change those views without further lookups.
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

public final class ComponentMenusBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView icBadge1;

  @NonNull
  public final ImageView ivImageMenus;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final TextView tvTitleMenus;

  /**
   * Stores the given views without checking them; only bind guarantees they all come from one
   * inflated layout.
   */
  public ComponentMenusBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull ImageView icBadge1,
      @NonNull ImageView ivImageMenus, @NonNull LinearLayout lineView,
      @NonNull TextView tvTitleMenus) {
    this.rootView = rootView;
    this.cardView = cardView;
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
  public static ComponentMenusBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no layout params to build, so layout_ attributes on the
    // root element are dropped and the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMenusBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_menus_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMenusBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order, card_view first. If the layout lacks iv_image_menus, card_view
    // and ic_badge1 are found, id is then set to iv_image_menus and the break leaves line_view and
    // tv_title_menus unsearched, so only that first missing name is reported.
    missingId: {
      id = R.id.card_view;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ComponentMenusBottomBinding((ConstraintLayout) rootView, cardView, icBadge1,
          ivImageMenus, lineView, tvTitleMenus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
