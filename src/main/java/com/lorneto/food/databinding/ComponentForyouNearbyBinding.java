/*
 * Binds the component_foryou_nearby layout: a ConstraintLayout root with a CardView, an ImageView,
 * a LinearLayout and five TextViews. inflate builds the tree and hands it to bind, which finds the
 * eight children in a fixed order. The binding is built only when each one exists; otherwise bind
 * throws NullPointerException naming the first missing ID.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentForyouNearbyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView cost;

  /**
   * Here cv_image must be a CardView, while ComponentInfoJastipBinding reads the same ID constant
   * as a LinearLayout; the type each binding expects comes from its own layout.
   */
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lineClose;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView tvClose;

  public ComponentForyouNearbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull TextView cost, @NonNull CardView cvImage,
      @NonNull ImageView image, @NonNull LinearLayout lineClose, @NonNull TextView name,
      @NonNull TextView rating, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.category = category;
    this.cost = cost;
    this.cvImage = cvImage;
    this.image = image;
    this.lineClose = lineClose;
    this.name = name;
    this.rating = rating;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentForyouNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentForyouNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the new root is returned and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.component_foryou_nearby, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentForyouNearbyBinding bind(@NonNull View rootView) {
    int id;
    // Order is category, cost, cv_image, image, line_close, name, rating, tv_close; id is updated
    // before each search, so after a break it names the first view not found.
    missingId: {
      id = R.ViewIds.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.ViewIds.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.ViewIds.cv_image;
      // A view with this ID that is not a CardView throws ClassCastException on assignment rather
      // than breaking to the missing-view path.
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.line_close;
      LinearLayout lineClose = ViewBindings.findChildViewById(rootView, id);
      if (lineClose == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.ViewIds.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // All eight children are non-null here; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ComponentForyouNearbyBinding((ConstraintLayout) rootView, category, cost, cvImage,
          image, lineClose, name, rating, tvClose);
    }
    // For example, a tree lacking both rating and tv_close reports only rating, because the search
    // stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
