/*
 * Gives typed access to the views of the add-to-cart success dialog: two buttons, a check box, an
 * image, three text views, a nested ConstraintLayout and a plain view. The inflate overloads load
 * R.layout.dialog_success_add_cart and pass its root to bind. bind finds each child by ID and
 * constructs the binding only when all nine are present. Otherwise it throws, naming the absent
 * view by its resource name.
 */
package com.lorneto.food.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.lorneto.food.R;

public final class DialogSuccessAddCartBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCart;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final MaterialCheckBox cbShow;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout lineMenu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  /**
   * Stores the arguments as given without checks; only bind guarantees they were all found under
   * rootView.
   */
  public DialogSuccessAddCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCart, @NonNull MaterialButton btnMenu,
      @NonNull MaterialCheckBox cbShow, @NonNull TextView description, @NonNull ImageView image,
      @NonNull ConstraintLayout lineMenu, @NonNull TextView name, @NonNull TextView title,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnMenu = btnMenu;
    this.cbShow = cbShow;
    this.description = description;
    this.image = image;
    this.lineMenu = lineMenu;
    this.name = name;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessAddCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessAddCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attaching happens by hand afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success_add_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessAddCartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the ID currently being searched, so when a null check breaks out it names the
    // absent view; with btn_menu missing, only btn_cart was found and the error names btn_menu.
    missingId: {
      id = R.ViewIds.btn_cart;
      MaterialButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.ViewIds.btn_menu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.ViewIds.cb_show;
      MaterialCheckBox cbShow = ViewBindings.findChildViewById(rootView, id);
      if (cbShow == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.line_menu;
      // lineMenu is a ConstraintLayout inside the root, and the search covers descendants, not
      // only direct children.
      ConstraintLayout lineMenu = ViewBindings.findChildViewById(rootView, id);
      if (lineMenu == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast of rootView succeeds only for a ConstraintLayout; any other root throws
      // ClassCastException here, after all nine lookups.
      return new DialogSuccessAddCartBinding((ConstraintLayout) rootView, btnCart, btnMenu, cbShow,
          description, image, lineMenu, name, title, view1);
    }
    // Builds the message from the resource name of the ID that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
