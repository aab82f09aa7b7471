/*
 * Binds the image and title views of the component_all_category_circle layout together with its
 * ConstraintLayout root. It follows the same inflate-then-bind path as the other bindings but has
 * no card view.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentAllCategoryCircleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public ComponentAllCategoryCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAllCategoryCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAllCategoryCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added with addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_all_category_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAllCategoryCircleBinding bind(@NonNull View rootView) {
    int id;
    // image is looked up before title, so if both ids are missing the exception names image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when both
      // children were found.
      return new ComponentAllCategoryCircleBinding((ConstraintLayout) rootView, image, title);
    }
    // getResourceName turns the failed int id into its full resource name for the message, for
    // example a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
