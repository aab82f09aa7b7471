// Stand-in for MaterialRangeBar, which is not served here: only the members this app calls.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of ticks from tickStart to tickEnd every tickInterval, with a left and a right pin on
 * ticks. Dragging moves the nearer pin; the listener hears the pin indexes and values.
 */
public class RangeBar extends View {
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tickStart = 0;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private int tickCount = 6;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private boolean firstSetTickCount = true;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        super(context);
    }

    /**
     * This stub hands the attributes only to View and reads none of the library's own tick, pin or
     * colour attributes. Ticks therefore run from 0 to 5 in steps of 1 until code sets them,
     * unlike the library, which takes them from XML.
     */
    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickStart(float tickStart) {
        setTicks(tickStart, tickEnd, tickInterval);
    }

    public void setTickEnd(float tickEnd) {
        setTicks(tickStart, tickEnd, tickInterval);
    }

    public void setTickInterval(float tickInterval) {
        setTicks(tickStart, tickEnd, tickInterval);
    }

    private void setTicks(float start, float end, float interval) {
        int count = (int) ((end - start) / interval) + 1;
        if (count <= 1) throw new IllegalArgumentException("tickCount less than 2; invalid tickCount.");
        tickStart = start;
        tickEnd = end;
        tickInterval = interval;
        tickCount = count;
        if (firstSetTickCount || leftIndex < 0 || rightIndex >= tickCount || leftIndex > rightIndex) {
            leftIndex = 0;
            rightIndex = tickCount - 1;
            firstSetTickCount = false;
            notifyChange();
        }
        invalidate();
    }

    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        if (leftPinValue < tickStart || leftPinValue > tickEnd || rightPinValue < tickStart || rightPinValue > tickEnd) {
            throw new IllegalArgumentException("Pin value left " + leftPinValue + ", or right " + rightPinValue
                    + " is out of bounds. Check that it is greater than the minimum (" + tickStart
                    + ") and less than the maximum value (" + tickEnd + ")");
        }
        leftIndex = (int) ((leftPinValue - tickStart) / tickInterval);
        rightIndex = (int) ((rightPinValue - tickStart) / tickInterval);
        invalidate();
        notifyChange();
    }

    private String pinValue(int index) {
        float value = index == tickCount - 1 ? tickEnd : index * tickInterval + tickStart;
        return value == Math.ceil(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    private void notifyChange() {
        if (listener != null) listener.onRangeChangeListener(this, leftIndex, rightIndex, pinValue(leftIndex), pinValue(rightIndex));
    }

    private float tickX(int index) {
        float pad = getHeight() / 2f;
        return pad + (getWidth() - 2 * pad) * index / Math.max(1, tickCount - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = getHeight() / 2f;
        int index = Math.round((event.getX() - pad) / Math.max(1f, getWidth() - 2 * pad) * (tickCount - 1));
        index = Math.max(0, Math.min(tickCount - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onTouchStarted(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onTouchEnded(this);
                return true;
            default:
                break;
        }
        boolean moveLeft = Math.abs(index - leftIndex) < Math.abs(index - rightIndex)
                || (index < leftIndex);
        if (moveLeft && index != leftIndex && index <= rightIndex) {
            leftIndex = index;
            notifyChange();
        } else if (!moveLeft && index != rightIndex && index >= leftIndex) {
            rightIndex = index;
            notifyChange();
        }
        invalidate();
        return true;
    }

    /**
     * This stub draws only a grey bar, a coloured span between the pins and two plain circles. The
     * library also draws tick marks and pin bubbles showing their values, in the colours set for
     * them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(tickX(0), cy, tickX(tickCount - 1), cy, paint);
        paint.setColor(0xFF0099CC);
        canvas.drawLine(tickX(leftIndex), cy, tickX(rightIndex), cy, paint);
        canvas.drawCircle(tickX(leftIndex), cy, cy / 2, paint);
        canvas.drawCircle(tickX(rightIndex), cy, cy / 2, paint);
    }
}
