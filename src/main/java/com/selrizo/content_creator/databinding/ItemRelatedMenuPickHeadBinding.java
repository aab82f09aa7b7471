/*
 * Gives typed, final access to the item_related_menu_pick_head layout: its ConstraintLayout root,
 * an ImageView, a LinearLayout, a RecyclerView and a TextView. The inflate overloads build the
 * view tree and hand it to bind, which resolves the four children by id and throws before
 * constructing anything if one is absent. tvRelatedMenu uses the same id as the field of that name
 * in ItemRelatedMenuPickBinding, and each binding searches only under its own root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class ItemRelatedMenuPickHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icIndicator;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView rvHeadRelatedMenu;

  @NonNull
  public final TextView tvRelatedMenu;

  public ItemRelatedMenuPickHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icIndicator, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView rvHeadRelatedMenu, @NonNull TextView tvRelatedMenu) {
    this.rootView = rootView;
    this.icIndicator = icIndicator;
    this.layoutHeader = layoutHeader;
    this.rvHeadRelatedMenu = rvHeadRelatedMenu;
    this.tvRelatedMenu = tvRelatedMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMenuPickHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMenuPickHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_menu_pick_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMenuPickHeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id. Checks run icIndicator,
    // layoutHeader, rvHeadRelatedMenu, tvRelatedMenu, so when two views are missing only the
    // earlier one is named.
    missingId: {
      id = R.ViewIds.icIndicator;
      ImageView icIndicator = ViewBindings.findChildViewById(rootView, id);
      if (icIndicator == null) {
        break missingId;
      }

      id = R.ViewIds.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.ViewIds.rvHeadRelatedMenu;
      RecyclerView rvHeadRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadRelatedMenu == null) {
        break missingId;
      }

      id = R.ViewIds.tvRelatedMenu;
      TextView tvRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenu == null) {
        break missingId;
      }

      return new ItemRelatedMenuPickHeadBinding((ConstraintLayout) rootView, icIndicator,
          layoutHeader, rvHeadRelatedMenu, tvRelatedMenu);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
