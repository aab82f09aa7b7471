/*
 * Binds item_thumbnail_big: a CardView root with ivIconPlay, ivInvisible, the ShapeableImageView
 * ivVideoThumb, the ConstraintLayout layoutViewCount and the TextView tvViewCount. Calls flow from
 * either inflate overload into bind, which resolves the five children by id in a fixed sequence.
 * The binding is built only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException carrying the missing view's resource name.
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

public final class ItemThumbnailBigBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ImageView ivInvisible;

  @NonNull
  public final ShapeableImageView ivVideoThumb;

  @NonNull
  public final ConstraintLayout layoutViewCount;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Takes the root, then the five children in lookup order, and keeps them in public final fields.
   * It performs no null or type checks of its own.
   */
  public ItemThumbnailBigBinding(@NonNull CardView rootView, @NonNull ImageView ivIconPlay,
      @NonNull ImageView ivInvisible, @NonNull ShapeableImageView ivVideoThumb,
      @NonNull ConstraintLayout layoutViewCount, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivIconPlay = ivIconPlay;
    this.ivInvisible = ivInvisible;
    this.ivVideoThumb = ivVideoThumb;
    this.layoutViewCount = layoutViewCount;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but with attach false. When attachToParent is
    // true the view is added below, and a null parent there throws.
    View root = inflater.inflate(R.layout.item_thumbnail_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailBigBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    // The lookup order is ivIconPlay, ivInvisible, ivVideoThumb, layoutViewCount, tvViewCount. A
    // break at any step skips the rest.
    missingId: {
      id = R.id.ivIconPlay;
      ImageView ivIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.ivInvisible;
      ImageView ivInvisible = ViewBindings.findChildViewById(rootView, id);
      if (ivInvisible == null) {
        break missingId;
      }

      // A view found under this id that is not a ShapeableImageView fails with ClassCastException
      // here, instead of reaching the missing-id path.
      id = R.id.ivVideoThumb;
      ShapeableImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.layoutViewCount;
      ConstraintLayout layoutViewCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewCount == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      return new ItemThumbnailBigBinding((CardView) rootView, ivIconPlay, ivInvisible, ivVideoThumb,
          layoutViewCount, tvViewCount);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
