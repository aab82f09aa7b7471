/*
 * Binds item_thumbnail_3x4_nft_image: a LinearLayout root holding btnShare as a MaterialButton,
 * ivInvisible, ivVideoThumb34 and ivZoomIn. Both inflate overloads funnel into bind. bind checks
 * the four ids in order and either returns the filled binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemThumbnail3x4NftImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView ivInvisible;

  @NonNull
  public final ShapeableImageView ivVideoThumb34;

  @NonNull
  public final ImageView ivZoomIn;

  /**
   * Keeps the root and the four children as public final fields. Nothing here checks them, so a
   * binding made directly skips the missing-view check that bind performs.
   */
  public ItemThumbnail3x4NftImageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull ImageView ivInvisible,
      @NonNull ShapeableImageView ivVideoThumb34, @NonNull ImageView ivZoomIn) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivInvisible = ivInvisible;
    this.ivVideoThumb34 = ivVideoThumb34;
    this.ivZoomIn = ivZoomIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4NftImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4NftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind receives the layout
    // root itself, not the parent it was attached to.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_nft_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4NftImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    // If ivVideoThumb34 is missing, btnShare and ivInvisible have already been found but are
    // dropped. ivZoomIn is never searched, and the message carries the resource name of
    // ivVideoThumb34.
    missingId: {
      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivInvisible;
      ImageView ivInvisible = ViewBindings.findChildViewById(rootView, id);
      if (ivInvisible == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb34;
      ShapeableImageView ivVideoThumb34 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb34 == null) {
        break missingId;
      }

      id = R.id.ivZoomIn;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the inflated root is some other
      // type.
      return new ItemThumbnail3x4NftImageBinding((LinearLayout) rootView, btnShare, ivInvisible,
          ivVideoThumb34, ivZoomIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
