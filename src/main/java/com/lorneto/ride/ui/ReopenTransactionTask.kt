/*
 * When the timer fires, it calls the fragment's showCarPriority with the ride and car promo ids
 * and true.
 */
package com.lorneto.ride.ui

import android.app.Activity
import java.util.TimerTask

class ReopenTransactionTask(
    private val activity: Activity,
    private val fragment: RideCheckoutFragment
) : TimerTask() {
    override fun run() {
        // TimerTask runs off the main thread, so the fragment call is posted to the UI thread.
        activity.runOnUiThread { submitTransaction(fragment, activity) }
    }

    private fun submitTransaction(fragment: RideCheckoutFragment, activity: Activity) {
        fragment.apply {
            showCarPriority(activity,
                idPromo.id_trx_nft_ride,
                idPromo.id_nft_ride,
                idPromo.id_trx_nft_car,
                idPromo.id_nft_car,
                true
            )
        }
    }
}
