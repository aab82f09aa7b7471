/*
 * Holds direct references to the root LinearLayout of the widget_action_location layout and its
 * three child views. Both inflate overloads build the view tree and pass it to bind, which can
 * also be called on a tree that was inflated elsewhere. bind either returns a complete holder or
 * throws, so no field is ever null.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class WidgetActionLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteLocation;

  @NonNull
  public final TextView tvEditLocation;

  @NonNull
  public final View vSpan;

  public WidgetActionLocationBinding(@NonNull LinearLayout rootView,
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
  public static WidgetActionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and the view is added by hand below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.widget_action_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActionLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed. For
    // example, with tv_delete_location found but tv_edit_location absent, the exception names
    // tv_edit_location.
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
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new WidgetActionLocationBinding((LinearLayout) rootView, tvDeleteLocation,
          tvEditLocation, vSpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
