/*
 * Binds the component_notification layout, whose root is a ConstraintLayout holding four text
 * views, two image views and a plain view. inflate inflates R.layout.component_notification and
 * passes the root to bind. bind finds each child by id in declaration order and stops at the first
 * missing one with a NullPointerException naming it. The root is exposed twice, as rootView and as
 * mailParentLayout, so both fields point to the same object.
 */
package com.bm.sc.bebasbayar.databinding;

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

import com.bm.sc.bebasbayar.R;

public final class ComponentNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mailDate;

  @NonNull
  public final TextView mailDesc;

  @NonNull
  public final ImageView mailImage;

  @NonNull
  public final ImageView mailLogo;

  @NonNull
  public final ConstraintLayout mailParentLayout;

  @NonNull
  public final TextView mailTitle;

  @NonNull
  public final TextView mailType;

  /**
   * Typed only as View, so this field offers no widget-specific methods.
   */
  @NonNull
  public final View view5;

  public ComponentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mailDate, @NonNull TextView mailDesc, @NonNull ImageView mailImage,
      @NonNull ImageView mailLogo, @NonNull ConstraintLayout mailParentLayout,
      @NonNull TextView mailTitle, @NonNull TextView mailType, @NonNull View view5) {
    this.rootView = rootView;
    this.mailDate = mailDate;
    this.mailDesc = mailDesc;
    this.mailImage = mailImage;
    this.mailLogo = mailLogo;
    this.mailParentLayout = mailParentLayout;
    this.mailTitle = mailTitle;
    this.mailType = mailType;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters, with attachToRoot false. The optional addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits to the throw with id left at the lookup that failed.
    missingId: {
      id = R.ViewIds.mail_date;
      TextView mailDate = ViewBindings.findChildViewById(rootView, id);
      if (mailDate == null) {
        break missingId;
      }

      id = R.ViewIds.mail_desc;
      TextView mailDesc = ViewBindings.findChildViewById(rootView, id);
      if (mailDesc == null) {
        break missingId;
      }

      id = R.ViewIds.mail_image;
      ImageView mailImage = ViewBindings.findChildViewById(rootView, id);
      if (mailImage == null) {
        break missingId;
      }

      id = R.ViewIds.mail_logo;
      ImageView mailLogo = ViewBindings.findChildViewById(rootView, id);
      if (mailLogo == null) {
        break missingId;
      }

      // The root is cast and reused here instead of being searched, because findChildViewById only
      // looks beneath the root. So this step has no id check and cannot cause the missing-view
      // exception. The cast does throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mailParentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.mail_title;
      TextView mailTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailTitle == null) {
        break missingId;
      }

      id = R.ViewIds.mail_type;
      TextView mailType = ViewBindings.findChildViewById(rootView, id);
      if (mailType == null) {
        break missingId;
      }

      id = R.ViewIds.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new ComponentNotificationBinding((ConstraintLayout) rootView, mailDate, mailDesc,
          mailImage, mailLogo, mailParentLayout, mailTitle, mailType, view5);
    }
    // Builds the message from the resource name of the failing id. For example, a missing
    // mail_title gives a message ending in id/mail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
