/*
 * Holds typed references to the five named views of the component_resto_category layout beneath a
 * ConstraintLayout root. inflate builds the tree, and bind finds each child by id in field-name
 * order. bind returns a filled instance only when all five are present; otherwise it throws with
 * the resource name of the first missing id.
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

public final class ComponentRestoCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only located by bind; no adapter or layout manager is set here, so the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * view1 and view2 are plain View fields, so a view of any class with those ids passes; only
   * presence is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * view1 and view2 share a type, as do tvCount and tvName, so swapped arguments compile but bind
   * the wrong views; keep this order matched with bind.
   */
  public ComponentRestoCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.component_resto_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so that it can be reported.
    int id;
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ComponentRestoCategoryBinding((ConstraintLayout) rootView, rvMenu, tvCount, tvName,
          view1, view2);
    }
    // If rv_menu is missing, no later lookup runs, so the message names rv_menu even when other
    // views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
