/*
 * Binds the component_banner_carousel layout, holding its ConstraintLayout root, the same root as
 * clImage, and a CardView and ImageView found by id. inflate passes the new root to bind. bind
 * casts the root first, then looks up the card and the banner image, and throws if either is
 * missing.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentBannerCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivBanner;

  public ComponentBannerCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull CardView cvImage, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.cvImage = cvImage;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.component_banner_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBannerCarouselBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // clImage is the root itself rather than a looked-up child. A non-ConstraintLayout root
      // throws ClassCastException here, before any lookup.
      ConstraintLayout clImage = (ConstraintLayout) rootView;

      // cv_image is checked before iv_banner, so a layout lacking both reports cv_image.
      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // rootView and clImage are one object passed twice.
      return new ComponentBannerCarouselBinding((ConstraintLayout) rootView, clImage, cvImage,
          ivBanner);
    }
    // The resource name of the last tried id goes into the message, e.g. one ending in
    // id/iv_banner when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
