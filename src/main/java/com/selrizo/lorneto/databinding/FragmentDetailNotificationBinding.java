/*
 * Holds typed references to the notification detail layout's root ConstraintLayout and its seven
 * child views. Callers either inflate the layout through one of the two inflate methods, which
 * pass the new root to bind, or hand an existing root straight to bind. bind looks each child up
 * by ID in a fixed order and builds the object only when every lookup succeeds; otherwise it
 * throws, so an instance returned by bind holds all eight views.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDetailNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ShapeableImageView ivBanner;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  public FragmentDetailNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView iconDelete,
      @NonNull ShapeableImageView ivBanner, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconDelete = iconDelete;
    this.ivBanner = ivBanner;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout parameters; attaching happens next, and only when asked.
    View root = inflater.inflate(R.layout.fragment_detail_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just searched
    // for. For example, if icon_back is found but icon_delete is not, the exception names
    // icon_delete and the later lookups are skipped.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ShapeableImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentDetailNotificationBinding((ConstraintLayout) rootView, iconBack,
          iconDelete, ivBanner, toolbar, tvMessage, tvTitle, view1);
    }
    // This is reached only through a break, and turns the numeric ID into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
