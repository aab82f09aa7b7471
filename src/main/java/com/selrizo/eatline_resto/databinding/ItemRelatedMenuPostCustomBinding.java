/*
 * Gives typed access to the root ConstraintLayout, a ShapeableImageView and two TextViews of the
 * item_related_menu_post_custom layout. Each inflate path creates the view tree and ends in bind.
 * bind looks up the image, then the name, then the price view, throws on the first one absent, and
 * otherwise stores all three in final fields.
 */
package com.selrizo.eatline_resto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_resto.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRelatedMenuPostCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under this ID must be a ShapeableImageView; any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView sivRelatedMenu;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMenuPrice;

  public ItemRelatedMenuPostCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivRelatedMenu, @NonNull TextView tvMenuName,
      @NonNull TextView tvMenuPrice) {
    this.rootView = rootView;
    this.sivRelatedMenu = sivRelatedMenu;
    this.tvMenuName = tvMenuName;
    this.tvMenuPrice = tvMenuPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMenuPostCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMenuPostCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the attach step separate; parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_related_menu_post_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMenuPostCustomBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its ID.
    int id;
    // Each lookup first records its ID in id, so a break carries the missing ID out of the block.
    // The order image, name, price decides which is named when several are absent.
    missingId: {
      id = R.id.sivRelatedMenu;
      ShapeableImageView sivRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (sivRelatedMenu == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvMenuPrice;
      TextView tvMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children are found.
      return new ItemRelatedMenuPostCustomBinding((ConstraintLayout) rootView, sivRelatedMenu,
          tvMenuName, tvMenuPrice);
    }
    // getResourceName turns the integer ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
