/*
 * Binds the widget_action_ride_location layout: a LinearLayout root with four text views for edit
 * and delete actions and one plain View. The static inflate overloads inflate that layout and hand
 * its root to bind. bind resolves all five children by id before calling the constructor, so a
 * built binding has every field set, and a missing child ends in an exception instead.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.ride.R;

public final class WidgetActionRideLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView lineDelete;

  @NonNull
  public final TextView lineEdit;

  @NonNull
  public final TextView tvDeleteLocation;

  @NonNull
  public final TextView tvEditLocation;

  /**
   * Typed as plain View, so bind accepts any view class under the v_span id.
   */
  @NonNull
  public final View vSpan;

  public WidgetActionRideLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lineDelete, @NonNull TextView lineEdit,
      @NonNull TextView tvDeleteLocation, @NonNull TextView tvEditLocation, @NonNull View vSpan) {
    this.root = rootView;
    this.lineDelete = lineDelete;
    this.lineEdit = lineEdit;
    this.tvDeleteLocation = tvDeleteLocation;
    this.tvEditLocation = tvEditLocation;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetActionRideLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActionRideLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets inflate use it for the root's layout params
    // while still returning the inflated root; the optional addView follows.
    View root = inflater.inflate(R.layout.widget_action_ride_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActionRideLocationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The checks run in the order line_delete, line_edit, tv_delete_location, tv_edit_location,
    // v_span. If line_edit and v_span are both absent, the message names line_edit, because the
    // checks stop there.
    missingId: {
      id = R.id.line_delete;
      TextView lineDelete = ViewBindings.findChildViewById(rootView, id);
      if (lineDelete == null) {
        break missingId;
      }

      id = R.id.line_edit;
      TextView lineEdit = ViewBindings.findChildViewById(rootView, id);
      if (lineEdit == null) {
        break missingId;
      }

      id = R.id.tv_delete_location;
      TextView tvDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLocation == null) {
        break missingId;
      }

      id = R.id.tv_edit_location;
      TextView tvEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLocation == null) {
        break missingId;
      }

      id = R.id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new WidgetActionRideLocationBinding((LinearLayout) rootView, lineDelete, lineEdit,
          tvDeleteLocation, tvEditLocation, vSpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
