/*
 * Timer task that reloads the car priority list using the NFT ids in the fragment's idPromo.
 */
package com.lorneto.ride.ui

import android.app.Activity
import java.util.TimerTask

class NftTransactionTask(
    private val activity: Activity,
    private val fragment: RideCheckoutFragment,
) : TimerTask() {

    override fun run() {
        // TimerTask.run executes on the timer's thread, so the view work is posted to the UI
        // thread, and the ids are read at that moment.
        activity.runOnUiThread {
            fragment.showCarPriority(
                activity,
                fragment.idPromo.id_trx_nft_ride,
                fragment.idPromo.id_nft_ride,
                fragment.idPromo.id_trx_nft_car,
                fragment.idPromo.id_nft_car,
                true,
            )
        }
    }
}
