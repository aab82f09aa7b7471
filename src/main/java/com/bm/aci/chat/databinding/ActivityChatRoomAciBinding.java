/*
 * Holds typed references to the nineteen child views and one nested binding of the chat room
 * layout, so callers do not repeat id lookups. A caller either inflates the layout through one of
 * the two inflate methods, which then call bind, or passes an already inflated root straight to
 * bind. bind finds every required child by id and wraps the instant-chat card in its own nested
 * binding. It builds the object only when every child is present; otherwise it throws, naming the
 * first missing id. getRoot returns the top LinearLayout.
 */
package com.bm.aci.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.aci.chat.R;
import com.bm.aci.chat.ui.ChatView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once in the constructor, so a binding always reflects the view tree
 * it was built from; a new tree needs a new instance.
 */
public final class ActivityChatRoomAciBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the passed root to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardIncomingChat;

  /**
   * Not a View but the binding of the included instant-chat layout; its children are reached
   * through that object's own fields.
   */
  @NonNull
  public final LayoutInstantTextBinding cardInstantChat;

  @NonNull
  public final CardView cardRetry;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FloatingActionButton fabScrollToBottom;

  @NonNull
  public final ImageButton ibSend;

  @NonNull
  public final CircleImageView ivChatAvatar;

  @NonNull
  public final CircleImageView ivIncomingChatAvatar;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final LinearLayout layoutPlaceholderLoading;

  @NonNull
  public final LinearLayout llActionChat;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChatTitleUserName;

  @NonNull
  public final TextView tvChatTypingIndicator;

  @NonNull
  public final TextView tvIncomingChatMessage;

  @NonNull
  public final TextView tvIncomingChatName;

  @NonNull
  public final TextView tvLoadingInfo;

  /**
   * Stores the given views without checks; bind is the path that guarantees none of them is null.
   */
  public ActivityChatRoomAciBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardIncomingChat, @NonNull LayoutInstantTextBinding cardInstantChat,
      @NonNull CardView cardRetry, @NonNull ChatView chatView, @NonNull EditText etMessage,
      @NonNull FloatingActionButton fabScrollToBottom, @NonNull ImageButton ibSend,
      @NonNull CircleImageView ivChatAvatar, @NonNull CircleImageView ivIncomingChatAvatar,
      @NonNull ImageView ivSelectImage, @NonNull ImageView ivVerified,
      @NonNull LinearLayout layoutPlaceholderLoading, @NonNull LinearLayout llActionChat,
      @NonNull ProgressBar progressCircular, @NonNull Toolbar toolbar,
      @NonNull TextView tvChatTitleUserName, @NonNull TextView tvChatTypingIndicator,
      @NonNull TextView tvIncomingChatMessage, @NonNull TextView tvIncomingChatName,
      @NonNull TextView tvLoadingInfo) {
    this.rootView = rootView;
    this.cardIncomingChat = cardIncomingChat;
    this.cardInstantChat = cardInstantChat;
    this.cardRetry = cardRetry;
    this.chatView = chatView;
    this.etMessage = etMessage;
    this.fabScrollToBottom = fabScrollToBottom;
    this.ibSend = ibSend;
    this.ivChatAvatar = ivChatAvatar;
    this.ivIncomingChatAvatar = ivIncomingChatAvatar;
    this.ivSelectImage = ivSelectImage;
    this.ivVerified = ivVerified;
    this.layoutPlaceholderLoading = layoutPlaceholderLoading;
    this.llActionChat = llActionChat;
    this.progressCircular = progressCircular;
    this.toolbar = toolbar;
    this.tvChatTitleUserName = tvChatTitleUserName;
    this.tvChatTypingIndicator = tvChatTypingIndicator;
    this.tvIncomingChatMessage = tvIncomingChatMessage;
    this.tvIncomingChatName = tvIncomingChatName;
    this.tvLoadingInfo = tvLoadingInfo;
  }

  /**
   * Returns rootView with its concrete LinearLayout type, narrowing the interface's View return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomAciBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomAciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are computed against it, but attach is
    // always false here; attaching is done by hand below, so bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_chat_room_aci, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomAciBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and then breaks out of this block on null, so the first missing
    // view in this order is the one reported, even if later ones are missing too.
    missingId: {
      id = R.id_2.card_incoming_chat;
      // findChildViewById searches below rootView, not the root itself.
      CardView cardIncomingChat = ViewBindings.findChildViewById(rootView, id);
      if (cardIncomingChat == null) {
        break missingId;
      }

      id = R.id_2.card_instant_chat;
      // Looked up as a plain View because it is the root of an included layout; it is then bound
      // by that layout's own binding.
      View cardInstantChat = ViewBindings.findChildViewById(rootView, id);
      if (cardInstantChat == null) {
        break missingId;
      }
      // A missing child inside the included layout makes this nested bind throw its own exception
      // before the remaining lookups here run.
      LayoutInstantTextBinding binding_cardInstantChat = LayoutInstantTextBinding.bind(cardInstantChat);

      id = R.id_2.card_retry;
      CardView cardRetry = ViewBindings.findChildViewById(rootView, id);
      if (cardRetry == null) {
        break missingId;
      }

      id = R.id_2.chatView;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id_2.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id_2.fab_scroll_to_bottom;
      FloatingActionButton fabScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollToBottom == null) {
        break missingId;
      }

      id = R.id_2.ib_send;
      ImageButton ibSend = ViewBindings.findChildViewById(rootView, id);
      if (ibSend == null) {
        break missingId;
      }

      id = R.id_2.iv_chat_avatar;
      CircleImageView ivChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id_2.iv_incoming_chat_avatar;
      CircleImageView ivIncomingChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomingChatAvatar == null) {
        break missingId;
      }

      id = R.id_2.iv_select_image;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id_2.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id_2.layout_placeholder_loading;
      LinearLayout layoutPlaceholderLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholderLoading == null) {
        break missingId;
      }

      id = R.id_2.ll_action_chat;
      LinearLayout llActionChat = ViewBindings.findChildViewById(rootView, id);
      if (llActionChat == null) {
        break missingId;
      }

      id = R.id_2.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id_2.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id_2.tv_chat_title_user_name;
      TextView tvChatTitleUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitleUserName == null) {
        break missingId;
      }

      id = R.id_2.tv_chat_typing_indicator;
      TextView tvChatTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTypingIndicator == null) {
        break missingId;
      }

      id = R.id_2.tv_incoming_chat_message;
      TextView tvIncomingChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingChatMessage == null) {
        break missingId;
      }

      id = R.id_2.tv_incoming_chat_name;
      TextView tvIncomingChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingChatName == null) {
        break missingId;
      }

      id = R.id_2.tv_loading_info;
      TextView tvLoadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast relies on the layout's root being a
      // LinearLayout.
      return new ActivityChatRoomAciBinding((LinearLayout) rootView, cardIncomingChat,
          binding_cardInstantChat, cardRetry, chatView, etMessage, fabScrollToBottom, ibSend,
          ivChatAvatar, ivIncomingChatAvatar, ivSelectImage, ivVerified, layoutPlaceholderLoading,
          llActionChat, progressCircular, toolbar, tvChatTitleUserName, tvChatTypingIndicator,
          tvIncomingChatMessage, tvIncomingChatName, tvLoadingInfo);
    }
    // Turns the failing numeric id back into its resource name for the message; for example, if
    // the message field is absent, the name ends in et_message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals that the inflated layout lacks a view this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
