/*
 * Binds the bottom map chooser layout: a map image, an info row, and the root ConstraintLayout,
 * which also serves as the line field. bind looks up the two children, reuses the root for line,
 * and throws a NullPointerException naming the first missing id.
 */
package com.lorneto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.shop.R;

public final class ComponentChooseBottomMapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ConstraintLayout line;

  @NonNull
  public final LinearLayout lineInfo;

  public ComponentChooseBottomMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMap, @NonNull ConstraintLayout line, @NonNull LinearLayout lineInfo) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.line = line;
    this.lineInfo = lineInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChooseBottomMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChooseBottomMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The root is added separately when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.component_choose_bottom_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChooseBottomMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id_2.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // The root view itself is the "line" layout.
      ConstraintLayout line = (ConstraintLayout) rootView;

      id = R.id_2.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      // line and the first argument are the same object, so getRoot() and line refer to one view.
      // A root that is not a ConstraintLayout already fails with ClassCastException in the earlier
      // cast.
      return new ComponentChooseBottomMapBinding((ConstraintLayout) rootView, ivMap, line,
          lineInfo);
    }
    // If line_info is missing, id still holds its value and the message names line_info. ivMap is
    // checked first, so it is the one reported when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
