/*
 * Reacts to a promo banner selection by asking the fragment to run checkSpeedCash for the stored
 * activity.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome

class LocationBoardOpener(
    private val fragment: FoodFragment,
    private val activity: Activity
) : Function1<BannerPromoHome, Unit> {

    /**
     * Being a Function1, this object can be passed wherever a (BannerPromoHome) -> Unit callback
     * is expected.
     */
    override fun invoke(data: BannerPromoHome) {
        openBannerLocation(data)
    }

    private fun openBannerLocation(data: BannerPromoHome) {
        fragment.checkSpeedCash(activity)
    }

}
