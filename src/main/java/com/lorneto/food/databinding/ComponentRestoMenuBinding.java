/*
 * Holds direct references to the views of the component_resto_menu layout: buttons, images, text
 * views and nested layouts under a ConstraintLayout root. The two inflate overloads build the view
 * tree and hand its root to bind. bind resolves nineteen children by id in a fixed order and also
 * exposes the root itself through the field root, so callers get every view without repeated
 * lookups. A missing id stops binding with an exception naming that id, and a root that is not a
 * ConstraintLayout fails the cast.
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

public final class ComponentRestoMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final MaterialButton btnVarian;

  @NonNull
  public final ImageView circleStatus;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton icMin;

  @NonNull
  public final MaterialButton icPlus;

  @NonNull
  public final ImageView icWishlist;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout lineImage;

  @NonNull
  public final LinearLayout linePrice;

  @NonNull
  public final ConstraintLayout lytCheckout;

  @NonNull
  public final LinearLayout lytName;

  @NonNull
  public final ConstraintLayout lytNoVarian;

  @NonNull
  public final ConstraintLayout lytVarian;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView promoPrice;

  /**
   * Same object as rootView: bind takes it from the cast root and not from a child lookup, so the
   * layout's top element fills both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvUnavailable;

  /**
   * Stores the views as given and checks nothing itself, so bind is the place where the presence
   * of each view is enforced.
   */
  public ComponentRestoMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCheckout, @NonNull MaterialButton btnVarian,
      @NonNull ImageView circleStatus, @NonNull TextView description, @NonNull MaterialButton icMin,
      @NonNull MaterialButton icPlus, @NonNull ImageView icWishlist,
      @NonNull ShapeableImageView image, @NonNull FrameLayout lineImage,
      @NonNull LinearLayout linePrice, @NonNull ConstraintLayout lytCheckout,
      @NonNull LinearLayout lytName, @NonNull ConstraintLayout lytNoVarian,
      @NonNull ConstraintLayout lytVarian, @NonNull TextView name, @NonNull TextView normalPrice,
      @NonNull TextView promoPrice, @NonNull ConstraintLayout root, @NonNull TextView tvQty,
      @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnVarian = btnVarian;
    this.circleStatus = circleStatus;
    this.description = description;
    this.icMin = icMin;
    this.icPlus = icPlus;
    this.icWishlist = icWishlist;
    this.image = image;
    this.lineImage = lineImage;
    this.linePrice = linePrice;
    this.lytCheckout = lytCheckout;
    this.lytName = lytName;
    this.lytNoVarian = lytNoVarian;
    this.lytVarian = lytVarian;
    this.name = name;
    this.normalPrice = normalPrice;
    this.promoPrice = promoPrice;
    this.root = root;
    this.tvQty = tvQty;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only supplies layout
    // params; addView below then attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_resto_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup first stores its id, so after a break id names the view that was missing.
    // Lookups stop at the first null, so only one missing id is ever reported even if several are
    // absent.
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

      id = R.id.circle_status;
      ImageView circleStatus = ViewBindings.findChildViewById(rootView, id);
      if (circleStatus == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.ic_wishlist;
      ImageView icWishlist = ViewBindings.findChildViewById(rootView, id);
      if (icWishlist == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById returns the generic type the variable asks for, so a view with this id
      // that is not a ShapeableImageView fails with ClassCastException at this assignment and does
      // not come back as null.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lineImage;
      FrameLayout lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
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

      id = R.id.lyt_name;
      LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.lyt_no_varian;
      ConstraintLayout lytNoVarian = ViewBindings.findChildViewById(rootView, id);
      if (lytNoVarian == null) {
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

      // No lookup and no change to id happen here: the root itself becomes the root field. A
      // failed cast throws ClassCastException directly, so the missing-id message below is never
      // built for it.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      // The same ConstraintLayout goes in twice, first as rootView and again as root.
      return new ComponentRestoMenuBinding((ConstraintLayout) rootView, btnCheckout, btnVarian,
          circleStatus, description, icMin, icPlus, icWishlist, image, lineImage, linePrice,
          lytCheckout, lytName, lytNoVarian, lytVarian, name, normalPrice, promoPrice, root, tvQty,
          tvUnavailable);
    }
    // Example: if tv_qty is absent, id is R.id.tv_qty and the exception reads Missing required
    // view with ID: <package>:id/tv_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
