package com.lorneto.food.ui.checkout

import android.app.Activity
import java.util.TimerTask

/**
 * Refreshes the location address on the UI thread when the timer fires.
 */
internal class RefreshTimerTask(
    private val activity: Activity,
    private val fragment: CheckoutDetailFragment
) : TimerTask() {

    private fun refreshUi(activity: Activity, checkoutDetailFragment: CheckoutDetailFragment) {
        checkoutDetailFragment.setLocationAddress(activity, setLatLng = true)
    }

    /**
     * Timer tasks run on the timer's own thread, so the view update is posted to the UI thread.
     */
    override fun run() { activity.runOnUiThread { refreshUi(activity, fragment) } }
}
