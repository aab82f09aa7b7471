package com.lorneto.ride.ui

import android.app.Activity
import java.util.TimerTask

class NftTransactionTask(
    private val activity: Activity,
    private val fragment: RideCheckoutFragment,
) : TimerTask() {

    /**
     * TimerTask runs off the main thread, so the call is posted to the UI thread. nftInfo is read
     * when the task runs, not when it is constructed.
     */
    override fun run() {
        activity.runOnUiThread {
            fragment.openNftTransaction(
                activity,
                fragment.nftInfo.id_trx_nft_ride,
                fragment.nftInfo.id_nft_ride,
                fragment.nftInfo.id_trx_nft_car,
                fragment.nftInfo.id_nft_car,
                true,
            )
        }
    }
}
