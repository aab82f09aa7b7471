/*
 * Gives typed access to the views of the menu_item_token_share layout. Either inflate overload
 * builds the tree from that layout and hands its root to bind, which looks up the one required
 * ImageView and returns a binding. If that view is missing, bind throws with the id's name
 * instead. The root must be a ConstraintLayout for the cast in bind to succeed.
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

public final class MenuItemTokenShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  public MenuItemTokenShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemTokenShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemTokenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, with parent used only
    // for layout params; addView below attaches it, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.menu_item_token_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemTokenShareBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // id is set before the lookup so that after the break it still names the view that was not
      // found.
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      return new MenuItemTokenShareBinding((ConstraintLayout) rootView, imageView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
