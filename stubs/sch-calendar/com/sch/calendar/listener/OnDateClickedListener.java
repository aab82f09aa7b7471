// Stand-in for CalendarView (com.sch.calendar, EasyCalendar), which is not served here: only the members this app calls.
package com.sch.calendar.listener;

import android.view.View;

public interface OnDateClickedListener {
    void onDateClicked(View itemView, int year, int month, int dayOfMonth);
}
