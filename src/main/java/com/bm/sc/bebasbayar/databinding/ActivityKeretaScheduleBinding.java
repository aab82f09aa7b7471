/*
 * Holds typed references to the views of the activity_kereta_schedule layout. Either inflate
 * method builds the tree and passes it to bind. bind finds eight required children by id in a
 * fixed order and hands them to the constructor, while the root itself is taken by casting it to
 * ConstraintLayout. If a child is missing, bind throws with that child's resource name instead of
 * returning a binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityKeretaScheduleBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the view given to bind, cast rather than found by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CardView trainControl;

  @NonNull
  public final TextView trainControlDate;

  @NonNull
  public final TextView trainControlFilter;

  @NonNull
  public final TextView trainControlUrutkan;

  @NonNull
  public final RecyclerView trainScheduleContainer;

  @NonNull
  public final SwipeRefreshLayout trainScheduleSwipeRefresh;

  /**
   * Stores each reference without checks; bind calls this only once all eight lookups have
   * returned non-null.
   */
  public ActivityKeretaScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull CardView trainControl,
      @NonNull TextView trainControlDate, @NonNull TextView trainControlFilter,
      @NonNull TextView trainControlUrutkan, @NonNull RecyclerView trainScheduleContainer,
      @NonNull SwipeRefreshLayout trainScheduleSwipeRefresh) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.trainControl = trainControl;
    this.trainControlDate = trainControlDate;
    this.trainControlFilter = trainControlFilter;
    this.trainControlUrutkan = trainControlUrutkan;
    this.trainScheduleContainer = trainScheduleContainer;
    this.trainScheduleSwipeRefresh = trainScheduleSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeretaScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeretaScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and the root is added below only on request.
    // That path requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_kereta_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeretaScheduleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup, so a break on a null result leaves id holding the first
    // missing view in this order.
    missingId: {
      id = R.ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.ViewIds.train_control;
      CardView trainControl = ViewBindings.findChildViewById(rootView, id);
      if (trainControl == null) {
        break missingId;
      }

      id = R.ViewIds.train_control_date;
      TextView trainControlDate = ViewBindings.findChildViewById(rootView, id);
      if (trainControlDate == null) {
        break missingId;
      }

      id = R.ViewIds.train_control_filter;
      TextView trainControlFilter = ViewBindings.findChildViewById(rootView, id);
      if (trainControlFilter == null) {
        break missingId;
      }

      id = R.ViewIds.train_control_urutkan;
      TextView trainControlUrutkan = ViewBindings.findChildViewById(rootView, id);
      if (trainControlUrutkan == null) {
        break missingId;
      }

      id = R.ViewIds.train_schedule_container;
      // Each view is searched from the root through all of its descendants, so the list and the
      // refresh layout can sit at any depth below it.
      RecyclerView trainScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainScheduleContainer == null) {
        break missingId;
      }

      id = R.ViewIds.train_schedule_swipe_refresh;
      SwipeRefreshLayout trainScheduleSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trainScheduleSwipeRefresh == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Here it runs only after all lookups have passed,
      // so a root of another type throws ClassCastException at this point.
      return new ActivityKeretaScheduleBinding((ConstraintLayout) rootView, divider1, divider2,
          trainControl, trainControlDate, trainControlFilter, trainControlUrutkan,
          trainScheduleContainer, trainScheduleSwipeRefresh);
    }
    // Example: if train_control_filter is absent, id still holds R.ViewIds.train_control_filter at
    // the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
