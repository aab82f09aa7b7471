/*
 * Runs on a java.util.Timer thread and posts each tick to the activity's UI thread, where the
 * fragment refreshes its bonus points.
 */
package com.lorneto.shop.ui

import android.app.Activity
import java.util.TimerTask

class BonusPointsTimerTask(
    private val activity: Activity,
    private val fragment: ShopCheckoutFreeInputFragment
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread { showBonusPoints(fragment, activity) }
    }

    companion object {
        fun showBonusPoints(fragment: ShopCheckoutFreeInputFragment, activity: Activity) {
            fragment.updateBonusPoints(activity, true)
        }
    }
}
