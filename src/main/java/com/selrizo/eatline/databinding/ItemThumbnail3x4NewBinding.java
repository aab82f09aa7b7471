/*
 * Binds the item_thumbnail_3x4_new layout, whose root is a ConstraintLayout, and exposes four
 * child views: ivIconNew, ivVideoThumb34 as a ShapeableImageView, layoutNew and tvLabelNew.
 * inflate creates the tree, attaches it if asked, then calls bind. bind finds the children in
 * field order and stops at the first one that is absent. The binding only keeps references; it
 * sets no text, images or visibility.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemThumbnail3x4NewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconNew;

  @NonNull
  public final ShapeableImageView ivVideoThumb34;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final TextView tvLabelNew;

  /**
   * Stores the given views as they are, with no null or type checks. bind is the path that
   * verifies them, so a direct call must supply views from the same tree.
   */
  public ItemThumbnail3x4NewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconNew, @NonNull ShapeableImageView ivVideoThumb34,
      @NonNull LinearLayout layoutNew, @NonNull TextView tvLabelNew) {
    this.rootView = rootView;
    this.ivIconNew = ivIconNew;
    this.ivVideoThumb34 = ivVideoThumb34;
    this.layoutNew = layoutNew;
    this.tvLabelNew = tvLabelNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with parent null and attachToParent false, so the
    // view gets no parent layout params and stays detached.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4NewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivIconNew;
      ImageView ivIconNew = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNew == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb34;
      ShapeableImageView ivVideoThumb34 = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb34 == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.tvLabelNew;
      TextView tvLabelNew = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNew == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemThumbnail3x4NewBinding((ConstraintLayout) rootView, ivIconNew, ivVideoThumb34,
          layoutNew, tvLabelNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
