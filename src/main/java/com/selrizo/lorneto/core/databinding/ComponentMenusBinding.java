/*
 * Binds the component_menus layout, a ConstraintLayout holding a badge image, a menu image, a
 * LinearLayout and a title, to typed fields. inflate creates the tree and hands it to bind. bind
 * checks four child IDs in order and stops at the first one missing. ComponentMenusSaldoBinding
 * looks up the same four IDs but uses another layout with a MaterialCardView root.
 */
package com.selrizo.lorneto.core.databinding;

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

import com.selrizo.lorneto.core.R;

public final class ComponentMenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBadge1;

  @NonNull
  public final ImageView ivImageMenus;

  /**
   * A child found by the line_view ID, not the root; it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final TextView tvTitleMenus;

  private ComponentMenusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBadge1,
      @NonNull ImageView ivImageMenus, @NonNull LinearLayout lineView,
      @NonNull TextView tvTitleMenus) {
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
  public static ComponentMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind needs; the
    // parent, if any, only sizes the params.
    View root = inflater.inflate(R.layout.component_menus, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; with null, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMenusBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception below.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and leaving id on
    // the ID that failed.
    missingId: {
      id = R.id_2.ic_badge1;
      ImageView icBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (icBadge1 == null) {
        break missingId;
      }

      id = R.id_2.iv_image_menus;
      ImageView ivImageMenus = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMenus == null) {
        break missingId;
      }

      id = R.id_2.line_view;
      LinearLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id_2.tv_title_menus;
      TextView tvTitleMenus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMenus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ComponentMenusBinding((ConstraintLayout) rootView, icBadge1, ivImageMenus, lineView,
          tvTitleMenus);
    }
    // For example, if only tv_title_menus is absent, the message carries the resource name of
    // R.id_2.tv_title_menus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
