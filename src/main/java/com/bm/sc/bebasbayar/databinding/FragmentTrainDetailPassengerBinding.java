/*
 * Binds the train passenger detail layout: inflate creates the fragment_train_detail_passenger
 * views and bind collects a Button, a LinearLayout, an ImageView, a RecyclerView and a TextView
 * from under the ConstraintLayout root. All five are required: bind stops at the first missing id
 * and throws a NullPointerException that names it, so no half-filled binding is returned.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentTrainDetailPassengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button trainPassengerCloseButton;

  @NonNull
  public final LinearLayout trainPassengerCloseContainer;

  @NonNull
  public final ImageView trainPassengerCloseIv;

  @NonNull
  public final RecyclerView trainPassengerDetailRv;

  @NonNull
  public final TextView trainPassengerListDetail;

  /**
   * Assigns the six views without checks; only bind enforces that none is null.
   */
  public FragmentTrainDetailPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button trainPassengerCloseButton,
      @NonNull LinearLayout trainPassengerCloseContainer, @NonNull ImageView trainPassengerCloseIv,
      @NonNull RecyclerView trainPassengerDetailRv, @NonNull TextView trainPassengerListDetail) {
    this.rootView = rootView;
    this.trainPassengerCloseButton = trainPassengerCloseButton;
    this.trainPassengerCloseContainer = trainPassengerCloseContainer;
    this.trainPassengerCloseIv = trainPassengerCloseIv;
    this.trainPassengerDetailRv = trainPassengerDetailRv;
    this.trainPassengerListDetail = trainPassengerListDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the one root this binding was made with.
    return rootView;
  }

  @NonNull
  public static FragmentTrainDetailPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainDetailPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the inflater returns the layout
    // root; the step below then adds it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_detail_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainDetailPassengerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so after a break id names the view that was not
    // found, e.g. a layout lacking train_passenger_detail_rv reports that id even though the three
    // lookups before it succeeded.
    missingId: {
      id = R.id.train_passenger_close_button;
      Button trainPassengerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerCloseButton == null) {
        break missingId;
      }

      id = R.id.train_passenger_close_container;
      LinearLayout trainPassengerCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerCloseContainer == null) {
        break missingId;
      }

      id = R.id.train_passenger_close_iv;
      ImageView trainPassengerCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerCloseIv == null) {
        break missingId;
      }

      id = R.id.train_passenger_detail_rv;
      RecyclerView trainPassengerDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerDetailRv == null) {
        break missingId;
      }

      id = R.id.train_passenger_list_detail;
      TextView trainPassengerListDetail = ViewBindings.findChildViewById(rootView, id);
      if (trainPassengerListDetail == null) {
        break missingId;
      }

      return new FragmentTrainDetailPassengerBinding((ConstraintLayout) rootView,
          trainPassengerCloseButton, trainPassengerCloseContainer, trainPassengerCloseIv,
          trainPassengerDetailRv, trainPassengerListDetail);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
