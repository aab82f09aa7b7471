/*
 * Holds the calendar_fragment_3 layout's LinearLayout root together with a CalendarView from the
 * com.sch.calendar library and a RecyclerView with ID rv_events. inflate creates the tree, and
 * bind resolves both children, throwing if either is absent, before the constructor stores them.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.sch.calendar.CalendarView;

public final class CalendarFragment3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Lookups are typed, so a view of another class under calendar_view fails with
   * ClassCastException at lookup rather than with the missing-ID message.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView rvEvents;

  public CalendarFragment3Binding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull RecyclerView rvEvents) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.rvEvents = rvEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; with attachToParent true a null parent cannot be
    // used, because addView is called on it.
    View root = inflater.inflate(R.layout.calendar_fragment_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragment3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // calendar_view is checked before rv_events, so when both are absent the message names
      // calendar_view.
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups pass.
      return new CalendarFragment3Binding((LinearLayout) rootView, calendarView, rvEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
