/*
 * Holds typed references to the card layout layout_instant_text: an indicator image, a title row
 * and a RecyclerView. Both inflate overloads end in bind, so inflated views and existing views go
 * through the same checks. bind looks up each child by id in a fixed order. It builds the binding
 * only when all three children are found; otherwise it throws, naming the first missing id by its
 * resource name.
 */
package com.bm.aci.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.aci.chat.R;

public final class LayoutInstantTextBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final ImageView ivInstantTextIndicator;

  @NonNull
  public final LinearLayout llTitleInstantChat;

  @NonNull
  public final RecyclerView rvInstantChat;

  public LayoutInstantTextBinding(CardView rootView,
      ImageView ivInstantTextIndicator, LinearLayout llTitleInstantChat,
      RecyclerView rvInstantChat) {
    this.rootView = rootView;
    this.ivInstantTextIndicator = ivInstantTextIndicator;
    this.llTitleInstantChat = llTitleInstantChat;
    this.rvInstantChat = rvInstantChat;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstantTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstantTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching waits for
    // the explicit addView below, so with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_instant_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstantTextBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, if the title row is absent, id is R.id.ll_title_instant_chat and the indicator
    // lookup has already succeeded.
    missingId: {
      id = R.id.iv_instant_text_indicator;
      ImageView ivInstantTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivInstantTextIndicator == null) {
        break missingId;
      }

      id = R.id.ll_title_instant_chat;
      LinearLayout llTitleInstantChat = ViewBindings.findChildViewById(rootView, id);
      if (llTitleInstantChat == null) {
        break missingId;
      }

      id = R.id.rv_instant_chat;
      RecyclerView rvInstantChat = ViewBindings.findChildViewById(rootView, id);
      if (rvInstantChat == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other view type fails here with a
      // ClassCastException rather than the missing-view error.
      return new LayoutInstantTextBinding((CardView) rootView, ivInstantTextIndicator,
          llTitleInstantChat, rvInstantChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
