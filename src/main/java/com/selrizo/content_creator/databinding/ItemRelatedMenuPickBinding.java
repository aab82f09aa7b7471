/*
 * Wraps the item_related_menu_pick layout in typed, final references to its ConstraintLayout root,
 * a CardView, a MaterialCheckBox, a ShapeableImageView and three TextViews. Both inflate overloads
 * end in bind, which resolves every child by id before the constructor runs, so a binding returned
 * from bind never holds a null view. A layout whose root is not a ConstraintLayout, or that lacks
 * any of the six ids, yields an exception instead of a binding.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRelatedMenuPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMenuPhoto;

  @NonNull
  public final MaterialCheckBox cbPickRMenu;

  @NonNull
  public final ShapeableImageView sivMenuPhoto;

  @NonNull
  public final TextView tvRMenuPrice;

  @NonNull
  public final TextView tvRMenuPriceCrt;

  @NonNull
  public final TextView tvRelatedMenu;

  public ItemRelatedMenuPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMenuPhoto, @NonNull MaterialCheckBox cbPickRMenu,
      @NonNull ShapeableImageView sivMenuPhoto, @NonNull TextView tvRMenuPrice,
      @NonNull TextView tvRMenuPriceCrt, @NonNull TextView tvRelatedMenu) {
    this.rootView = rootView;
    this.cardMenuPhoto = cardMenuPhoto;
    this.cbPickRMenu = cbPickRMenu;
    this.sivMenuPhoto = sivMenuPhoto;
    this.tvRMenuPrice = tvRMenuPrice;
    this.tvRMenuPriceCrt = tvRMenuPriceCrt;
    this.tvRelatedMenu = tvRelatedMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMenuPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMenuPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, while a given
    // parent still supplies layout params. Attaching is done by hand afterwards, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_related_menu_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMenuPickBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view in the
    // order cardMenuPhoto, cbPickRMenu, sivMenuPhoto, tvRMenuPrice, tvRMenuPriceCrt,
    // tvRelatedMenu. For example, if only cbPickRMenu is absent, the second check breaks and that
    // id is the one reported.
    missingId: {
      id = R.ViewIds.cardMenuPhoto;
      CardView cardMenuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardMenuPhoto == null) {
        break missingId;
      }

      id = R.ViewIds.cbPickRMenu;
      MaterialCheckBox cbPickRMenu = ViewBindings.findChildViewById(rootView, id);
      if (cbPickRMenu == null) {
        break missingId;
      }

      id = R.ViewIds.sivMenuPhoto;
      ShapeableImageView sivMenuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sivMenuPhoto == null) {
        break missingId;
      }

      id = R.ViewIds.tvRMenuPrice;
      TextView tvRMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRMenuPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvRMenuPriceCrt;
      TextView tvRMenuPriceCrt = ViewBindings.findChildViewById(rootView, id);
      if (tvRMenuPriceCrt == null) {
        break missingId;
      }

      id = R.ViewIds.tvRelatedMenu;
      TextView tvRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenu == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed; the cast throws ClassCastException if
      // the root is some other view type.
      return new ItemRelatedMenuPickBinding((ConstraintLayout) rootView, cardMenuPhoto,
          cbPickRMenu, sivMenuPhoto, tvRMenuPrice, tvRMenuPriceCrt, tvRelatedMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
