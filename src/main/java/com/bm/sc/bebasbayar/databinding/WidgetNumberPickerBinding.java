/*
 * Binds the widget_number_picker layout: minus and plus ImageViews around a quantity TextView
 * inside a LinearLayout root. inflate builds the views and passes the root to bind. bind looks up
 * the three children in the order minus, plus, quantity and returns a binding only when all three
 * exist.
 */
package com.bm.sc.bebasbayar.databinding;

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

import com.bm.sc.bebasbayar.R;

public final class WidgetNumberPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final TextView quantity;

  public WidgetNumberPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView minus,
      @NonNull ImageView plus, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.minus = minus;
    this.plus = plus;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds the id of
    // the view that was not found. For example, a layout lacking only quantity reports quantity,
    // after minus and plus were found.
    missingId: {
      id = R.ViewIds.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.ViewIds.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.ViewIds.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be of that type.
      return new WidgetNumberPickerBinding((LinearLayout) rootView, minus, plus, quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id is appended to a fixed prefix, and the failure is raised
    // as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
