/*
 * Inflates or wraps the empty-list layout and holds typed references to its image, its two text
 * views and its root. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order and either returns a binding or throws NullPointerException naming the first
 * absent id. The fields are final and set once in the constructor, so a binding always reflects
 * the view tree it was built from.
 */
package com.lorneto.shop.databinding;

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

import com.lorneto.shop.R;

public final class ComponentListEmptyShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivListEmpty;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout lineEmptyState;

  @NonNull
  public final TextView tvListSubtitleEmpty;

  @NonNull
  public final TextView tvListTitleEmpty;

  public ComponentListEmptyShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivListEmpty,
      @NonNull LinearLayout lineEmptyState, @NonNull TextView tvListSubtitleEmpty,
      @NonNull TextView tvListTitleEmpty) {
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
  public static ComponentListEmptyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListEmptyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while attaching is left to the explicit addView below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.component_list_empty_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmptyShopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.IdRes2.iv_list_empty;
      ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivListEmpty == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root view itself is taken by cast;
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout lineEmptyState = (LinearLayout) rootView;

      id = R.IdRes2.tv_list_subtitle_empty;
      TextView tvListSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitleEmpty == null) {
        break missingId;
      }

      id = R.IdRes2.tv_list_title_empty;
      TextView tvListTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleEmpty == null) {
        break missingId;
      }

      return new ComponentListEmptyShopBinding((LinearLayout) rootView, ivListEmpty,
          lineEmptyState, tvListSubtitleEmpty, tvListTitleEmpty);
    }
    // Reached only through a break, so id holds the resource that was not found; for example, it
    // is tv_list_subtitle_empty when the image was found but the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
