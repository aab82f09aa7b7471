// Stand-in for CalendarView (com.sch.calendar, EasyCalendar), which is not served here: only the members this app calls.
package com.sch.calendar.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearLayoutManager whose smooth scrolls run at a chosen speed. */
public class SpeedScrollLinearLayoutManager extends LinearLayoutManager {
    private static final float MILLISECONDS_PER_INCH = 25f;
    private float millisecondsPerInch = MILLISECONDS_PER_INCH;

    public SpeedScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public void fastScroll() {
        millisecondsPerInch = MILLISECONDS_PER_INCH / 5f;
    }

    public void slowScroll() {
        millisecondsPerInch = MILLISECONDS_PER_INCH * 5f;
    }
}
