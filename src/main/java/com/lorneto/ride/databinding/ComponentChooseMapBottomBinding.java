/*
 * Binds the component_choose_map_bottom layout: inflate builds the tree, and bind looks up the map
 * image and the info row, then wraps them with the root in one binding object. The line field is
 * not looked up; it is the root view itself, so line and rootView refer to the same
 * ConstraintLayout.
 */
package com.lorneto.ride.databinding;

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

import com.lorneto.ride.R;

public final class ComponentChooseMapBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ConstraintLayout line;

  @NonNull
  public final LinearLayout lineInfo;

  public ComponentChooseMapBottomBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentChooseMapBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChooseMapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means a true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.component_choose_map_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChooseMapBottomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.ViewIds.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // No lookup here: line is the root cast, so it cannot be missing and no ID is recorded for
      // it; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout line = (ConstraintLayout) rootView;

      id = R.ViewIds.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      return new ComponentChooseMapBottomBinding((ConstraintLayout) rootView, ivMap, line,
          lineInfo);
    }
    // id still holds the failed lookup's ID, iv_map or line_info, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
