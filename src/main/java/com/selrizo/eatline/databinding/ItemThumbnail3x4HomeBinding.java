/*
 * Holds typed references to the views of one thumbnail cell from the item_thumbnail_3x4_home
 * layout. It uses the same ids as ItemThumbnail3x4Binding for the play icon, invisible marker,
 * thumbnail and view count, and adds a creator container, its name text and a top container.
 * inflate builds the cell and bind resolves every view by id, throwing on the first that is
 * absent. The root is a CardView rather than a ConstraintLayout.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemThumbnail3x4HomeBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and callers can use CardView methods
   * without a cast.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivIconPlay34;

  @NonNull
  public final ImageView ivInvisible;

  @NonNull
  public final ShapeableImageView ivVideoThumb34;

  @NonNull
  public final ConstraintLayout layoutCreator;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvViewCount34;

  public ItemThumbnail3x4HomeBinding(@NonNull CardView rootView, @NonNull ImageView ivIconPlay34,
      @NonNull ImageView ivInvisible, @NonNull ShapeableImageView ivVideoThumb34,
      @NonNull ConstraintLayout layoutCreator, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView tvCreatorName, @NonNull TextView tvViewCount34) {
    this.rootView = rootView;
    this.ivIconPlay34 = ivIconPlay34;
    this.ivInvisible = ivInvisible;
    this.ivVideoThumb34 = ivVideoThumb34;
    this.layoutCreator = layoutCreator;
    this.layoutTop = layoutTop;
    this.tvCreatorName = tvCreatorName;
    this.tvViewCount34 = tvViewCount34;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card is returned rather than parent; a non-null parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_home, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4HomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are looked up under this cell's root only, so sharing id names with item_thumbnail_3x4
      // does not mix the two layouts' views.
      id = R.IdResources.ivIconPlay34;
      ImageView ivIconPlay34 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay34 == null) {
        break missingId;
      }

      id = R.IdResources.ivInvisible;
      ImageView ivInvisible = ViewBindings.findChildViewById(rootView, id);
      if (ivInvisible == null) {
        break missingId;
      }

      id = R.IdResources.ivVideoThumb34;
      ShapeableImageView ivVideoThumb34 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb34 == null) {
        break missingId;
      }

      // The three lookups from here on have no counterpart in ItemThumbnail3x4Binding; a layout
      // missing any of them fails here.
      id = R.IdResources.layoutCreator;
      ConstraintLayout layoutCreator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreator == null) {
        break missingId;
      }

      id = R.IdResources.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.IdResources.tvCreatorName;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.IdResources.tvViewCount34;
      TextView tvViewCount34 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount34 == null) {
        break missingId;
      }

      // All seven lookups have succeeded; the cast throws ClassCastException unless the layout's
      // root element is a CardView.
      return new ItemThumbnail3x4HomeBinding((CardView) rootView, ivIconPlay34, ivInvisible,
          ivVideoThumb34, layoutCreator, layoutTop, tvCreatorName, tvViewCount34);
    }
    // Reached only by a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
