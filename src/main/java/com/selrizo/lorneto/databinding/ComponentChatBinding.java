/*
 * Maps the component_chat layout onto seven typed fields beneath a ConstraintLayout root. These
 * are the TextViews chat, count, name and time, the ImageViews image and iv_status_read, and the
 * LinearLayout line_time. Callers inflate through one of the overloads or pass an already built
 * tree to bind, which finds the children one by one in declaration order. The first child that is
 * absent ends the search with a NullPointerException naming its id, so no partly filled binding is
 * returned.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;

public final class ComponentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivStatusRead;

  @NonNull
  public final LinearLayout lineTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ComponentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chat,
      @NonNull TextView count, @NonNull ImageView image, @NonNull ImageView ivStatusRead,
      @NonNull LinearLayout lineTime, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.chat = chat;
    this.count = count;
    this.image = image;
    this.ivStatusRead = ivStatusRead;
    this.lineTime = lineTime;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout params from a parent are not applied and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_chat, parent, false);
    // The add happens here rather than through inflate, which has already run with attachment off,
    // so bind receives the inflated root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets every failed lookup share one error path below; reaching the return
    // inside it means all seven views were found.
    missingId: {
      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_status_read;
      ImageView ivStatusRead = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRead == null) {
        break missingId;
      }

      id = R.id.line_time;
      LinearLayout lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casting rootView happens after the lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once all children exist.
      return new ComponentChatBinding((ConstraintLayout) rootView, chat, count, image, ivStatusRead,
          lineTime, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
