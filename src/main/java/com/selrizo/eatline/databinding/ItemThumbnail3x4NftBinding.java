/*
 * Binds item_thumbnail_3x4_nft: a LinearLayout root with eight required children. Among them are
 * btnShare and layoutCreator as ConstraintLayouts, two ImageViews, a ShapeableImageView and two
 * TextViews. Callers get a binding either from inflate or from bind on an existing view, and both
 * paths end in bind. bind looks the children up one after another and builds the binding only
 * after all eight are found.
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

public final class ItemThumbnail3x4NftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnShare;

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

  /**
   * Takes the root followed by the eight children, in the same order bind resolves them. Each is
   * kept in a public final field for the caller to fill with data or listeners.
   */
  public ItemThumbnail3x4NftBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnShare, @NonNull ImageView ivIconPlay34,
      @NonNull ImageView ivInvisible, @NonNull ShapeableImageView ivVideoThumb34,
      @NonNull ConstraintLayout layoutCreator, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView tvCreatorName, @NonNull TextView tvViewCount34) {
    this.rootView = rootView;
    this.btnShare = btnShare;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnail3x4NftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnail3x4NftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params, with attaching left false. A true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_thumbnail_3x4_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnail3x4NftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    // Lookups run in declaration order. If btnShare and tvCreatorName were both absent, the error
    // would name btnShare, and the later seven ids would go unchecked.
    missingId: {
      id = R.id.btnShare;
      // btnShare is typed as a ConstraintLayout here, unlike the MaterialButton with the same id
      // in ItemThumbnail3x4NftImageBinding. A view with this id that is not a ConstraintLayout
      // fails with ClassCastException at this assignment.
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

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

      id = R.id.layoutCreator;
      ConstraintLayout layoutCreator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreator == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tvCreatorName;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tvViewCount34;
      TextView tvViewCount34 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount34 == null) {
        break missingId;
      }

      return new ItemThumbnail3x4NftBinding((LinearLayout) rootView, btnShare, ivIconPlay34,
          ivInvisible, ivVideoThumb34, layoutCreator, layoutTop, tvCreatorName, tvViewCount34);
    }
    // id still holds the last id tried, which is the missing one, because each step assigns id
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
