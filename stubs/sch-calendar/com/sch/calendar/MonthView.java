// Stand-in for CalendarView (com.sch.calendar, EasyCalendar), which is not served here: only the members this app calls.
package com.sch.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.sch.calendar.adapter.VagueAdapter;
import com.sch.calendar.entity.Date;
import com.sch.calendar.listener.OnDateClickedListener;
import java.util.Calendar;

/** One month as 6 rows of 7 square day cells, starting on Sunday, with the neighbouring months' days around it. */
class MonthView extends ViewGroup {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    private final VagueAdapter vagueAdapter;
    private final OnDateClickedListener onDateClickedListener;
    private int year;
    private int month;
    private int firstWeekday;
    private int dayCount;

    MonthView(Context context, VagueAdapter vagueAdapter, OnDateClickedListener onDateClickedListener) {
        super(context);
        this.vagueAdapter = vagueAdapter;
        this.onDateClickedListener = onDateClickedListener;
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            View day = LayoutInflater.from(context).inflate(vagueAdapter.getDayLayoutRes(), this, false);
            day.setOnClickListener(v -> {
                int dayOfMonth = indexOfChild(v) - firstWeekday + 1;
                if (onDateClickedListener != null && dayOfMonth >= 1 && dayOfMonth <= dayCount) {
                    onDateClickedListener.onDateClicked(v, year, month, dayOfMonth);
                }
            });
            addView(day);
        }
    }

    void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
        dayCount = c.getActualMaximum(Calendar.DATE);
        c.add(Calendar.MONTH, -1);
        int prevYear = c.get(Calendar.YEAR), prevMonth = c.get(Calendar.MONTH), prevCount = c.getActualMaximum(Calendar.DATE);
        c.add(Calendar.MONTH, 2);
        int nextYear = c.get(Calendar.YEAR), nextMonth = c.get(Calendar.MONTH);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.setBackgroundColor(0);
            int day = i - firstWeekday + 1;
            if (day < 1) {
                vagueAdapter.onBindStartOverflowDate(v, prevYear, prevMonth, prevCount + day);
            } else if (day > dayCount) {
                vagueAdapter.onBindEndOverflowDate(v, nextYear, nextMonth, day - dayCount);
            } else {
                vagueAdapter.onBindDate(v, year, month, day);
                vagueAdapter.onBindVague(v, year, month, day);
                if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) && day == now.get(Calendar.DAY_OF_MONTH)) {
                    vagueAdapter.flagToday(v);
                } else {
                    vagueAdapter.flagNotToday(v, new Date(year, month, day));
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(width, cell * ROWS);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % COLUMNS * cell, top = i / COLUMNS * cell;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
