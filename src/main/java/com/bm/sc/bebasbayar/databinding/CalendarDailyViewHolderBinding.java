/*
 * Binds the calendar_daily_view_holder layout, exposing its ConstraintLayout root and the required
 * tv_day_date text view through final fields. inflate builds the tree and delegates to bind, which
 * also works on a tree inflated elsewhere.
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

public final class CalendarDailyViewHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackView;

  @NonNull
  public final TextView tvDayDate;

  public CalendarDailyViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackView, @NonNull TextView tvDayDate) {
    this.rootView = rootView;
    this.clBackView = clBackView;
    this.tvDayDate = tvDayDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDailyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDailyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.calendar_daily_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDailyViewHolderBinding bind(@NonNull View rootView) {
    // The root view itself doubles as clBackView.
    ConstraintLayout clBackView = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even if tv_day_date exists.
    int id;
    // Only one child is checked, so when the block is left by break, id can only be tv_day_date.
    missingId: {
      id = R.id.tv_day_date;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      // rootView and clBackView receive the same object.
      return new CalendarDailyViewHolderBinding((ConstraintLayout) rootView, clBackView,
          tvDayDate);
    }
    // Turns the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
