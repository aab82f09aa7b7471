/*
 * Binds the component_boarding_create_post_2 layout to typed fields. An inflate call produces the
 * tree, and bind searches under its root for image_header, tv_subtitle and tv_title in that
 * sequence. It then builds the instance around the root cast to ConstraintLayout. If a child
 * cannot be found, bind throws a NullPointerException carrying that child's resource name instead
 * of returning a partial binding.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;

public final class ComponentBoardingCreatePost2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ComponentBoardingCreatePost2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHeader, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBoardingCreatePost2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBoardingCreatePost2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is independent of attachToParent: the add is done by hand below, which keeps
    // root as the inflated layout's top view in both cases.
    View root = inflater.inflate(R.layout.component_boarding_create_post_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBoardingCreatePost2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is set before each lookup, a break out of this block leaves it holding the id
    // that was not found.
    missingId: {
      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentBoardingCreatePost2Binding((ConstraintLayout) rootView, imageHeader,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
