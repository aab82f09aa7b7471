// Stand-in for PatternLockView, which is not served here: only the members this app calls.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import java.util.ArrayList;
import java.util.List;

/** A dotCount x dotCount grid; dragging over dots builds the pattern the listeners receive. */
public class PatternLockView extends View {
    public static class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        public static final int AUTO_DRAW = 1;
        public static final int WRONG = 2;
    }

    public static final class AspectRatio {
        public static final int ASPECT_RATIO_SQUARE = 0;
        public static final int ASPECT_RATIO_WIDTH_BIAS = 1;
        public static final int ASPECT_RATIO_HEIGHT_BIAS = 2;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private int dotCount = 3;
    private int viewMode = PatternViewMode.CORRECT;
    private boolean inStealthMode;
    private boolean tactileFeedback = true;
    private boolean inputEnabled = true;
    private boolean aspectRatioEnabled;
    private int aspectRatio = AspectRatio.ASPECT_RATIO_SQUARE;
    private int normalStateColor = 0xFFFFFFFF;
    private int correctStateColor = 0xFFFFFFFF;
    private int wrongStateColor = 0xFFF4511E;

    public PatternLockView(Context context) {
        super(context);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        clearPattern();
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void setAspectRatioEnabled(boolean enabled) {
        aspectRatioEnabled = enabled;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setNormalStateColor(int color) {
        normalStateColor = color;
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
    }

    public void setWrongStateColor(int color) {
        wrongStateColor = color;
    }

    public void setDotAnimationDuration(int duration) {
    }

    public void setPathEndAnimationDuration(int duration) {
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = PatternViewMode.CORRECT;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) return;
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        if (aspectRatio == AspectRatio.ASPECT_RATIO_SQUARE) w = h = Math.min(w, h);
        else if (aspectRatio == AspectRatio.ASPECT_RATIO_WIDTH_BIAS) h = Math.min(w, h);
        else w = Math.min(w, h);
        setMeasuredDimension(w, h);
    }

    private float cellW() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
    }

    private float cellH() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float cx(int column) {
        return getPaddingLeft() + cellW() * (column + 0.5f);
    }

    private float cy(int row) {
        return getPaddingTop() + cellH() * (row + 0.5f);
    }

    private Dot hit(float x, float y) {
        float radius = Math.min(cellW(), cellH()) * 0.35f;
        for (int r = 0; r < dotCount; r++) {
            for (int c = 0; c < dotCount; c++) {
                if (Math.hypot(x - cx(c), y - cy(r)) > radius) continue;
                for (Dot d : pattern) if (d.row == r && d.column == c) return null;
                return new Dot(r, c);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = PatternViewMode.CORRECT;
                boolean onDot = hit(event.getX(), event.getY()) != null;
                for (PatternLockViewListener l : listeners) {
                    if (onDot) l.onStarted();
                    else l.onCleared();
                }
                addDot(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                addDot(event);
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    List<Dot> done = new ArrayList<>(pattern);
                    for (PatternLockViewListener l : listeners) l.onComplete(done);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void addDot(MotionEvent event) {
        Dot dot = hit(event.getX(), event.getY());
        if (dot == null) return;
        pattern.add(dot);
        if (tactileFeedback) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener l : listeners) l.onProgress(progress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = viewMode == PatternViewMode.WRONG ? wrongStateColor : correctStateColor;
        float radius = Math.min(cellW(), cellH()) * 0.1f;
        paint.setStrokeWidth(radius);
        for (int r = 0; r < dotCount; r++) {
            for (int c = 0; c < dotCount; c++) {
                paint.setColor(normalStateColor);
                canvas.drawCircle(cx(c), cy(r), radius, paint);
            }
        }
        if (inStealthMode) return;
        paint.setColor(color);
        for (int i = 0; i < pattern.size(); i++) {
            Dot d = pattern.get(i);
            canvas.drawCircle(cx(d.column), cy(d.row), radius * 1.5f, paint);
            if (i > 0) {
                Dot p = pattern.get(i - 1);
                canvas.drawLine(cx(p.column), cy(p.row), cx(d.column), cy(d.row), paint);
            }
        }
    }
}
