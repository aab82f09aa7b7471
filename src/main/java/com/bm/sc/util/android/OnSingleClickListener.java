/*
 * Drops any click that arrives within 1500 ms of the previous click and passes the others to
 * onSingleClick. lastClickTime starts at 0, so the first click always passes.
 */
package com.bm.sc.util.android;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    public long lastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastClickTime;
        // every click restarts the interval, also the ignored ones
        lastClickTime = currentTime;
        if (elapsed < 1500) {
            return;
        }
        onSingleClick(view);
    }
}
