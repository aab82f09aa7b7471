/*
 * A ViewPager whose swiping can be switched off while programmatic page changes keep working. Its
 * one-argument setCurrentItem animates or jumps according to a flag.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeDisabledViewPager extends ViewPager {
    public boolean swipeEnabled = true;
    public boolean smoothScroll = true;

    public SwipeDisabledViewPager(Context context) {
        super(context);
    }

    public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swiping is off, the && returns false without reaching super, so the pager neither
        // intercepts nor handles drags, and its children still receive touches.
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) { //disabled swipe
        return this.swipeEnabled && super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int position) {
        // Routes the one-argument form through smoothScroll; calls to the two-argument form still
        // choose for themselves.
        super.setCurrentItem(position, this.smoothScroll);
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }
}
