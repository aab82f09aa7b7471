/*
 * Binds the component_info_rating_resto layout, a LinearLayout root with an ImageView img_info1, a
 * RelativeLayout lyt_image1 and the TextViews subtitle and title. inflate builds the tree and
 * passes it to bind, which finds all four children or throws NullPointerException naming the first
 * missing ID.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentInfoRatingRestoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgInfo1;

  @NonNull
  public final RelativeLayout lytImage1;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ComponentInfoRatingRestoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInfo1, @NonNull RelativeLayout lytImage1, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgInfo1 = imgInfo1;
    this.lytImage1 = lytImage1;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInfoRatingRestoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInfoRatingRestoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.component_info_rating_resto, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInfoRatingRestoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_info1, lyt_image1, subtitle, title; id is set before each search so that
    // after a break it names the first view not found.
    missingId: {
      id = R.ViewIds.img_info1;
      // A view with this ID of a class other than ImageView throws ClassCastException on
      // assignment, not the missing-view exception.
      ImageView imgInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo1 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_image1;
      RelativeLayout lytImage1 = ViewBindings.findChildViewById(rootView, id);
      if (lytImage1 == null) {
        break missingId;
      }

      id = R.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children exist; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ComponentInfoRatingRestoBinding((LinearLayout) rootView, imgInfo1, lytImage1,
          subtitle, title);
    }
    // For example, a tree without subtitle or title reports subtitle, since title is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
