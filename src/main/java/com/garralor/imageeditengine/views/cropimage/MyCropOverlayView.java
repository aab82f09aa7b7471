/*
 * Two rectangles in view coordinates drive the overlay: bounds, the area the image covers, set by
 * CropImageView, and window, the crop area inside it. CropImageView reads both through the
 * getters. resetWindow centres the largest window of the chosen aspect ratio in the bounds. A
 * touch decides on ACTION_DOWN whether it moves or resizes. Each ACTION_MOVE changes the window,
 * kept inside the bounds, and the view redraws. ACTION_UP or ACTION_CANCEL ends the drag.
 */
package com.garralor.imageeditengine.views.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over the image bounds: the outside is dimmed, the window has a border and
 * optional guidelines. Dragging inside moves it; dragging near its bottom-right corner resizes it.
 */
public class MyCropOverlayView extends View {

    private final RectF bounds = new RectF();
    private final RectF window = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of the resize hit area around the bottom-right corner; twice this is the smallest
     * window side when resizing.
     */
    private final float touchRadius;
    /**
     * Both values above zero fix the window's ratio; otherwise the window is free.
     */
    private int aspectX, aspectY;
    private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    private boolean moving, resizing;
    private float lastX, lastY;

    public MyCropOverlayView(Context context) {
        this(context, null);
    }

    public MyCropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
    }

    /**
     * The live rectangle is returned, so CropImageView's equals check and crop math see current
     * values, and changes made by a caller would change the overlay.
     */
    public RectF getBounds() {
        return bounds;
    }

    public RectF getCropWindow() {
        return window;
    }

    public void setGuidelines(CropImageView.Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        resetWindow();
    }

    /**
     * A given window is clipped to the new bounds; without one, the window is rebuilt from the
     * bounds and aspect ratio.
     */
    void setBounds(RectF bounds, RectF initialWindow) {
        this.bounds.set(bounds);
        if (initialWindow != null) {
            window.set(initialWindow);
            window.intersect(bounds);
            invalidate();
        } else {
            resetWindow();
        }
    }

    private void resetWindow() {
        window.set(bounds);
        if (aspectX > 0 && aspectY > 0 && !bounds.isEmpty()) {
            // Width is tried first: bounds 400x300 at 16:9 give 400x225, which fits; at 1:1 the
            // height 400 overflows, so the window becomes 300x300, centred.
            float w = bounds.width(), h = w * aspectY / aspectX;
            if (h > bounds.height()) {
                h = bounds.height();
                w = h * aspectX / aspectY;
            }
            window.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds.isEmpty()) return;
        // The top and bottom strips span the full width, and the side strips only span the
        // window's height, so no area is dimmed twice.
        canvas.drawRect(bounds.left, bounds.top, bounds.right, window.top, dimPaint);
        canvas.drawRect(bounds.left, window.bottom, bounds.right, bounds.bottom, dimPaint);
        canvas.drawRect(bounds.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, bounds.right, window.bottom, dimPaint);
        canvas.drawRect(window, linePaint);
        if (guidelines == CropImageView.Guidelines.ON || (guidelines == CropImageView.Guidelines.ON_TOUCH && (moving || resizing))) {
            for (int i = 1; i < 3; i++) {
                // With i = 1 and 2, the lines fall at one and two thirds of the window in each
                // direction.
                float x = window.left + window.width() * i / 3, y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, linePaint);
                canvas.drawLine(window.left, y, window.right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The corner test runs first, so a touch just outside the window near that corner
                // still resizes.
                resizing = Math.hypot(x - window.right, y - window.bottom) <= touchRadius;
                moving = !resizing && window.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    // The step is clamped so no edge leaves the bounds: with window.left 15 and
                    // bounds.left 10, a drag of -20 moves only -5.
                    float dx = Math.max(bounds.left - window.left, Math.min(x - lastX, bounds.right - window.right));
                    float dy = Math.max(bounds.top - window.top, Math.min(y - lastY, bounds.bottom - window.bottom));
                    window.offset(dx, dy);
                } else if (resizing) {
                    float min = 2 * touchRadius;
                    // The top-left corner stays put; the bottom-right follows the finger, limited
                    // by the bounds and by the minimum size.
                    float w = Math.max(min, Math.min(x, bounds.right) - window.left);
                    float h = Math.max(min, Math.min(y, bounds.bottom) - window.top);
                    if (aspectX > 0 && aspectY > 0) {
                        // With a ratio, height follows width; at 4:3, a width of 400 gives 300. If
                        // that runs past the bottom, the height is cut to fit and the width is
                        // derived from it again.
                        h = w * aspectY / aspectX;
                        if (window.top + h > bounds.bottom) {
                            h = bounds.bottom - window.top;
                            w = h * aspectX / aspectY;
                        }
                    }
                    window.right = window.left + w;
                    window.bottom = window.top + h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = resizing = false;
                invalidate();
                break;
        }
        // Every event records its position, ACTION_DOWN included, so the first move measures from
        // the touch-down point.
        lastX = x;
        lastY = y;
        // Returning false on a touch-down outside the window and the corner hands the rest of that
        // gesture to other views.
        return moving || resizing;
    }
}
