/*
 * Binds the component_resto_menu_fav layout, a ConstraintLayout root holding buttons, an image
 * inside a frame, a bookmark icon, price and quantity text views and nested layouts. The inflate
 * overloads build the tree and pass its root to bind. bind looks up eighteen children by id in
 * field order and wraps them in a binding. Many ids are the same as those bound in
 * ComponentRestoMenuBinding (btn_checkout, ic_min, ic_plus, tv_qty, lyt_varian and more). This
 * binding has no root field, and it uses fl_image, icon_bookmark and lyt_price where that class
 * has other views.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorneto.food.R;

public final class ComponentRestoMenuFavBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final MaterialButton btnVarian;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final MaterialButton icMin;

  @NonNull
  public final MaterialButton icPlus;

  @NonNull
  public final ImageView iconBookmark;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout linePrice;

  @NonNull
  public final ConstraintLayout lytCheckout;

  @NonNull
  public final ConstraintLayout lytNoVarian;

  @NonNull
  public final ConstraintLayout lytPrice;

  @NonNull
  public final ConstraintLayout lytVarian;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView promoPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvUnavailable;

  /**
   * Assigns each view unchecked, so only bind guarantees the views exist.
   */
  public ComponentRestoMenuFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull MaterialButton btnVarian,
      @NonNull TextView description, @NonNull FrameLayout flImage, @NonNull MaterialButton icMin,
      @NonNull MaterialButton icPlus, @NonNull ImageView iconBookmark,
      @NonNull ShapeableImageView image, @NonNull LinearLayout linePrice,
      @NonNull ConstraintLayout lytCheckout, @NonNull ConstraintLayout lytNoVarian,
      @NonNull ConstraintLayout lytPrice, @NonNull ConstraintLayout lytVarian, @NonNull TextView name,
      @NonNull TextView normalPrice, @NonNull TextView promoPrice, @NonNull TextView tvQty,
      @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnVarian = btnVarian;
    this.description = description;
    this.flImage = flImage;
    this.icMin = icMin;
    this.icPlus = icPlus;
    this.iconBookmark = iconBookmark;
    this.image = image;
    this.linePrice = linePrice;
    this.lytCheckout = lytCheckout;
    this.lytNoVarian = lytNoVarian;
    this.lytPrice = lytPrice;
    this.lytVarian = lytVarian;
    this.name = name;
    this.normalPrice = normalPrice;
    this.promoPrice = promoPrice;
    this.tvQty = tvQty;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoMenuFavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoMenuFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is a separate
    // addView, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.component_resto_menu_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoMenuFavBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // On each miss the break leaves id set to the id just tried, so the code after the block knows
    // which view was absent; later ids are not looked up.
    missingId: {
      id = R.id.btn_checkout;
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_varian;
      MaterialButton btnVarian = ViewBindings.findChildViewById(rootView, id);
      if (btnVarian == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ic_min;
      MaterialButton icMin = ViewBindings.findChildViewById(rootView, id);
      if (icMin == null) {
        break missingId;
      }

      id = R.id.ic_plus;
      MaterialButton icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id.icon_bookmark;
      ImageView iconBookmark = ViewBindings.findChildViewById(rootView, id);
      if (iconBookmark == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic lookup makes a view with this id that is not a ShapeableImageView fail here
      // with ClassCastException, not with the missing-view message.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_price;
      LinearLayout linePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePrice == null) {
        break missingId;
      }

      id = R.id.lyt_checkout;
      ConstraintLayout lytCheckout = ViewBindings.findChildViewById(rootView, id);
      if (lytCheckout == null) {
        break missingId;
      }

      id = R.id.lyt_no_varian;
      ConstraintLayout lytNoVarian = ViewBindings.findChildViewById(rootView, id);
      if (lytNoVarian == null) {
        break missingId;
      }

      id = R.id.lyt_price;
      ConstraintLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.lyt_varian;
      ConstraintLayout lytVarian = ViewBindings.findChildViewById(rootView, id);
      if (lytVarian == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.normal_price;
      TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.promo_price;
      TextView promoPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root of another type throws
      // ClassCastException after all lookups have succeeded.
      return new ComponentRestoMenuFavBinding((ConstraintLayout) rootView, btnCheckout, btnVarian,
          description, flImage, icMin, icPlus, iconBookmark, image, linePrice, lytCheckout,
          lytNoVarian, lytPrice, lytVarian, name, normalPrice, promoPrice, tvQty, tvUnavailable);
    }
    // Example: with lyt_price absent, the message is Missing required view with ID:
    // <package>:id/lyt_price, built from id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
