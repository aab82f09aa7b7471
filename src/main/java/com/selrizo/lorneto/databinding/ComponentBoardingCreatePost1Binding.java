/*
 * Gives typed access to the views of the component_boarding_create_post_1 layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up image_footer, tv_subtitle
 * and tv_title beneath that root, in that order, and wraps them together with the root. The root
 * has to be a ConstraintLayout because bind casts it. Any absent child ends binding with a
 * NullPointerException that names its id.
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

public final class ComponentBoardingCreatePost1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFooter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as passed with no checks, so only bind guarantees that each one was really
   * found in the tree.
   */
  public ComponentBoardingCreatePost1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFooter, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageFooter = imageFooter;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBoardingCreatePost1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBoardingCreatePost1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so root is the layout's own top
    // view rather than the parent that inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.component_boarding_create_post_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBoardingCreatePost1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.image_footer;
      ImageView imageFooter = ViewBindings.findChildViewById(rootView, id);
      if (imageFooter == null) {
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

      return new ComponentBoardingCreatePost1Binding((ConstraintLayout) rootView, imageFooter,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
