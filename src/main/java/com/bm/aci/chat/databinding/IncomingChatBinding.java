/*
 * Binds one incoming chat message row, made of an image, the message text and its time. inflate
 * builds the row and passes it to bind, which requires all three children; any missing id stops
 * binding and raises an exception with that id's resource name. Fields are final, so one binding
 * serves one inflated row.
 */
package com.bm.aci.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.aci.chat.R;

public final class IncomingChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatImage;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatTime;

  /**
   * Stores the views as given; only bind checks them for null.
   */
  public IncomingChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatImage,
      @NonNull TextView tvChatMessage, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatImage = ivChatImage;
    this.tvChatMessage = tvChatMessage;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the row is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.incoming_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingChatBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image, then message, then time; the first null breaks out with id still set to
    // that view.
    missingId: {
      id = R.id_2.iv_chat_image;
      ImageView ivChatImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImage == null) {
        break missingId;
      }

      id = R.id_2.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id_2.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      return new IncomingChatBinding((LinearLayout) rootView, ivChatImage, tvChatMessage,
          tvChatTime);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
