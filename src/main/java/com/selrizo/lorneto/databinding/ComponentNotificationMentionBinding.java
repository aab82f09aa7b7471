/*
 * Gives typed access to the component_notification_mention layout: a ConstraintLayout root with a
 * main image, two small images, title, subtitle and comment texts, a post image, and follow and
 * message buttons. bind is the single point where views are looked up. Both inflate overloads call
 * it, and it returns a holder only when all nine ids resolve, otherwise throwing with the first
 * missing one. Once built, the holder's fields never change.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.lorneto.R;

public final class ComponentNotificationMentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageMini1;

  @NonNull
  public final ImageView imageMini2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView post;

  @NonNull
  public final MaterialButton btnFollow;

  /**
   * The last field looked up in bind, so its absence is reported only when all eight earlier views
   * exist.
   */
  @NonNull
  public final MaterialButton btnMessage;

  private ComponentNotificationMentionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull ImageView imageMini1, @NonNull ImageView imageMini2, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView comment, @NonNull ImageView post, @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnMessage) {
    this.rootView = rootView;
    this.image = image;
    this.imageMini1 = imageMini1;
    this.imageMini2 = imageMini2;
    this.title = title;
    this.subtitle = subtitle;
    this.comment = comment;
    this.post = post;
    this.btnFollow = btnFollow;
    this.btnMessage = btnMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNotificationMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the root themselves, such as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNotificationMentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call. When attachToParent is true, the addView
    // below attaches the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.component_notification_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNotificationMentionBinding bind(@NonNull View rootView) {
    int id;
    // id moves forward with each lookup; if title and post are both missing, the break happens at
    // title and the message names it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_mini1;
      ImageView imageMini1 = ViewBindings.findChildViewById(rootView, id);
      if (imageMini1 == null) {
        break missingId;
      }

      id = R.id.image_mini2;
      ImageView imageMini2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMini2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.post;
      ImageView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_message;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ComponentNotificationMentionBinding((ConstraintLayout) rootView, image, imageMini1, imageMini2, title, subtitle, comment, post, btnFollow, btnMessage);
    }
    // Builds the text from the id's resource name, such as package:id/title for the case above, so
    // the error points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
