// Stand-in for CalendarView (com.sch.calendar, EasyCalendar), which is not served here: only the members this app calls.
package com.sch.calendar.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.sch.calendar.entity.Date;

/**
 * Binds the day cells, inflated from the given layout. The day number goes into the cell's
 * TextView with the id tv_day_of_month (looked up by name in the app's resources).
 */
public class VagueAdapter {
    private final int dayLayoutRes;

    public VagueAdapter(int dayLayout) {
        dayLayoutRes = dayLayout;
    }

    public int getDayLayoutRes() {
        return dayLayoutRes;
    }

    public void onBindDate(View itemView, int year, int month, int dayOfMonth) {
        showDay(itemView, dayOfMonth, 1f);
    }

    public void onBindStartOverflowDate(View itemView, int year, int month, int dayOfMonth) {
        showDay(itemView, dayOfMonth, 0.5f);
    }

    public void onBindEndOverflowDate(View itemView, int year, int month, int dayOfMonth) {
        showDay(itemView, dayOfMonth, 0.5f);
    }

    public void onBindVague(View itemView, int year, int month, int dayOfMonth) {
    }

    public void flagToday(View todayView) {
        todayView.setBackgroundColor(0x33000000);
    }

    public void flagNotToday(View dayView, Date date) {
        dayView.setBackgroundColor(Color.TRANSPARENT);
    }

    private static void showDay(View itemView, int dayOfMonth, float alpha) {
        int id = itemView.getResources().getIdentifier("tv_day_of_month", "id", itemView.getContext().getPackageName());
        TextView view = itemView.findViewById(id);
        if (view == null) throw new RuntimeException("Missing ID is tv_day_of_month's TextView!");
        view.setText(String.valueOf(dayOfMonth));
        view.setAlpha(alpha);
    }
}
