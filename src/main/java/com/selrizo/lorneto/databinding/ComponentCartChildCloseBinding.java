/*
 * Wraps the views of the component_cart_child_close layout: a MaterialButton, an ImageView, a
 * nested ConstraintLayout and three TextViews, all beneath a ConstraintLayout root. The inflate
 * overloads create the tree and defer to bind. bind resolves btn_delete, image, line_top, tv_name,
 * tv_price and tv_variant in that order. Binding either yields an instance holding all six
 * children or throws a NullPointerException for the first one it fails to find.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentCartChildCloseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView image;

  /**
   * A ConstraintLayout looked up beneath the root by line_top, held separately from rootView even
   * though both share a type.
   */
  @NonNull
  public final ConstraintLayout lineTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVariant;

  public ComponentCartChildCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull ImageView image,
      @NonNull ConstraintLayout lineTop, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvVariant) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.image = image;
    this.lineTop = lineTop;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvVariant = tvVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCartChildCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartChildCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below rather than by inflate, so root stays the
    // layout's own top view.
    View root = inflater.inflate(R.layout.component_cart_child_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCartChildCloseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of the lookups decides which id is reported: if tv_name and tv_price are both
    // absent, the message names only tv_name because binding stops there.
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_top;
      ConstraintLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      TextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only once every child has been found, so a root of
      // another type throws ClassCastException here.
      return new ComponentCartChildCloseBinding((ConstraintLayout) rootView, btnDelete, image,
          lineTop, tvName, tvPrice, tvVariant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
