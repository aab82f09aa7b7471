/*
 * Binds the widget_booking_train_passenger layout, whose ConstraintLayout root holds a nested
 * ConstraintLayout with id button_change_seat and four TextViews. inflate builds the tree and
 * passes it to bind, which resolves the five ids in order and throws a NullPointerException naming
 * the first missing one; otherwise it returns the references wrapped in one object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetBookingTrainPassengerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the element with id button_change_seat must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonChangeSeat;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPassengerType;

  @NonNull
  public final TextView tvSeatInfo;

  public WidgetBookingTrainPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonChangeSeat, @NonNull TextView textView10,
      @NonNull TextView tvDetail, @NonNull TextView tvPassengerType, @NonNull TextView tvSeatInfo) {
    this.rootView = rootView;
    this.buttonChangeSeat = buttonChangeSeat;
    this.textView10 = textView10;
    this.tvDetail = tvDetail;
    this.tvPassengerType = tvPassengerType;
    this.tvSeatInfo = tvSeatInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBookingTrainPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBookingTrainPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back and can be bound; with attachToParent
    // true, parent is required because addView is called on it.
    View root = inflater.inflate(R.layout.widget_booking_train_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBookingTrainPassengerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it identifies exactly the child that
      // came back null; children are checked in this order, so a missing button_change_seat is
      // reported before any missing text view.
      id = R.id.button_change_seat;
      ConstraintLayout buttonChangeSeat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeSeat == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_passenger_type;
      TextView tvPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerType == null) {
        break missingId;
      }

      id = R.id.tv_seat_info;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new WidgetBookingTrainPassengerBinding((ConstraintLayout) rootView, buttonChangeSeat,
          textView10, tvDetail, tvPassengerType, tvSeatInfo);
    }
    // getResourceName gives the full resource name for the failed id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
