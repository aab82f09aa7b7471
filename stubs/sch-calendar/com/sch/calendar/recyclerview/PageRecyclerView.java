// Stand-in for CalendarView (com.sch.calendar, EasyCalendar), which is not served here: only the members this app calls.
package com.sch.calendar.recyclerview;

import android.content.Context;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/** The month pager; dragging can be switched off and flinging is off. */
public class PageRecyclerView extends RecyclerView {
    private boolean canDrag = true;

    public PageRecyclerView(Context context) {
        super(context);
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return canDrag && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !canDrag || super.onTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
