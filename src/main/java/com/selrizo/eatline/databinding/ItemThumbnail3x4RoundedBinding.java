/*
 * Binds item_thumbnail_3x4_rounded: a CardView root with ivIconPlay34, ivInvisible, the
 * ShapeableImageView ivVideoThumb34, the ConstraintLayout layoutViewCount and the TextView
 * tvViewCount34. inflate produces the tree and passes it to bind. bind resolves the five children
 * in sequence and constructs the binding once all are present; otherwise it throws with the first
 * missing id.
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

public final class ItemThumbnail3x4RoundedBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivIconPlay34;

  @NonNull
  public final ImageView ivInvisible;

  @NonNull
  public final ShapeableImageView ivVideoThumb34;

  @NonNull
  public final ConstraintLayout layoutViewCount;

  @NonNull
  public final TextView tvViewCount34;

  /**
   * Parameter order matches both bind's lookup order and the field list. All references are stored
   * without any checks.
   */
  public ItemThumbnail3x4RoundedBinding(@NonNull CardView rootView,
      @NonNull ImageView ivIconPlay34, @NonNull ImageView ivInvisible,
      @NonNull ShapeableImageView ivVideoThumb34, @NonNull ConstraintLayout layoutViewCount,
      @NonNull TextView tvViewCount34) {
    this.rootView = rootView;
    this.ivIconPlay34 = ivIconPlay34;
    this.ivInvisible = ivInvisible;
    this.ivVideoThumb34 = ivVideoThumb34;
    this.layoutViewCount = layoutViewCount;
    this.tvViewCount34 = tvViewCount34;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4RoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4RoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflating, rather than letting the inflater attach, keeps the
    // returned root as the CardView that bind casts.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4RoundedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    // The labeled block exits early on the first null. Code after the block runs only on failure,
    // because success returns from inside it.
    missingId: {
      id = R.id.ivIconPlay34;
      ImageView ivIconPlay34 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay34 == null) {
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

      id = R.id.layoutViewCount;
      ConstraintLayout layoutViewCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewCount == null) {
        break missingId;
      }

      // This is the last lookup. If only tvViewCount34 is absent, the four earlier views are found
      // but discarded, and the error names tvViewCount34.
      id = R.id.tvViewCount34;
      TextView tvViewCount34 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount34 == null) {
        break missingId;
      }

      return new ItemThumbnail3x4RoundedBinding((CardView) rootView, ivIconPlay34, ivInvisible,
          ivVideoThumb34, layoutViewCount, tvViewCount34);
    }
    // Resolving the name needs the root's Resources. The thrown message joins the fixed prefix
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
