// Stand-in for ViewPagerIndicator (zhpan), which is not served here: only the members this app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.zhpan.indicator.enums.IndicatorStyle;

/** Draws one mark per page and highlights the selected one. */
public class IndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF666666;
    private int style = IndicatorStyle.CIRCLE;
    private int pageSize;
    private int currentPosition;
    private float normalWidth = 16f;
    private float checkedWidth = 16f;
    private int sliderHeight;
    private int sliderGap = 8;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        currentPosition = viewPager.getCurrentItem();
        if (viewPager.getAdapter() != null) pageSize = viewPager.getAdapter().getCount();
        invalidate();
    }

    public void setupWithViewPager(ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                IndicatorView.this.onPageSelected(position);
            }
        });
        currentPosition = viewPager2.getCurrentItem();
        if (viewPager2.getAdapter() != null) pageSize = viewPager2.getAdapter().getItemCount();
        invalidate();
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    /**
     * The slide mode is ignored and the highlight always jumps straight to the selected page,
     * unlike the real IndicatorView, which also offers modes that animate between pages.
     */
    public IndicatorView setSlideMode(int slideMode) {
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        style = indicatorStyle;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    public IndicatorView setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
        return this;
    }

    public IndicatorView setIndicatorGap(int indicatorGap) {
        return setSliderGap(indicatorGap);
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = pageSize > 0 ? position % pageSize : position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = pageSize > 0 ? checkedWidth + (pageSize - 1) * (normalWidth + sliderGap) : 0;
        float h = style == IndicatorStyle.CIRCLE ? Math.max(normalWidth, checkedWidth) : sliderHeight > 0 ? sliderHeight : normalWidth / 2;
        setMeasuredDimension(resolveSize((int) w, widthMeasureSpec), resolveSize((int) Math.ceil(h), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = sliderHeight > 0 ? sliderHeight : Math.min(getHeight(), normalWidth);
        float x = 0;
        for (int i = 0; i < pageSize; i++) {
            float w = i == currentPosition ? checkedWidth : normalWidth;
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            float r = style == IndicatorStyle.CIRCLE ? w / 2 : h / 2;
            canvas.drawRoundRect(x, 0, x + w, h, r, r, paint);
            x += w + sliderGap;
        }
    }
}
