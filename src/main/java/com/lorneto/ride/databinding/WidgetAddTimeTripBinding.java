/*
 * Binds the widget_add_time_trip layout, whose ConstraintLayout root holds a calendar view, a time
 * picker, a save button, a close icon, several text views and the linear layouts that group them.
 * Either inflate overload inflates the layout and passes its root to bind, and bind can also be
 * called on a view inflated elsewhere. bind looks up all twelve children by id in a fixed order
 * and only then calls the constructor, so every final field of a returned binding refers to a
 * found view.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorneto.ride.R;

public final class WidgetAddTimeTripBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * lytCalendarView is a plain LinearLayout while lytDate, lytHeader and lytTimeView are
   * LinearLayoutCompat. If a view of another class sits under one of these ids, bind fails with
   * ClassCastException when it assigns that view.
   */
  @NonNull
  public final LinearLayout lytCalendarView;

  @NonNull
  public final LinearLayoutCompat lytDate;

  @NonNull
  public final LinearLayoutCompat lytHeader;

  @NonNull
  public final LinearLayoutCompat lytTimeView;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvDateSelected;

  @NonNull
  public final TextView tvTitle;

  public WidgetAddTimeTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CalendarView calendarView,
      @NonNull ImageView icClose, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull LinearLayout lytCalendarView, @NonNull LinearLayoutCompat lytDate,
      @NonNull LinearLayoutCompat lytHeader, @NonNull LinearLayoutCompat lytTimeView,
      @NonNull TimePicker timePicker, @NonNull TextView tvDateSelected,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnSave = btnSave;
    this.calendarView = calendarView;
    this.icClose = icClose;
    this.info1 = info1;
    this.info2 = info2;
    this.lytCalendarView = lytCalendarView;
    this.lytDate = lytDate;
    this.lytHeader = lytHeader;
    this.lytTimeView = lytTimeView;
    this.timePicker = timePicker;
    this.tvDateSelected = tvDateSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static WidgetAddTimeTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddTimeTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.widget_add_time_trip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddTimeTripBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. The
    // checks follow the written order, so if tv_title and info1 are both absent, the exception
    // names info1 because the tv_title check is never reached.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.lyt_calendar_view;
      LinearLayout lytCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (lytCalendarView == null) {
        break missingId;
      }

      id = R.id.lyt_date;
      LinearLayoutCompat lytDate = ViewBindings.findChildViewById(rootView, id);
      if (lytDate == null) {
        break missingId;
      }

      id = R.id.lyt_header;
      LinearLayoutCompat lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.id.lyt_time_view;
      LinearLayoutCompat lytTimeView = ViewBindings.findChildViewById(rootView, id);
      if (lytTimeView == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_date_selected;
      TextView tvDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new WidgetAddTimeTripBinding((ConstraintLayout) rootView, btnSave, calendarView,
          icClose, info1, info2, lytCalendarView, lytDate, lytHeader, lytTimeView, timePicker,
          tvDateSelected, tvTitle);
    }
    // Converts the saved id into its resource name, and the thrown NullPointerException carries
    // that name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
