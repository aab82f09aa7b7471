/*
 * Tracks which adapter positions have already played their entry animation and staggers new ones
 * in time. Running animators are stored under the view's hash code, so a recycled row's earlier
 * animation can be ended with cancelExistingAnimation before it is bound again. reset() cancels
 * every stored animator and forgets the positions, so the next row bound starts a fresh sequence.
 * Delays are measured from the moment the first row after a reset was animated.
 */
package com.bm.sc.util.android;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Animates list rows the first time they are shown, one after another. Rows already animated
 * are not animated again until reset.
 */
public class ViewAnimator {
    private static final int INITIAL_DELAY_MILLIS = 150;
    private static final int DELAY_MILLIS = 100;
    private static final int DURATION_MILLIS = 300;

    private final RecyclerView recyclerView;
    private final SparseArray<Animator> animators = new SparseArray<>();
    /**
     * All three are -1 until the first row is animated after construction or reset().
     */
    private long animationStartMillis = -1;
    private int firstAnimatedPosition = -1;
    private int lastAnimatedPosition = -1;

    public ViewAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ViewAnimator createAnimator(RecyclerView recyclerView) {
        return new ViewAnimator(recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void reset() {
        for (int i = 0; i < animators.size(); i++) {
            animators.valueAt(i).cancel();
        }
        animators.clear();
        firstAnimatedPosition = -1;
        lastAnimatedPosition = -1;
        animationStartMillis = -1;
    }

    public void cancelExistingAnimation(View view) {
        int key = view.hashCode();
        Animator animator = animators.get(key);
        if (animator != null) {
            // end() jumps the animation to its final values, so the row is not left half faded
            // when it is reused.
            animator.end();
            animators.remove(key);
        }
    }

    public void animateViewIfNecessary(int position, View view, Animator[] items) {
        // Only positions above the highest one animated so far pass, so scrolling back up never
        // replays an animation.
        if (position <= lastAnimatedPosition) return;
        if (firstAnimatedPosition == -1) firstAnimatedPosition = position;
        if (animationStartMillis == -1) animationStartMillis = SystemClock.uptimeMillis();

        // Nothing else restores the alpha, so the given animators must fade the view back in or
        // the row stays invisible.
        view.setAlpha(0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(items);
        set.setStartDelay(delayFor(position));
        // The set's duration overrides each child animator's own duration.
        set.setDuration(DURATION_MILLIS);
        set.start();
        // An entry already stored for this view is replaced without being ended.
        animators.put(view.hashCode(), set);
        lastAnimatedPosition = position;
    }

    /**
     * Rows of the first screen follow each other by DELAY_MILLIS; rows scrolled in later start
     * after DELAY_MILLIS.
     */
    private long delayFor(int position) {
        int animated = position - firstAnimatedPosition;
        // Rows further from the first than the number of children currently shown are treated as
        // scrolled in and wait a fixed DELAY_MILLIS.
        if (animated > recyclerView.getChildCount()) return DELAY_MILLIS;
        // With the first row at position 0 started at time T, position 3 is due at T + 150 + 3 *
        // 100 = T + 450; bound at T + 100 it waits 350 ms.
        long due = animationStartMillis + INITIAL_DELAY_MILLIS + (long) animated * DELAY_MILLIS;
        // A row bound after its due time gets 0 and starts at once.
        return Math.max(0, due - SystemClock.uptimeMillis());
    }
}
