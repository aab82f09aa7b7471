/*
 * Binds the promo detail layout: inflate builds the view tree from
 * R.layout.component_promo_detail, and bind resolves six child views, a CardView, an ImageView, a
 * LinearLayout and three TextViews, under a ConstraintLayout root. The binding holds final
 * references to them, and bind either returns it with all six set or throws naming the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentPromoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id like the others, independently of image: bind does not check that image sits
   * inside this card.
   */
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

  public ComponentPromoDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentPromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it directly;
   * when given, it supplies the layout params for the inflated root.
   */
  @NonNull
  public static ComponentPromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_promo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // The six checks run cv_image, image, line_price, name, normal_price, promo_price. A layout
    // with normal_price but no promo_price passes five checks, then the sixth breaks and the
    // message ends in id/promo_price.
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

      return new ComponentPromoDetailBinding((ConstraintLayout) rootView, cvImage, image, linePrice,
          name, normalPrice, promoPrice);
    }
    // Resolving the name needs the Resources of rootView; the bare int id would make the message
    // hard to trace back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
