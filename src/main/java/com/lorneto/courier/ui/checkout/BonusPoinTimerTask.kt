/*
 * Timer task that calls the checkout fragment's loadOngkir with the activity each time the timer
 * fires.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import java.util.TimerTask

class BonusPoinTimerTask(
    private val activity: BaseActivity,
    private val fragment: CourierCheckoutFragment,
) : TimerTask() {

    companion object {
        fun applyBonusPoin(fragment: CourierCheckoutFragment, act: BaseActivity) {
            fragment.loadOngkir(act)
        }
    }


    /**
     * TimerTask runs off the main thread, so the call is posted to the activity's UI thread before
     * it touches the fragment.
     */
    override fun run() = activity.runOnUiThread { applyBonusPoin(fragment, activity) }

}
