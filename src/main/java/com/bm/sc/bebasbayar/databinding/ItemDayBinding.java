/*
 * Binds the day list item layout: inflate builds R.layout.item_day and bind finds the selected
 * marker view and the two text views for day date and day name, wrapping them with the
 * LinearLayout root. Each lookup must succeed, in order, or a NullPointerException names the first
 * id not found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget kind carrying this id satisfies the lookup.
   */
  @NonNull
  public final View selected;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvDayName;

  public ItemDayBinding(@NonNull LinearLayout rootView, @NonNull View selected,
      @NonNull TextView tvDayDate, @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.selected = selected;
    this.tvDayDate = tvDayDate;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Manual attachment keeps root as the item view; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the failing id for the
    // message.
    missingId: {
      id = R.ViewIds.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.ViewIds.tv_day_date;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_day_name;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout or the
      // cast throws.
      return new ItemDayBinding((LinearLayout) rootView, selected, tvDayDate, tvDayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
