package com.selrizo.eatline_core.helpers

import android.os.Handler
import android.os.Looper

/**
 * Runs action once, delayMillis after the last doAction call; calls in between restart the wait.
 */
class DelayHelper(private val action: () -> Unit, private val delayMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { action() }

    fun doAction() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMillis)
    }
}
