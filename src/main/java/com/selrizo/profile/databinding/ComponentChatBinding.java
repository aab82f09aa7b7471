/*
 * Turns the component_chat layout into one object holding its six child views. inflate creates the
 * tree and calls bind. bind fetches each child by id, in the order the fields are declared, and
 * builds the object only when every lookup succeeds. Otherwise it throws a NullPointerException
 * that names the first id it could not find.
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

public final class ComponentChatBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to ConstraintLayout, so the layout must use that type at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  /**
   * Found under the id line_time.
   */
  @NonNull
  public final LinearLayout lineTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ComponentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chat,
      @NonNull TextView count, @NonNull ImageView image, @NonNull LinearLayout lineTime,
      @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.chat = chat;
    this.count = count;
    this.image = image;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that adding to the parent is decided only by the flag
    // check. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.component_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any lookup jump straight to the error code while id holds its own
    // value. For example, a missing image view stops the search before line_time, name and time
    // are tried.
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

      // Reached only when all six children were found.
      return new ComponentChatBinding((ConstraintLayout) rootView, chat, count, image, lineTime,
          name, time);
    }
    // Translates the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
