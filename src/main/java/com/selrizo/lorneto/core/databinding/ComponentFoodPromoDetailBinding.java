/*
 * Binds the component_food_promo_detail layout, a ConstraintLayout root holding an image card, a
 * name and a price line with normal and promo prices, to typed fields. Inflating passes the root
 * to bind. bind resolves each child id in turn and throws a NullPointerException naming the first
 * id it cannot find, so the fields of a returned binding are never null.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

/**
 * The constructor is private, so instances come only from bind, after every view has been found.
 */
public final class ComponentFoodPromoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linePrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final TextView promoPrice;

  /**
   * Parameter order must match bind's final call. Three parameters are TextViews, so swapping
   * name, normalPrice or promoPrice would compile but would mislabel the views.
   */
  private ComponentFoodPromoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImage, @NonNull ImageView image, @NonNull LinearLayout linePrice,
      @NonNull TextView name, @NonNull TextView normalPrice, @NonNull TextView promoPrice) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.image = image;
    this.linePrice = linePrice;
    this.name = name;
    this.normalPrice = normalPrice;
    this.promoPrice = promoPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFoodPromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFoodPromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root, not parent, is what bind receives. parent only contributes
    // layout params. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.component_food_promo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFoodPromoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the first missing id, checked in the
    // order cv_image, image, line_price, name, normal_price, promo_price.
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_price;
      LinearLayout linePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePrice == null) {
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

      // The ConstraintLayout cast runs only after all six lookups succeed. A root of another type
      // throws a ClassCastException here.
      return new ComponentFoodPromoDetailBinding((ConstraintLayout) rootView, cvImage, image,
          linePrice, name, normalPrice, promoPrice);
    }
    // Builds the message from the resource name of the failing id. The lookup throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
