/*
 * Gives typed access to the views of the component_order_active_home layout, so callers do not
 * need repeated findViewById calls. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each required child by id and hands all of them to the constructor, and
 * it can also be called on a view inflated elsewhere. The resulting object only holds final
 * references fixed at construction, and getRoot exposes the top-level LinearLayout.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

/**
 * Every field is non-null once built, because bind creates an instance only after all lookups
 * succeed. rootView and lineOrderStatus are the same object.
 */
public final class ComponentOrderActiveHomeBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCounterChat;

  @NonNull
  public final ImageView ivDriverCallHome;

  @NonNull
  public final ImageView ivDriverChatOrderHome;

  @NonNull
  public final ImageView ivDriverOrderHome;

  @NonNull
  public final ImageView ivStateDriverOrder;

  @NonNull
  public final LinearLayout lineInfoHomeDriver;

  /**
   * Not found by id: bind fills this with the root view itself, so changes made through it also
   * affect getRoot().
   */
  @NonNull
  public final LinearLayout lineOrderStatus;

  @NonNull
  public final TextView tvCounterChat;

  @NonNull
  public final TextView tvDriverNameOrderHome;

  @NonNull
  public final TextView tvDriverSpecOrderHome;

  @NonNull
  public final TextView tvStateDriverStatus;

  @NonNull
  public final TextView tvStateDriverTimes;

  /**
   * Takes views that are already resolved and does not check them, so any caller other than bind
   * must supply the matching children itself.
   */
  public ComponentOrderActiveHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCounterChat, @NonNull ImageView ivDriverCallHome,
      @NonNull ImageView ivDriverChatOrderHome, @NonNull ImageView ivDriverOrderHome,
      @NonNull ImageView ivStateDriverOrder, @NonNull LinearLayout lineInfoHomeDriver,
      @NonNull LinearLayout lineOrderStatus, @NonNull TextView tvCounterChat,
      @NonNull TextView tvDriverNameOrderHome, @NonNull TextView tvDriverSpecOrderHome,
      @NonNull TextView tvStateDriverStatus, @NonNull TextView tvStateDriverTimes) {
    this.rootView = rootView;
    this.flCounterChat = flCounterChat;
    this.ivDriverCallHome = ivDriverCallHome;
    this.ivDriverChatOrderHome = ivDriverChatOrderHome;
    this.ivDriverOrderHome = ivDriverOrderHome;
    this.ivStateDriverOrder = ivStateDriverOrder;
    this.lineInfoHomeDriver = lineInfoHomeDriver;
    this.lineOrderStatus = lineOrderStatus;
    this.tvCounterChat = tvCounterChat;
    this.tvDriverNameOrderHome = tvDriverNameOrderHome;
    this.tvDriverSpecOrderHome = tvDriverSpecOrderHome;
    this.tvStateDriverStatus = tvStateDriverStatus;
    this.tvStateDriverTimes = tvStateDriverTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentOrderActiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the view is created detached, and its XML layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentOrderActiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies layout
    // parameters, and attaching is done separately below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.component_order_active_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentOrderActiveHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that was not
    // found. Only a complete run reaches the return, so no partial binding is ever built.
    missingId: {
      id = R.id.fl_counter_chat;
      FrameLayout flCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (flCounterChat == null) {
        break missingId;
      }

      id = R.id.iv_driver_call_home;
      ImageView ivDriverCallHome = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverCallHome == null) {
        break missingId;
      }

      id = R.id.iv_driver_chat_order_home;
      ImageView ivDriverChatOrderHome = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverChatOrderHome == null) {
        break missingId;
      }

      id = R.id.iv_driver_order_home;
      ImageView ivDriverOrderHome = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverOrderHome == null) {
        break missingId;
      }

      id = R.id.iv_state_driver_order;
      ImageView ivStateDriverOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivStateDriverOrder == null) {
        break missingId;
      }

      id = R.id.line_info_home_driver;
      LinearLayout lineInfoHomeDriver = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoHomeDriver == null) {
        break missingId;
      }

      // The root is not searched for, because ViewBindings.findChildViewById looks only below the
      // given view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout lineOrderStatus = (LinearLayout) rootView;

      id = R.id.tv_counter_chat;
      TextView tvCounterChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterChat == null) {
        break missingId;
      }

      id = R.id.tv_driver_name_order_home;
      TextView tvDriverNameOrderHome = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameOrderHome == null) {
        break missingId;
      }

      id = R.id.tv_driver_spec_order_home;
      TextView tvDriverSpecOrderHome = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSpecOrderHome == null) {
        break missingId;
      }

      id = R.id.tv_state_driver_status;
      TextView tvStateDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDriverStatus == null) {
        break missingId;
      }

      id = R.id.tv_state_driver_times;
      TextView tvStateDriverTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDriverTimes == null) {
        break missingId;
      }

      return new ComponentOrderActiveHomeBinding((LinearLayout) rootView, flCounterChat,
          ivDriverCallHome, ivDriverChatOrderHome, ivDriverOrderHome, ivStateDriverOrder,
          lineInfoHomeDriver, lineOrderStatus, tvCounterChat, tvDriverNameOrderHome,
          tvDriverSpecOrderHome, tvStateDriverStatus, tvStateDriverTimes);
    }
    // Reached only after a break. For example, if tv_counter_chat is absent, id holds
    // R.id.tv_counter_chat, and its full resource name of the form package:id/tv_counter_chat ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
