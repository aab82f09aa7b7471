/*
 * Binds the item_chooser layout to typed fields for two ImageViews, a FrameLayout and a TextView,
 * with its ConstraintLayout root serving as both rootView and clickableChooser. Both inflate
 * overloads funnel into bind, which checks the four child ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.selrizo.eatline.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.share.R;

public final class ItemChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clickableChooser;

  @NonNull
  public final ImageView imageChooser;

  @NonNull
  public final ImageView imageChooserMore;

  @NonNull
  public final FrameLayout layoutImageChooser;

  @NonNull
  public final TextView nameChooser;

  public ItemChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickableChooser, @NonNull ImageView imageChooser,
      @NonNull ImageView imageChooserMore, @NonNull FrameLayout layoutImageChooser,
      @NonNull TextView nameChooser) {
    this.rootView = rootView;
    this.clickableChooser = clickableChooser;
    this.imageChooser = imageChooser;
    this.imageChooserMore = imageChooserMore;
    this.layoutImageChooser = layoutImageChooser;
    this.nameChooser = nameChooser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chooser, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The clickable container is the root itself, so it needs no lookup and cannot be missing; a
      // root of another type throws ClassCastException here.
      ConstraintLayout clickableChooser = (ConstraintLayout) rootView;

      // If image_chooser_more is absent, image_chooser is found first, id is then set to
      // image_chooser_more, and the break reports that name.
      id = R.id.image_chooser;
      ImageView imageChooser = ViewBindings.findChildViewById(rootView, id);
      if (imageChooser == null) {
        break missingId;
      }

      id = R.id.image_chooser_more;
      ImageView imageChooserMore = ViewBindings.findChildViewById(rootView, id);
      if (imageChooserMore == null) {
        break missingId;
      }

      id = R.id.layout_image_chooser;
      FrameLayout layoutImageChooser = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageChooser == null) {
        break missingId;
      }

      id = R.id.name_chooser;
      TextView nameChooser = ViewBindings.findChildViewById(rootView, id);
      if (nameChooser == null) {
        break missingId;
      }

      return new ItemChooserBinding((ConstraintLayout) rootView, clickableChooser, imageChooser,
          imageChooserMore, layoutImageChooser, nameChooser);
    }
    // Only reached through a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
