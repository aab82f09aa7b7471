/*
 * Holds the views of the component_kereta_ticket layout, whose root is a CardView containing a
 * LinearLayout trainCard, a RelativeLayout trainCardFrame and four TextViews. inflate produces the
 * root view and hands it to bind, which resolves the six children one after another. It returns a
 * binding only when all six are found, and otherwise throws with the resource name of the first
 * missing one.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentKeretaTicketBinding implements ViewBinding {
  /**
   * The card root returned by getRoot; unlike the children it is obtained by a cast in bind, not a
   * lookup.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout trainCard;

  @NonNull
  public final RelativeLayout trainCardFrame;

  @NonNull
  public final TextView trainGerbongKursi;

  @NonNull
  public final TextView trainNameClass;

  @NonNull
  public final TextView trainPassengerName;

  @NonNull
  public final TextView trainPrice;

  public ComponentKeretaTicketBinding(@NonNull CardView rootView,
      @NonNull LinearLayout trainCard, @NonNull RelativeLayout trainCardFrame,
      @NonNull TextView trainGerbongKursi, @NonNull TextView trainNameClass,
      @NonNull TextView trainPassengerName, @NonNull TextView trainPrice) {
    this.rootView = rootView;
    this.trainCard = trainCard;
    this.trainCardFrame = trainCardFrame;
    this.trainGerbongKursi = trainGerbongKursi;
    this.trainNameClass = trainNameClass;
    this.trainPassengerName = trainPassengerName;
    this.trainPrice = trainPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentKeretaTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater.inflate with attachToRoot false so root is the CardView itself. Adding it
   * to parent afterwards gives the same tree while still returning the card, and a null parent
   * with attachToParent true fails at addView.
   */
  @NonNull
  public static ComponentKeretaTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_kereta_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentKeretaTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so the failure branch can report it. For example,
      // if only train_price is missing, five lookups succeed and the message names train_price.
      id = R.ViewIds.train_card;
      LinearLayout trainCard = ViewBindings.findChildViewById(rootView, id);
      if (trainCard == null) {
        break missingId;
      }

      id = R.ViewIds.train_card_frame;
      RelativeLayout trainCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (trainCardFrame == null) {
        break missingId;
      }

      id = R.ViewIds.train_gerbong_kursi;
      TextView trainGerbongKursi = ViewBindings.findChildViewById(rootView, id);
      if (trainGerbongKursi == null) {
        break missingId;
      }

      id = R.ViewIds.train_name_class;
      TextView trainNameClass = ViewBindings.findChildViewById(rootView, id);
      if (trainNameClass == null) {
        break missingId;
      }

      id = R.ViewIds.train_passenger_name;
      TextView trainPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerName == null) {
        break missingId;
      }

      id = R.ViewIds.train_price;
      TextView trainPrice = ViewBindings.findChildViewById(rootView, id);
      if (trainPrice == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, after all six
      // children were already found.
      return new ComponentKeretaTicketBinding((CardView) rootView, trainCard, trainCardFrame,
          trainGerbongKursi, trainNameClass, trainPassengerName, trainPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
