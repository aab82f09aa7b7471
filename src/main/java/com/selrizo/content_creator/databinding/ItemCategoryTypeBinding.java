/*
 * Maps the item_category_type layout, a LinearLayout root with an ImageView, a TextView and an
 * AppCompatRadioButton, to typed fields. inflate builds the row and hands it to bind, which
 * locates all three children by ID before constructing the binding.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class ItemCategoryTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatRadioButton radio;

  public ItemCategoryTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull AppCompatRadioButton radio) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container; the other
    // overload can supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_category_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTypeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, name, then radio; the first null breaks out with id still set to that
    // view's ID.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio;
      AppCompatRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings here, this root is cast to LinearLayout, which the
      // layout root must be.
      return new ItemCategoryTypeBinding((LinearLayout) rootView, image, name, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
