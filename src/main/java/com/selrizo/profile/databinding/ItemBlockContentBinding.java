/*
 * Wraps the item_block_content layout: a ConstraintLayout root holding two ImageViews, a
 * LinearLayout and three TextViews. bind resolves all six children by id before any binding exists
 * and throws for the first one absent. Both inflate overloads end in bind, so every route yields
 * either a complete binding or an exception.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class ItemBlockContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgUser;

  /**
   * line1 is typed as a LinearLayout. If the view with this id in the layout has another class,
   * the assignment from the generic lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvUsername;

  public ItemBlockContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContent, @NonNull ImageView imgUser, @NonNull LinearLayout line1,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgUser = imgUser;
    this.line1 = line1;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_block_content, parent, false);
    // The view is added after inflation instead of by the inflater, so the result is the inflated
    // root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, the throw comes after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemBlockContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // imgUser and tvDescription are id names shared with ItemBlockAccountBinding. Lookups stay
      // inside this root, so only this layout's views are returned.
      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Arguments follow constructor order exactly. Swapping two views of the same type here, such
      // as tvDate and tvUsername, would compile yet bind the wrong widgets.
      return new ItemBlockContentBinding((ConstraintLayout) rootView, imgContent, imgUser, line1,
          tvDate, tvDescription, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
