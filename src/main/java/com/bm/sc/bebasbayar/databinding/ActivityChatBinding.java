/*
 * Binds the views of the chat screen layout to typed fields: the message list, the subject panel,
 * and the input panel with its attach and send buttons. An inflate overload builds the tree from
 * R.layout.activity_chat and passes its root to bind. bind looks up each required child by id, in
 * a fixed order, and builds the binding only when all of them are present. Otherwise it throws
 * with the name of the first missing id. The root has to be a RelativeLayout because bind casts
 * it.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAttach;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText inputContent;

  @NonNull
  public final TextView labelAttach;

  @NonNull
  public final TextView mailClient;

  @NonNull
  public final RecyclerView mailRecyclerContainer;

  @NonNull
  public final TextView mailSubject;

  @NonNull
  public final RelativeLayout panelInput;

  @NonNull
  public final LinearLayout panelSubject;

  /**
   * Stores the given references unchecked. The non-null guarantee for each field comes from bind,
   * which calls this only after every lookup succeeded.
   */
  public ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAttach,
      @NonNull ImageView btnSend, @NonNull EditText inputContent, @NonNull TextView labelAttach,
      @NonNull TextView mailClient, @NonNull RecyclerView mailRecyclerContainer,
      @NonNull TextView mailSubject, @NonNull RelativeLayout panelInput,
      @NonNull LinearLayout panelSubject) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnSend = btnSend;
    this.inputContent = inputContent;
    this.labelAttach = labelAttach;
    this.mailClient = mailClient;
    this.mailRecyclerContainer = mailRecyclerContainer;
    this.mailSubject = mailSubject;
    this.panelInput = panelInput;
    this.panelSubject = panelSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional attach happens on the next lines. bind
    // therefore always receives the inflated layout root itself, whichever way it is attached.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The nine lookups run in declaration order, and each one sets id before searching. If
    // input_content and panel_subject were both missing, the break would happen at input_content
    // and only that id would be reported.
    missingId: {
      id = R.id.btn_attach;
      ImageView btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.input_content;
      EditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.label_attach;
      TextView labelAttach = ViewBindings.findChildViewById(rootView, id);
      if (labelAttach == null) {
        break missingId;
      }

      id = R.id.mail_client;
      TextView mailClient = ViewBindings.findChildViewById(rootView, id);
      if (mailClient == null) {
        break missingId;
      }

      id = R.id.mail_recycler_container;
      RecyclerView mailRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mailRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.mail_subject;
      TextView mailSubject = ViewBindings.findChildViewById(rootView, id);
      if (mailSubject == null) {
        break missingId;
      }

      id = R.id.panel_input;
      RelativeLayout panelInput = ViewBindings.findChildViewById(rootView, id);
      if (panelInput == null) {
        break missingId;
      }

      id = R.id.panel_subject;
      LinearLayout panelSubject = ViewBindings.findChildViewById(rootView, id);
      if (panelSubject == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root of another type thus
      // raises ClassCastException instead of the missing-view error.
      return new ActivityChatBinding((RelativeLayout) rootView, btnAttach, btnSend, inputContent,
          labelAttach, mailClient, mailRecyclerContainer, mailSubject, panelInput, panelSubject);
    }
    // Resolves the id of the failed lookup to its resource name, so the thrown message names the
    // view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
