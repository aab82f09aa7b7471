// Stand-in for MPAndroidChart, which is not served here: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Holds the data and settings of a chart and draws it plainly: entries are scaled from
 * 0..max(y) and over the visible x range, which moveViewToX and setVisibleXRangeMaximum set.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;
    private IMarker marker;
    private Highlight highlight;
    private float visibleXRange = Float.NaN;
    private float viewX = Float.NaN;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** As the library measures a chart: 50dp each way unless the layout gives it a size (wrap_content got 0 px). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void fitScreen() {
        visibleXRange = Float.NaN;
        viewX = Float.NaN;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRange = maxXRange;
        invalidate();
    }

    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    protected abstract void drawDataSet(Canvas canvas, DataSet<? extends Entry> set);

    private float minX;
    private float rangeX;
    private float maxY;

    protected float px(float x) {
        return rangeX <= 0 ? getWidth() / 2f : (x - minX) / rangeX * getWidth();
    }

    protected float py(float y) {
        return maxY <= 0 ? getHeight() : getHeight() - y / maxY * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
        maxY = 0;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                lo = Math.min(lo, e.getX());
                hi = Math.max(hi, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (lo > hi) return;
        minX = lo - 0.5f;
        rangeX = hi - lo + 1f;
        if (!Float.isNaN(visibleXRange) && visibleXRange < rangeX) {
            if (!Float.isNaN(viewX)) minX = Math.max(minX, Math.min(viewX, hi + 0.5f - visibleXRange));
            rangeX = visibleXRange;
        }
        for (DataSet<? extends Entry> set : data.getDataSets()) drawDataSet(canvas, set);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() && !data.getDataSets().isEmpty()) {
            paint.setColor(0xFF000000);
            paint.setTextSize(xAxis.getTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : data.getDataSets().get(0).getValues()) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX()), px(e.getX()), getHeight() - 2, paint);
            }
        }
        DataSet<? extends Entry> set = highlight == null ? null : data.getDataSetByIndex(highlight.getDataSetIndex());
        if (marker != null && set != null) {
            for (Entry e : set.getValues()) {
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, px(e.getX()), py(e.getY()));
                    break;
                }
            }
        }
    }
}
