/*
 * Gives typed access to the views of the component_banner_promo layout: a LinearLayout root, a
 * CardView and an ImageView. Either inflate overload inflates that layout and hands its root to
 * bind. Bind looks each child up by id and only then builds the instance through the private
 * constructor, so a binding never holds a null view. A lookup that finds nothing ends in a
 * NullPointerException naming the id.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

/**
 * Binds component_banner_promo: one promo banner image inside a card.
 */
public final class ComponentBannerPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView image;

  private ComponentBannerPromoBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBannerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBannerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; attaching happens
    // through addView below, before bind searches the children.
    View root = inflater.inflate(R.layout.component_banner_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBannerPromoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still set to the view being
    // searched for.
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

      return new ComponentBannerPromoBinding((LinearLayout) rootView, cvImage, image);
    }
    // Reached only through a break, so id names whichever of cv_image or image was absent; a
    // missing cv_image ends the search before image is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
