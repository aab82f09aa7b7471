/*
 * Binds the fragment_ticket_calendar layout, whose ConstraintLayout root contains a CalendarView
 * from com.sch.calendar, an AppCompatImageView, a LinearLayout, a RecyclerView and a TextView.
 * Instances come either from inflate, which builds the tree and forwards it to bind, or from bind
 * on an existing tree. Either way, all five children are resolved by ID before the constructor
 * runs.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.sch.calendar.CalendarView;

public final class FragmentTicketCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvHeader;

  public FragmentTicketCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatImageView ivCloseDialog,
      @NonNull LinearLayout ly, @NonNull RecyclerView rvEvents, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivCloseDialog = ivCloseDialog;
    this.ly = ly;
    this.rvEvents = rvEvents;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attachToRoot stays false so the returned View is
    // this layout's root. With true, inflate would return parent, and bind would receive the
    // container rather than the layout root.
    View root = inflater.inflate(R.layout.fragment_ticket_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Checks run calendar_view, iv_close_dialog, ly, rv_events, then tv_header. The first null
    // breaks to the exception, so if only rv_events and tv_header are missing, the message names
    // rv_events.
    missingId: {
      id = R.ViewIds.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.ViewIds.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.ViewIds.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.ViewIds.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // All five views were found here. The root itself is not looked up but cast, so it must be a
      // ConstraintLayout.
      return new FragmentTicketCalendarBinding((ConstraintLayout) rootView, calendarView,
          ivCloseDialog, ly, rvEvents, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
