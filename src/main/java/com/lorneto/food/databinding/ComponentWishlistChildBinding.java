/*
 * Binds the layout component_wishlist_child to typed view fields. Both inflate overloads inflate
 * that layout, attach it to the parent when asked, and pass the root to bind. bind looks up eight
 * child views by ID in a fixed order and stops at the first one that is absent. If all are found,
 * the private constructor stores them in public final fields; if one is missing, bind throws a
 * NullPointerException that names its resource. The root must be a LinearLayout, because bind
 * casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.food.R;

public final class ComponentWishlistChildBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final ImageView icWishlist;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lytPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotavailable;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStrikePrice;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ComponentWishlistChildBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOrder, @NonNull ImageView icWishlist, @NonNull ImageView image, @NonNull LinearLayout lytPrice, @NonNull TextView tvName, @NonNull TextView tvNotavailable, @NonNull TextView tvPrice, @NonNull TextView tvStrikePrice) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.icWishlist = icWishlist;
    this.image = image;
    this.lytPrice = lytPrice;
    this.tvName = tvName;
    this.tvNotavailable = tvNotavailable;
    this.tvPrice = tvPrice;
    this.tvStrikePrice = tvStrikePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the concrete root type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ComponentWishlistChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWishlistChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so bind always receives that root.
    View root = inflater.inflate(R.layout.component_wishlist_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWishlistChildBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return. At that point id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.btn_order;
      // findChildViewById searches the root's descendants. The order of lookups decides which
      // missing ID is reported first.
      MaterialButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.ic_wishlist;
      ImageView icWishlist = ViewBindings.findChildViewById(rootView, id);
      if (icWishlist == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_price;
      LinearLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notavailable;
      TextView tvNotavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotavailable == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_strike_price;
      TextView tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new ComponentWishlistChildBinding((LinearLayout) rootView, btnOrder, icWishlist, image, lytPrice, tvName, tvNotavailable, tvPrice, tvStrikePrice);
    }
    // getResourceName gives the full name, for example package:id/btn_order for a missing
    // btn_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
