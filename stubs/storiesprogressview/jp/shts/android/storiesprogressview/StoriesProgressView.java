// Stand-in for StoriesProgressView, which is not served here: only the members this app calls.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** One bar per story; each story runs for the story duration, then the listener hears next/complete. */
public class StoriesProgressView extends View {
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current = -1;
    private long duration = 2000L;
    private long remaining;
    private long startedAt;
    private boolean running;
    private StoriesListener listener;
    private final Runnable tick = this::finishCurrent;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStoriesCount(int storiesCount) {
        count = storiesCount;
        invalidate();
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        listener = storiesListener;
    }

    public void setStoryDuration(long duration) {
        this.duration = duration;
    }

    public void startStories() {
        startStories(0);
    }

    public void startStories(int from) {
        removeCallbacks(tick);
        current = Math.min(from, count - 1);
        run(duration);
    }

    public void pause() {
        if (!running) return;
        removeCallbacks(tick);
        remaining = Math.max(0, remaining - (SystemClock.uptimeMillis() - startedAt));
        running = false;
    }

    public void resume() {
        if (running || current < 0) return;
        run(remaining);
    }

    public void destroy() {
        removeCallbacks(tick);
        running = false;
    }

    private void run(long time) {
        remaining = time;
        startedAt = SystemClock.uptimeMillis();
        running = true;
        postDelayed(tick, time);
        invalidate();
    }

    private void finishCurrent() {
        running = false;
        if (current + 1 < count) {
            current++;
            run(duration);
            if (listener != null) listener.onNext();
        } else {
            current = count;
            invalidate();
            if (listener != null) listener.onComplete();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float gap = 4f;
        float w = (getWidth() - gap * (count - 1)) / count;
        for (int i = 0; i < count; i++) {
            // The bar of the story now running stays dim until that story ends, unlike the real
            // StoriesProgressView, which animates each bar filling across the story duration.
            paint.setColor(i < current ? 0xFFFFFFFF : 0x66FFFFFF);
            float left = i * (w + gap);
            canvas.drawRect(left, 0, left + w, getHeight(), paint);
        }
    }
}
