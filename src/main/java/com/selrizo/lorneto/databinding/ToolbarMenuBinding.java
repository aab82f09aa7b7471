/*
 * Binds the toolbar_menu layout: a title and four icons (back, chat, filter, wishlist) inside a
 * ConstraintLayout root. bind finds the icons and the title in order and throws naming the first
 * absent one. inflate builds the tree and delegates to bind.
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

public final class ToolbarMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clToolbarView and rootView hold the same object, so changes made through either reach the same
   * layout.
   */
  @NonNull
  public final ConstraintLayout clToolbarView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconChat;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconWishlist;

  @NonNull
  public final TextView title;

  public ToolbarMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbarView, @NonNull ImageView iconBack,
      @NonNull ImageView iconChat, @NonNull ImageView iconFilter, @NonNull ImageView iconWishlist,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clToolbarView = clToolbarView;
    this.iconBack = iconBack;
    this.iconChat = iconChat;
    this.iconFilter = iconFilter;
    this.iconWishlist = iconWishlist;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only shapes the root's layout params. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root layout itself serves as the toolbar view.
      ConstraintLayout clToolbarView = (ConstraintLayout) rootView;

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      // For example, with icon_back present and icon_chat absent, the break leaves id on icon_chat
      // and the later icons and the title are not searched.
      id = R.id.icon_chat;
      ImageView iconChat = ViewBindings.findChildViewById(rootView, id);
      if (iconChat == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.icon_wishlist;
      ImageView iconWishlist = ViewBindings.findChildViewById(rootView, id);
      if (iconWishlist == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarMenuBinding((ConstraintLayout) rootView, clToolbarView, iconBack, iconChat,
          iconFilter, iconWishlist, title);
    }
    // Only reached by a break from the block above, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
