/*
 * Gives typed access to the views of one checkout line item: shop name, note, price and quantity
 * texts, the note card, an edit icon and the containing layouts. inflate creates the layout and
 * passes its root to bind, which looks up all nine children in a fixed order and only then calls
 * the constructor. If any lookup returns null, the labelled block is left early and the method
 * throws with the resource name of that id, so callers get either a fully populated binding or an
 * exception.
 */
package com.lorneto.shop.databinding;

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

import com.lorneto.shop.R;

public final class ComponentCheckoutListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintMenu;

  @NonNull
  public final CardView cvMenuShopNote;

  @NonNull
  public final ImageView ivEditNote;

  @NonNull
  public final LinearLayout lytShop;

  @NonNull
  public final TextView tvMenuShopName;

  @NonNull
  public final TextView tvMenuShopNote;

  @NonNull
  public final TextView tvMenuShopPrice;

  @NonNull
  public final TextView tvQtyMenuShop;

  @NonNull
  public final View vEdit;

  public ComponentCheckoutListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintMenu, @NonNull CardView cvMenuShopNote,
      @NonNull ImageView ivEditNote, @NonNull LinearLayout lytShop,
      @NonNull TextView tvMenuShopName, @NonNull TextView tvMenuShopNote,
      @NonNull TextView tvMenuShopPrice, @NonNull TextView tvQtyMenuShop, @NonNull View vEdit) {
    this.rootView = rootView;
    this.constraintMenu = constraintMenu;
    this.cvMenuShopNote = cvMenuShopNote;
    this.ivEditNote = ivEditNote;
    this.lytShop = lytShop;
    this.tvMenuShopName = tvMenuShopName;
    this.tvMenuShopNote = tvMenuShopNote;
    this.tvMenuShopPrice = tvMenuShopPrice;
    this.tvQtyMenuShop = tvQtyMenuShop;
    this.vEdit = vEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_checkout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCheckoutListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, starting from constraint_menu. When
    // several children are missing, only the first of them is reported.
    missingId: {
      id = R.id_2.constraint_menu;
      LinearLayout constraintMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintMenu == null) {
        break missingId;
      }

      id = R.id_2.cv_menu_shop_note;
      CardView cvMenuShopNote = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuShopNote == null) {
        break missingId;
      }

      id = R.id_2.iv_edit_note;
      ImageView ivEditNote = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNote == null) {
        break missingId;
      }

      id = R.id_2.lyt_shop;
      LinearLayout lytShop = ViewBindings.findChildViewById(rootView, id);
      if (lytShop == null) {
        break missingId;
      }

      id = R.id_2.tv_menu_shop_name;
      TextView tvMenuShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuShopName == null) {
        break missingId;
      }

      id = R.id_2.tv_menu_shop_note;
      TextView tvMenuShopNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuShopNote == null) {
        break missingId;
      }

      id = R.id_2.tv_menu_shop_price;
      TextView tvMenuShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuShopPrice == null) {
        break missingId;
      }

      id = R.id_2.tv_qty_menu_shop;
      TextView tvQtyMenuShop = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyMenuShop == null) {
        break missingId;
      }

      id = R.id_2.v_edit;
      // Looked up as a plain View, so whatever widget class v_edit has in the layout is accepted
      // here.
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      return new ComponentCheckoutListItemBinding((LinearLayout) rootView, constraintMenu,
          cvMenuShopNote, ivEditNote, lytShop, tvMenuShopName, tvMenuShopNote, tvMenuShopPrice,
          tvQtyMenuShop, vEdit);
    }
    // Reached only through a break, with id left at the failing lookup. For a missing
    // tv_menu_shop_price, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
