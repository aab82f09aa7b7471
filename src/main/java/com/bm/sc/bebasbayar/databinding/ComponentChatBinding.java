/*
 * Binds the component_chat layout, a LinearLayout root with five children (two LinearLayouts and
 * three TextViews), to typed fields. The inflate overloads build the view tree, attach it to a
 * parent only on request, and always finish in bind. bind resolves the five children by id in
 * declaration order. It either returns a binding with all of them set or throws a
 * NullPointerException naming the first one it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentChatBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView chatAttachmentFile;

  /**
   * The view with this id must be a LinearLayout. findChildViewById returns it through a generic
   * type, so a mismatch surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout chatAttachmentHolder;

  @NonNull
  public final LinearLayout chatContainer;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView chatTime;

  public ComponentChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatAttachmentFile, @NonNull LinearLayout chatAttachmentHolder,
      @NonNull LinearLayout chatContainer, @NonNull TextView chatText,
      @NonNull TextView chatTime) {
    this.rootView = rootView;
    this.chatAttachmentFile = chatAttachmentFile;
    this.chatAttachmentHolder = chatAttachmentHolder;
    this.chatContainer = chatContainer;
    this.chatText = chatText;
    this.chatTime = chatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is the layout's
    // root and not parent.
    View root = inflater.inflate(R.layout.component_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChatBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported; for
    // example, chat_attachment_file is reported before chat_text.
    missingId: {
      id = R.ViewIds.chat_attachment_file;
      TextView chatAttachmentFile = ViewBindings.findChildViewById(rootView, id);
      if (chatAttachmentFile == null) {
        break missingId;
      }

      id = R.ViewIds.chat_attachment_holder;
      LinearLayout chatAttachmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (chatAttachmentHolder == null) {
        break missingId;
      }

      id = R.ViewIds.chat_container;
      LinearLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.ViewIds.chat_text;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.ViewIds.chat_time;
      TextView chatTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      return new ComponentChatBinding((LinearLayout) rootView, chatAttachmentFile,
          chatAttachmentHolder, chatContainer, chatText, chatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
