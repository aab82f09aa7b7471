/*
 * Binds the two required views of the menu_item_token_list layout, a plain View and an ImageView,
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind, which finds each
 * child by id and either returns a complete binding or throws naming the first one missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class MenuItemTokenListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View badgeColor;

  @NonNull
  public final ImageView imageView6;

  public MenuItemTokenListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View badgeColor, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.badgeColor = badgeColor;
    this.imageView6 = imageView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned root is the layout's own; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_token_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemTokenListBinding bind(@NonNull View rootView) {
    int id;
    // badge_color is checked before imageView6, so if both are absent the exception names
    // badge_color.
    missingId: {
      id = R.id.badge_color;
      View badgeColor = ViewBindings.findChildViewById(rootView, id);
      if (badgeColor == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new MenuItemTokenListBinding((ConstraintLayout) rootView, badgeColor, imageView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
