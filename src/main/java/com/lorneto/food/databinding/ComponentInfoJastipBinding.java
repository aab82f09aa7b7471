/*
 * Binds the component_info_jastip layout, whose root is a CardView holding a LinearLayout, an
 * ImageView and a TextView, found by ID in bind after inflate has built the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentInfoJastipBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Typed as LinearLayout; in this layout the CardView is the root, not this field.
   */
  @NonNull
  public final LinearLayout cvImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  public ComponentInfoJastipBinding(@NonNull CardView rootView, @NonNull LinearLayout cvImage,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInfoJastipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInfoJastipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the root is returned and the parent only lends layout params.
    View root = inflater.inflate(R.layout.component_info_jastip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInfoJastipBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cv_image, image, name; id keeps the last ID searched, so a break reports the
    // first missing one.
    missingId: {
      id = R.ViewIds.cv_image;
      LinearLayout cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, unlike the sibling bindings whose
      // roots are layouts.
      return new ComponentInfoJastipBinding((CardView) rootView, cvImage, image, name);
    }
    // Reached only when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
