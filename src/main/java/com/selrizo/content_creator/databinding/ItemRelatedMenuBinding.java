/*
 * Binds the item_related_menu layout to a photo view and three text views for the menu name, price
 * and the second price shown next to it. The inflate overloads create the layout and pass its root
 * to bind, which finds each child by ID in turn. bind returns a holder or throws with the resource
 * name of the first missing child. getRoot returns the root cast to ConstraintLayout.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRelatedMenuBinding implements ViewBinding {
  /**
   * The layout's top view; bind creates it through a cast, so it is never a different layout
   * class.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivMenuPhoto;

  @NonNull
  public final TextView tvRelatedMenu;

  @NonNull
  public final TextView tvRelatedMenuPrice;

  @NonNull
  public final TextView tvRelatedMenuPriceStrike;

  /**
   * Keeps the given views without checks, so views from different trees could be mixed if callers
   * bypass bind.
   */
  public ItemRelatedMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivMenuPhoto, @NonNull TextView tvRelatedMenu,
      @NonNull TextView tvRelatedMenuPrice, @NonNull TextView tvRelatedMenuPriceStrike) {
    this.rootView = rootView;
    this.sivMenuPhoto = sivMenuPhoto;
    this.tvRelatedMenu = tvRelatedMenu;
    this.tvRelatedMenuPrice = tvRelatedMenuPrice;
    this.tvRelatedMenuPriceStrike = tvRelatedMenuPriceStrike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added
    // manually, and a null parent would fail there.
    View root = inflater.inflate(R.layout.item_related_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Checked in the order photo, name, price, second price; the first absent one ends the
      // search and later ones are never looked up.
      id = R.ViewIds.sivMenuPhoto;
      ShapeableImageView sivMenuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sivMenuPhoto == null) {
        break missingId;
      }

      id = R.ViewIds.tvRelatedMenu;
      TextView tvRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenu == null) {
        break missingId;
      }

      id = R.ViewIds.tvRelatedMenuPrice;
      TextView tvRelatedMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenuPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvRelatedMenuPriceStrike;
      TextView tvRelatedMenuPriceStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenuPriceStrike == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, only after all four children
      // were found.
      return new ItemRelatedMenuBinding((ConstraintLayout) rootView, sivMenuPhoto, tvRelatedMenu,
          tvRelatedMenuPrice, tvRelatedMenuPriceStrike);
    }
    // For example, a layout lacking tvRelatedMenuPriceStrike yields a message ending in
    // com.selrizo.content_creator:id/tvRelatedMenuPriceStrike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
