/*
 * Binds the admin chat row layout and exposes its right-hand card and time label as typed fields.
 * inflate creates the view tree and delegates to bind, which looks up both children by id and
 * builds the binding, or throws naming the first id not found.
 */
package com.bm.aci.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.aci.chat.R;

public final class AdminChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardChatRight;

  @NonNull
  public final TextView tvChatTime;

  public AdminChatBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardChatRight,
      @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.cardChatRight = cardChatRight;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admin_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view; the card is
    // checked before the time label.
    missingId: {
      id = R.id_2.card_chat_right;
      CardView cardChatRight = ViewBindings.findChildViewById(rootView, id);
      if (cardChatRight == null) {
        break missingId;
      }

      id = R.id_2.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new AdminChatBinding((RelativeLayout) rootView, cardChatRight, tvChatTime);
    }
    // Resolves the numeric id to its resource name so the error names the view, for example one
    // ending in tv_chat_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
