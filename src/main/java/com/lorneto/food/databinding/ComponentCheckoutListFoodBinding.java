/*
 * Binds one food row of the checkout list: a LinearLayout root holding two nested LinearLayouts, a
 * card for the note, an edit icon, six text views for name, prices, variant, note and quantity,
 * and a plain view. inflate builds the row and passes it to bind. bind looks up eleven child ids
 * in a fixed order and stops at the first missing one, throwing a NullPointerException that names
 * it. Only when all eleven are found does it construct the binding, with the root cast to
 * LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentCheckoutListFoodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintMenu;

  @NonNull
  public final CardView cvMenuFoodNote;

  @NonNull
  public final ImageView ivEditNote;

  @NonNull
  public final LinearLayout lytFood;

  @NonNull
  public final TextView tvMenuDiskonFoodPrice;

  @NonNull
  public final TextView tvMenuFoodName;

  @NonNull
  public final TextView tvMenuFoodNote;

  @NonNull
  public final TextView tvMenuFoodPrice;

  @NonNull
  public final TextView tvMenuFoodVariant;

  @NonNull
  public final TextView tvQtyMenuFood;

  @NonNull
  public final View vEdit;

  /**
   * Takes the views as given, with no lookup or null check; bind is the route that verifies every
   * child exists.
   */
  public ComponentCheckoutListFoodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintMenu, @NonNull CardView cvMenuFoodNote,
      @NonNull ImageView ivEditNote, @NonNull LinearLayout lytFood,
      @NonNull TextView tvMenuDiskonFoodPrice, @NonNull TextView tvMenuFoodName,
      @NonNull TextView tvMenuFoodNote, @NonNull TextView tvMenuFoodPrice,
      @NonNull TextView tvMenuFoodVariant, @NonNull TextView tvQtyMenuFood, @NonNull View vEdit) {
    this.rootView = rootView;
    this.constraintMenu = constraintMenu;
    this.cvMenuFoodNote = cvMenuFoodNote;
    this.ivEditNote = ivEditNote;
    this.lytFood = lytFood;
    this.tvMenuDiskonFoodPrice = tvMenuDiskonFoodPrice;
    this.tvMenuFoodName = tvMenuFoodName;
    this.tvMenuFoodNote = tvMenuFoodNote;
    this.tvMenuFoodPrice = tvMenuFoodPrice;
    this.tvMenuFoodVariant = tvMenuFoodVariant;
    this.tvQtyMenuFood = tvQtyMenuFood;
    this.vEdit = vEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutListFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is inflated detached, which suits callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutListFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; the attach happens below, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.component_checkout_list_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the half-bound row is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ComponentCheckoutListFoodBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, so after a break it still names the lookup that failed.
    int id;
    // The lookups run from constraint_menu to v_edit in declaration order. If, say,
    // tv_menu_food_price is the first id missing, the break leaves id at
    // R.ViewIds.tv_menu_food_price, and tv_menu_food_variant, tv_qty_menu_food and v_edit are
    // never searched.
    missingId: {
      id = R.ViewIds.constraint_menu;
      // findChildViewById infers its return type from the variable it is assigned to, so a view
      // with this id of another type throws ClassCastException here rather than giving the
      // missing-id error.
      LinearLayout constraintMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintMenu == null) {
        break missingId;
      }

      id = R.ViewIds.cv_menu_food_note;
      CardView cvMenuFoodNote = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuFoodNote == null) {
        break missingId;
      }

      id = R.ViewIds.iv_edit_note;
      ImageView ivEditNote = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNote == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_food;
      LinearLayout lytFood = ViewBindings.findChildViewById(rootView, id);
      if (lytFood == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menu_diskon_food_price;
      TextView tvMenuDiskonFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDiskonFoodPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menu_food_name;
      TextView tvMenuFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFoodName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menu_food_note;
      TextView tvMenuFoodNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFoodNote == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menu_food_price;
      TextView tvMenuFoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFoodPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menu_food_variant;
      TextView tvMenuFoodVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFoodVariant == null) {
        break missingId;
      }

      id = R.ViewIds.tv_qty_menu_food;
      TextView tvQtyMenuFood = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyMenuFood == null) {
        break missingId;
      }

      id = R.ViewIds.v_edit;
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the root must be a LinearLayout for
      // this cast.
      return new ComponentCheckoutListFoodBinding((LinearLayout) rootView, constraintMenu,
          cvMenuFoodNote, ivEditNote, lytFood, tvMenuDiskonFoodPrice, tvMenuFoodName,
          tvMenuFoodNote, tvMenuFoodPrice, tvMenuFoodVariant, tvQtyMenuFood, vEdit);
    }
    // The id left by the break becomes a package:type/entry name, so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
