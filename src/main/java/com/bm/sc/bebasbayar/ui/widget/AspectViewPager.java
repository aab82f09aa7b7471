package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * This special ViewPager will acquire its height based on the current child. You can prevent this
 * by declaring exact layout height in XML such as "dp".
 */
public class AspectViewPager extends ViewPager {
    /**
     * Index of the selected page. It is used as the child index when measuring.
     */
    public int currentPosition = 0;

    public AspectViewPager(Context context) {
        super(context);
        initPageListener();
    }

    public AspectViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageListener();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If exact height is declared manually. Use it as it is.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // The height is derived from a child only when XML does not give an exact height.
        if (mode != MeasureSpec.EXACTLY) {
            // The first pass lets the pager create its child views so getChildAt can find one.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int height = 0;
            View child;
            try {
                child = getChildAt(currentPosition);
                if (child != null) {
                    // set height to wrap content.
                    child.measure(
                            widthMeasureSpec,
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    );
                    int h = child.getMeasuredHeight();
                    if (h > height) {
                        height = Math.max(h, 0);
                    }

                    // The pager is fixed to the child's height. If no child is found, the original
                    // spec is kept.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
            } catch (Exception ignored) {
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        /**
         * And not recycle child tabs and keep each state properly
         */
        if (adapter != null) {
            // Keeps every page alive. The count is read only once, when the adapter is set.
            setOffscreenPageLimit(adapter.getCount());
        }
    }

    public final void initPageListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentPosition = position;
                // Re-measures so the pager height follows the newly selected page.
                requestLayout();
            }
        });
    }
}
