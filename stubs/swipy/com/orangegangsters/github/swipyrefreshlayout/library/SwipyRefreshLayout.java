// Stand-in for Swipy's SwipyRefreshLayout (com.orangegangsters), whose served build needs the android.support libraries: only the members this app calls.
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private final ProgressBar progress;
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float initialY;
    private SwipyRefreshLayoutDirection pullDirection = SwipyRefreshLayoutDirection.TOP;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            int vertical = pullDirection == SwipyRefreshLayoutDirection.BOTTOM ? Gravity.BOTTOM : Gravity.TOP;
            ((LayoutParams) progress.getLayoutParams()).gravity = vertical | Gravity.CENTER_HORIZONTAL;
            progress.bringToFront();
            progress.requestLayout();
        }
        progress.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progress) return getChildAt(i);
        }
        return null;
    }

    // Pulls from both ends are reported (srl_direction "both"): the app's listeners handle TOP and BOTTOM.
    private boolean startDrag(float y) {
        float dy = y - initialY;
        View child = content();
        if (dy > touchSlop && (child == null || !child.canScrollVertically(-1))) {
            pullDirection = SwipyRefreshLayoutDirection.TOP;
            dragging = true;
        } else if (dy < -touchSlop && (child == null || !child.canScrollVertically(1))) {
            pullDirection = SwipyRefreshLayoutDirection.BOTTOM;
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDrag(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDrag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // The refresh fires only on release, and nothing follows the finger during the
                // pull, unlike the real layout, whose spinner is dragged into view as the pull
                // grows.
                if (dragging && Math.abs(ev.getY() - initialY) >= triggerDistance) {
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh(pullDirection);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return false;
    }
}
