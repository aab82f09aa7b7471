/*
 * Binds the single-text instant chat item, holding its root and one TextView. inflate builds the
 * item and calls bind, which looks up the text view and returns the binding or throws.
 */
package com.bm.aci.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.aci.chat.R;

public final class ItemInstantChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInstantChat;

  public ItemInstantChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInstantChat) {
    this.rootView = rootView;
    this.tvInstantChat = tvInstantChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstantChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstantChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here; attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.item_instant_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstantChatBinding bind(@NonNull View rootView) {
    // With one required view, a direct null check takes the place of a labeled block, and the id
    // is still kept to name the view in the error.
    int id = R.id_2.tv_instant_chat;
    TextView tvInstantChat = ViewBindings.findChildViewById(rootView, id);
    if (tvInstantChat == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a root of another type throws here.
    return new ItemInstantChatBinding((LinearLayout) rootView, tvInstantChat);
  }
}
