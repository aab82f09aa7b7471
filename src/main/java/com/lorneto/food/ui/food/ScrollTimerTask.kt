/*
 * Runs on the Timer's background thread and posts to the activity's UI thread, where the
 * fragment's floating cart is updated, because views may only be touched there.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import java.util.TimerTask

class ScrollTimerTask(
    private val activity: Activity,
    private val fragment: FoodFragment
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            refreshOnUiThread(fragment)
        }
    }

    private fun refreshOnUiThread(fragment: FoodFragment) {
         fragment.updateFloatingCart()
    }
}
