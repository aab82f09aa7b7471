// Stand-in for AVLoadingIndicatorView (renamed copy under com.library.wang.avi), which is not served here: only the members this app calls.
package com.library.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Three dots; smoothToShow/smoothToHide fade the view in and out. */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void smoothToShow() {
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(200).start();
    }

    public void smoothToHide() {
        animate().alpha(0f).setDuration(200).withEndAction(() -> setVisibility(GONE)).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        for (int i = 0; i < 3; i++) canvas.drawCircle(getWidth() * (i * 2 + 1) / 6f, getHeight() / 2f, r * 0.8f, paint);
    }
}
