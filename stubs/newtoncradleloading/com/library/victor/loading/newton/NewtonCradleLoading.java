// Stand-in for NewtonCradleLoading (renamed copy under com.library.victor.loading.newton), which is not served here: only the members this app calls.
package com.library.victor.loading.newton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** Five balls in a row; while started, the outer two swing in turn. */
public class NewtonCradleLoading extends LinearLayout {
    private static final int BALLS = 5;
    private final CradleBall[] balls = new CradleBall[BALLS];
    private ObjectAnimator left;
    private ObjectAnimator right;
    private boolean started;

    public NewtonCradleLoading(Context context) {
        this(context, null);
    }

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewtonCradleLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < BALLS; i++) {
            balls[i] = new CradleBall(context);
            addView(balls[i], new LayoutParams(size, size));
        }
    }

    public void start() {
        if (started) return;
        started = true;
        float swing = balls[0].getLayoutParams().width;
        left = ObjectAnimator.ofFloat(balls[0], "translationX", 0f, -swing);
        right = ObjectAnimator.ofFloat(balls[BALLS - 1], "translationX", 0f, swing);
        for (ObjectAnimator a : new ObjectAnimator[]{left, right}) {
            a.setDuration(300);
            a.setRepeatMode(ValueAnimator.REVERSE);
            a.setRepeatCount(ValueAnimator.INFINITE);
        }
        right.setStartDelay(600);
        left.start();
        right.start();
    }

    public void stop() {
        started = false;
        if (left != null) left.cancel();
        if (right != null) right.cancel();
        for (CradleBall ball : balls) ball.setTranslationX(0f);
    }

    public void setLoadingColor(int color) {
        for (CradleBall ball : balls) ball.setLoadingColor(color);
    }

    public void setStrokeColor(int color) {
        for (CradleBall ball : balls) ball.setStrokeColor(color);
    }
}
