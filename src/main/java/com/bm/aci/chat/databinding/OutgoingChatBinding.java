/*
 * Gives typed access to the four required children of the outgoing_chat row, whose root is a
 * LinearLayout: a chat image, an indicator image, the message text and the time text. Both inflate
 * overloads funnel into bind, so inflated views and existing views are checked the same way. The
 * four ids are searched in order, and the first absent one stops the search and is reported by
 * resource name in a NullPointerException.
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

public final class OutgoingChatBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatImage;

  @NonNull
  public final ImageView ivChatIndicator;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatTime;

  public OutgoingChatBinding(LinearLayout rootView, ImageView ivChatImage,
      ImageView ivChatIndicator, TextView tvChatMessage,
      TextView tvChatTime) {
    this.rootView = rootView;
    this.ivChatImage = ivChatImage;
    this.ivChatIndicator = ivChatIndicator;
    this.tvChatMessage = tvChatMessage;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutgoingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutgoingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for its layout params but never attached by the
    // inflater. It is added manually only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.outgoing_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutgoingChatBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run image, indicator, message, time; if only the time text is missing, the first
    // three succeed and the error names R.id.tv_chat_time.
    missingId: {
      id = R.id.iv_chat_image;
      ImageView ivChatImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImage == null) {
        break missingId;
      }

      id = R.id.iv_chat_indicator;
      ImageView ivChatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIndicator == null) {
        break missingId;
      }

      id = R.id.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when all
      // four children exist.
      return new OutgoingChatBinding((LinearLayout) rootView, ivChatImage, ivChatIndicator,
          tvChatMessage, tvChatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
