/*
 * Gives typed access to the three child views of the widget_action_courier_location layout, whose
 * root must be a LinearLayout. inflate builds the layout and passes its root to bind, which checks
 * each child by ID and returns a binding or throws naming the first missing one.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class WidgetActionCourierLocationBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteLocation;

  @NonNull
  public final TextView tvEditLocation;

  @NonNull
  public final View vSpan;

  public WidgetActionCourierLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteLocation, @NonNull TextView tvEditLocation, @NonNull View vSpan) {
    this.rootView = rootView;
    this.tvDeleteLocation = tvDeleteLocation;
    this.tvEditLocation = tvEditLocation;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActionCourierLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActionCourierLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_action_courier_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActionCourierLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID below.
    int id;
    // Checks run in the order delete, edit, span; with tv_edit_location and v_span both absent,
    // tv_edit_location is reported.
    missingId: {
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
      // Typed as View, so any view class with this ID is accepted and only its absence breaks out.
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another class throws
      // ClassCastException.
      return new WidgetActionCourierLocationBinding((LinearLayout) rootView, tvDeleteLocation,
          tvEditLocation, vSpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
