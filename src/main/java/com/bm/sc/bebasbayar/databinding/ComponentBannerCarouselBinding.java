/*
 * Binds the component_banner_carousel layout, a RelativeLayout root holding a CardView and an
 * ImageView. inflate builds the tree and hands it to bind, which finds both children by id, checks
 * each for null before moving to the next, and casts the root before constructing the binding. A
 * missing child ends in a NullPointerException naming it.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentBannerCarouselBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardBannerCarousel;

  @NonNull
  public final ImageView imgBannerCarousel;

  public ComponentBannerCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardBannerCarousel, @NonNull ImageView imgBannerCarousel) {
    this.rootView = rootView;
    this.cardBannerCarousel = cardBannerCarousel;
    this.imgBannerCarousel = imgBannerCarousel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent,
    // when given, only supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.component_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBannerCarouselBinding bind(@NonNull View rootView) {
    int id;
    // If cardBannerCarousel is found and imgBannerCarousel is not, the block is left with id set
    // to imgBannerCarousel, and the exception below names that resource.
    missingId: {
      id = R.ViewIds.cardBannerCarousel;
      CardView cardBannerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerCarousel == null) {
        break missingId;
      }

      id = R.ViewIds.imgBannerCarousel;
      ImageView imgBannerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerCarousel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ComponentBannerCarouselBinding((RelativeLayout) rootView, cardBannerCarousel,
          imgBannerCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
