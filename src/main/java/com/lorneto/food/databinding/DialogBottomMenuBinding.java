/*
 * Wraps the dialog_bottom_menu layout in an object holding typed references to its root, a
 * RecyclerView, a title TextView and a spacer view. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind looks up each child by id and either returns a
 * binding with every field set or throws, naming the first id it could not find. Callers use
 * getRoot as the dialog's content and the public fields to fill in the menu.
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

import com.lorneto.food.R;

public final class DialogBottomMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vSpan;

  public DialogBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull RecyclerView rvMenu, @NonNull TextView title,
      @NonNull View vSpan) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.rvMenu = rvMenu;
    this.title = title;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply the root's layout params.
    // Attaching is done separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      // The root itself fills the constraint field, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before any id lookup runs.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      return new DialogBottomMenuBinding((ConstraintLayout) rootView, constraint, rvMenu, title,
          vSpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
