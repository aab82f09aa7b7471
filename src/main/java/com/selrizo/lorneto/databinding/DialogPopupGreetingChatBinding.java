/*
 * Wraps the inflated dialog_popup_greeting_chat layout, whose top element is a MaterialCardView,
 * and holds fourteen of its child views as typed final fields. The two inflate methods build the
 * tree and pass its root to bind, and bind can also take a tree inflated elsewhere. bind looks up
 * each child in a fixed order and either builds an instance with all of them or throws a
 * NullPointerException naming the first id that was not found.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogPopupGreetingChatBinding implements ViewBinding {
  /**
   * The card at the top of the layout, handed back by getRoot; mcvSilentMode is a separate card
   * found beneath it.
   */
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnGreetingClose;

  @NonNull
  public final MaterialButton btnGreetingReply;

  @NonNull
  public final ImageView ivGreetingCallDriver;

  @NonNull
  public final ImageView ivGreetingDriver;

  @NonNull
  public final LinearLayout lineRating;

  @NonNull
  public final LinearLayout lineTrip;

  @NonNull
  public final MaterialCardView mcvSilentMode;

  @NonNull
  public final TextView tvGreetingChatDriver;

  @NonNull
  public final TextView tvGreetingNameDriver;

  @NonNull
  public final TextView tvGreetingStarLabel;

  @NonNull
  public final TextView tvGreetingTripDriver;

  @NonNull
  public final TextView tvGreetingValueDriver;

  @NonNull
  public final TextView tvGreetingVehicleDriver;

  @NonNull
  public final View vDivider;

  /**
   * Six parameters are TextViews and four other types appear twice, so swapped arguments still
   * compile; the order here must match the call in bind.
   */
  public DialogPopupGreetingChatBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnGreetingClose, @NonNull MaterialButton btnGreetingReply,
      @NonNull ImageView ivGreetingCallDriver, @NonNull ImageView ivGreetingDriver,
      @NonNull LinearLayout lineRating, @NonNull LinearLayout lineTrip,
      @NonNull MaterialCardView mcvSilentMode, @NonNull TextView tvGreetingChatDriver,
      @NonNull TextView tvGreetingNameDriver, @NonNull TextView tvGreetingStarLabel,
      @NonNull TextView tvGreetingTripDriver, @NonNull TextView tvGreetingValueDriver,
      @NonNull TextView tvGreetingVehicleDriver, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnGreetingClose = btnGreetingClose;
    this.btnGreetingReply = btnGreetingReply;
    this.ivGreetingCallDriver = ivGreetingCallDriver;
    this.ivGreetingDriver = ivGreetingDriver;
    this.lineRating = lineRating;
    this.lineTrip = lineTrip;
    this.mcvSilentMode = mcvSilentMode;
    this.tvGreetingChatDriver = tvGreetingChatDriver;
    this.tvGreetingNameDriver = tvGreetingNameDriver;
    this.tvGreetingStarLabel = tvGreetingStarLabel;
    this.tvGreetingTripDriver = tvGreetingTripDriver;
    this.tvGreetingValueDriver = tvGreetingValueDriver;
    this.tvGreetingVehicleDriver = tvGreetingVehicleDriver;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupGreetingChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root card are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupGreetingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: with it set, inflate would return the parent,
    // so the view is added by hand and root stays the card.
    View root = inflater.inflate(R.layout.dialog_popup_greeting_chat, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupGreetingChatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Every lookup sets id before searching, so at the throw id names the lookup that failed. When
    // all fourteen succeed, the return ends the method and the code after the block is not
    // reached.
    missingId: {
      id = R.id.btn_greeting_close;
      // findChildViewById searches the views under rootView and not rootView itself, and its
      // result takes the type of the local. A view with this id but of another class therefore
      // fails with ClassCastException instead of breaking out.
      MaterialButton btnGreetingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnGreetingClose == null) {
        break missingId;
      }

      id = R.id.btn_greeting_reply;
      MaterialButton btnGreetingReply = ViewBindings.findChildViewById(rootView, id);
      if (btnGreetingReply == null) {
        break missingId;
      }

      id = R.id.iv_greeting_call_driver;
      ImageView ivGreetingCallDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetingCallDriver == null) {
        break missingId;
      }

      id = R.id.iv_greeting_driver;
      ImageView ivGreetingDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetingDriver == null) {
        break missingId;
      }

      id = R.id.line_rating;
      LinearLayout lineRating = ViewBindings.findChildViewById(rootView, id);
      if (lineRating == null) {
        break missingId;
      }

      id = R.id.line_trip;
      LinearLayout lineTrip = ViewBindings.findChildViewById(rootView, id);
      if (lineTrip == null) {
        break missingId;
      }

      id = R.id.mcv_silent_mode;
      // This card is looked up like any other child, unlike the root card, which is taken from the
      // parameter.
      MaterialCardView mcvSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (mcvSilentMode == null) {
        break missingId;
      }

      id = R.id.tv_greeting_chat_driver;
      TextView tvGreetingChatDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingChatDriver == null) {
        break missingId;
      }

      id = R.id.tv_greeting_name_driver;
      TextView tvGreetingNameDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingNameDriver == null) {
        break missingId;
      }

      id = R.id.tv_greeting_star_label;
      TextView tvGreetingStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingStarLabel == null) {
        break missingId;
      }

      id = R.id.tv_greeting_trip_driver;
      TextView tvGreetingTripDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingTripDriver == null) {
        break missingId;
      }

      id = R.id.tv_greeting_value_driver;
      TextView tvGreetingValueDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingValueDriver == null) {
        break missingId;
      }

      id = R.id.tv_greeting_vehicle_driver;
      TextView tvGreetingVehicleDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingVehicleDriver == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a MaterialCardView; any other root fails here
      // even after all lookups succeed.
      return new DialogPopupGreetingChatBinding((MaterialCardView) rootView, btnGreetingClose,
          btnGreetingReply, ivGreetingCallDriver, ivGreetingDriver, lineRating, lineTrip,
          mcvSilentMode, tvGreetingChatDriver, tvGreetingNameDriver, tvGreetingStarLabel,
          tvGreetingTripDriver, tvGreetingValueDriver, tvGreetingVehicleDriver, vDivider);
    }
    // Resource names take the form "package:type/entry", such as "com.selrizo.lorneto:id/v_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
