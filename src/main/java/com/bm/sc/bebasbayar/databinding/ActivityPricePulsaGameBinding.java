/*
 * Holds typed references to the views of the activity_price_pulsa_game layout: a RelativeLayout
 * root with a radio group, two radio buttons, a list and a floating print button. Both inflate
 * overloads end in bind, which looks up each required child by id and builds the binding only when
 * every lookup succeeds. Callers therefore get either a binding whose fields are all non-null or
 * an exception naming the missing view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class ActivityPricePulsaGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton appgGame;

  @NonNull
  public final RadioGroup appgGroupBtn;

  @NonNull
  public final RecyclerView appgList;

  @NonNull
  public final RadioButton appgPulsa;

  @NonNull
  public final FloatingActionButton btnPrint;

  /**
   * Stores the views exactly as passed; only bind checks them for null first.
   */
  public ActivityPricePulsaGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton appgGame, @NonNull RadioGroup appgGroupBtn,
      @NonNull RecyclerView appgList, @NonNull RadioButton appgPulsa,
      @NonNull FloatingActionButton btnPrint) {
    this.rootView = rootView;
    this.appgGame = appgGame;
    this.appgGroupBtn = appgGroupBtn;
    this.appgList = appgList;
    this.appgPulsa = appgPulsa;
    this.btnPrint = btnPrint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricePulsaGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricePulsaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while attaching is done here; parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_price_pulsa_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricePulsaGameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id,
    // skipping the return and reaching the throw.
    missingId: {
      id = R.ViewIds.appg_game;
      RadioButton appgGame = ViewBindings.findChildViewById(rootView, id);
      if (appgGame == null) {
        break missingId;
      }

      id = R.ViewIds.appg_group_btn;
      RadioGroup appgGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (appgGroupBtn == null) {
        break missingId;
      }

      id = R.ViewIds.appg_list;
      RecyclerView appgList = ViewBindings.findChildViewById(rootView, id);
      if (appgList == null) {
        break missingId;
      }

      id = R.ViewIds.appg_pulsa;
      RadioButton appgPulsa = ViewBindings.findChildViewById(rootView, id);
      if (appgPulsa == null) {
        break missingId;
      }

      id = R.ViewIds.btn_print;
      FloatingActionButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityPricePulsaGameBinding((RelativeLayout) rootView, appgGame, appgGroupBtn,
          appgList, appgPulsa, btnPrint);
    }
    // Example: if appg_list is absent, id holds R.ViewIds.appg_list and the message ends with that
    // resource's name; lookups run in order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
