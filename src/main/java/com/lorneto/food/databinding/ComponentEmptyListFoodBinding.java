/*
 * Binds the component_empty_list_food layout, whose LinearLayout root holds an ImageView and two
 * TextViews. inflate builds the layout and passes it to bind, which finds the image and both texts
 * by ID and throws NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentEmptyListFoodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivListEmpty;

  /**
   * Always the same object as rootView, since bind takes it from the root instead of a child
   * lookup, so any change made through one field shows through the other.
   */
  @NonNull
  public final LinearLayout lineEmptyState;

  @NonNull
  public final TextView tvListSubtitleEmpty;

  @NonNull
  public final TextView tvListTitleEmpty;

  public ComponentEmptyListFoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListEmpty, @NonNull LinearLayout lineEmptyState,
      @NonNull TextView tvListSubtitleEmpty, @NonNull TextView tvListTitleEmpty) {
    this.rootView = rootView;
    this.ivListEmpty = ivListEmpty;
    this.lineEmptyState = lineEmptyState;
    this.tvListSubtitleEmpty = tvListSubtitleEmpty;
    this.tvListTitleEmpty = tvListTitleEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyListFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyListFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; the parent only supplies its layout params.
    View root = inflater.inflate(R.layout.component_empty_list_food, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmptyListFoodBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_list_empty, tv_list_subtitle_empty, tv_list_title_empty; only the first
    // one missing is reported.
    missingId: {
      id = R.ViewIds.iv_list_empty;
      ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivListEmpty == null) {
        break missingId;
      }

      // The root layout itself is the empty-state container
      LinearLayout lineEmptyState = (LinearLayout) rootView;

      id = R.ViewIds.tv_list_subtitle_empty;
      TextView tvListSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitleEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_list_title_empty;
      TextView tvListTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once above for lineEmptyState and once here; a
      // root of another type fails at the first cast, after iv_list_empty has already been found.
      return new ComponentEmptyListFoodBinding((LinearLayout) rootView, ivListEmpty, lineEmptyState,
          tvListSubtitleEmpty, tvListTitleEmpty);
    }
    // The resource name of the failing ID, taken from the root's resources, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
