/*
 * Binds the component_menus_saldo layout to typed fields. It has the same four child IDs as
 * ComponentMenusBinding, but its root is a MaterialCardView. inflate builds the tree, optionally
 * attaches it to a parent, and calls bind. bind searches for the children in a fixed order and
 * either returns the binding or throws with the first missing ID. Code that handles both menu
 * layouts must treat getRoot differently, as the root types differ.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;
import com.google.android.material.card.MaterialCardView;

public final class ComponentMenusSaldoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icBadge1;

  @NonNull
  public final ImageView ivImageMenus;

  /**
   * A child LinearLayout found by line_view; it is separate from the card root.
   */
  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final TextView tvTitleMenus;

  private ComponentMenusSaldoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView icBadge1, @NonNull ImageView ivImageMenus, @NonNull LinearLayout lineView,
      @NonNull TextView tvTitleMenus) {
    this.rootView = rootView;
    this.icBadge1 = icBadge1;
    this.ivImageMenus = ivImageMenus;
    this.lineView = lineView;
    this.tvTitleMenus = tvTitleMenus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMenusSaldoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is returned detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMenusSaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is attached by hand below so
    // that bind still gets the card root.
    View root = inflater.inflate(R.layout.component_menus_saldo, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMenusSaldoBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception below.
    int id;
    // The first missing child ends the search: the break skips the rest of the lookups and the
    // return.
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

      // A root that is not a MaterialCardView throws ClassCastException at this cast, even when
      // all four children were found.
      return new ComponentMenusSaldoBinding((MaterialCardView) rootView, icBadge1, ivImageMenus,
          lineView, tvTitleMenus);
    }
    // getResourceName gives the full name of the ID that failed, such as the one for
    // tv_title_menus if only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
