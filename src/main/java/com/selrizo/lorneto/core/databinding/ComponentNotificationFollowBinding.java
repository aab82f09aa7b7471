/*
 * Binds the component_notification_follow layout, a ConstraintLayout with follow and message
 * buttons, an image, a LinearLayout and title and subtitle texts, to typed public fields. inflate
 * builds the tree, optionally attaches it, and passes it to bind. bind looks up six children in a
 * fixed order and stores the root twice, as rootView and as constraint. It returns a binding only
 * when every child exists; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.selrizo.lorneto.core.databinding;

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

import com.selrizo.lorneto.core.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentNotificationFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnMessage;

  /**
   * The same ConstraintLayout object as rootView, because bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView image;

  /**
   * A child LinearLayout found by the lyt_follow ID.
   */
  @NonNull
  public final LinearLayout lytFollow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ComponentNotificationFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnMessage,
      @NonNull ConstraintLayout constraint, @NonNull ImageView image,
      @NonNull LinearLayout lytFollow, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
    this.constraint = constraint;
    this.image = image;
    this.lytFollow = lytFollow;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNotificationFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNotificationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root for bind, while the parent, if
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.component_notification_follow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNotificationFollowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception below.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor; id is left on
    // the ID that failed.
    missingId: {
      id = R.id_2.btn_follow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id_2.btn_message;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      // No lookup happens here and id keeps R.id_2.btn_message. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id_2.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id_2.lyt_follow;
      LinearLayout lytFollow = ViewBindings.findChildViewById(rootView, id);
      if (lytFollow == null) {
        break missingId;
      }

      id = R.id_2.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // For example, if title is the only missing view, the five lookups before it succeed and the
      // message names R.id_2.title.
      id = R.id_2.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root goes in twice, first cast as rootView, then as the constraint value already
      // computed.
      return new ComponentNotificationFollowBinding((ConstraintLayout) rootView, btnFollow,
          btnMessage, constraint, image, lytFollow, subtitle, title);
    }
    // Converts the integer ID left by the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
