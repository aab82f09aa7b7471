package com.lorneto.history.ui.orderhistory

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

// Clears the selected rating on the main thread.
internal class ResetRatingTask(private val fragment: OrderHistoryFragment) : TimerTask() {
    /**
     * Timer calls run on its own background thread, not the UI thread.
     */
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            fragment.addRatingEmojis(0.0f)
        }
    }
}
