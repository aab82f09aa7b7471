/*
 * Binds the item_related_menu_free_pick layout to its two text views, a price field and the menu
 * name. The inflate methods inflate the layout and pass its root to bind. bind finds both children
 * by ID and casts the root to ConstraintLayout for getRoot. A missing child stops the process with
 * an exception naming its ID.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class ItemRelatedMenuFreePickBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRMenuPriceCrt;

  @NonNull
  public final TextView tvRelatedMenu;

  public ItemRelatedMenuFreePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRMenuPriceCrt, @NonNull TextView tvRelatedMenu) {
    // Keeps the root as given; the constructor itself does no type or content checks.
    this.rootView = rootView;
    this.tvRMenuPriceCrt = tvRMenuPriceCrt;
    this.tvRelatedMenu = tvRelatedMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMenuFreePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMenuFreePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_related_menu_free_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMenuFreePickBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // tvRMenuPriceCrt is checked first, so if both views are missing only its ID is reported.
      id = R.ViewIds.tvRMenuPriceCrt;
      TextView tvRMenuPriceCrt = ViewBindings.findChildViewById(rootView, id);
      if (tvRMenuPriceCrt == null) {
        break missingId;
      }

      id = R.ViewIds.tvRelatedMenu;
      TextView tvRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenu == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only once both text views were found.
      return new ItemRelatedMenuFreePickBinding((ConstraintLayout) rootView, tvRMenuPriceCrt,
          tvRelatedMenu);
    }
    // For example, a missing tvRelatedMenu gives a message ending in
    // com.selrizo.content_creator:id/tvRelatedMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
