/*
 * Holds typed references to the views of the component_menus layout: two images, a LinearLayout
 * and a title under a ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up ic_badge1, iv_image_menus, line_view and tv_title_menus in that
 * order and throws a NullPointerException that names the first absent id. It builds the binding
 * only once all four are found.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;

public final class ComponentMenusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every child field, bind requires this view to exist, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final ImageView icBadge1;

  @NonNull
  public final ImageView ivImageMenus;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final TextView tvTitleMenus;

  public ComponentMenusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBadge1,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_menus, parent, false);
    // A true attachToParent needs a non-null parent; the inflater above only uses parent for
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMenusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ic_badge1;
      ImageView icBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (icBadge1 == null) {
        break missingId;
      }

      // The first lookup to fail decides the message; for example, with iv_image_menus and
      // line_view both missing, it names iv_image_menus.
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

      // The cast requires the root to be a ConstraintLayout; another root type fails with
      // ClassCastException.
      return new ComponentMenusBinding((ConstraintLayout) rootView, icBadge1, ivImageMenus,
          lineView, tvTitleMenus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
