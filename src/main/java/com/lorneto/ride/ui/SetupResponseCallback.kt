/*
 * Handles the initial promo list response. Success with a body stores and shows the list, while a
 * failed code shows the content view instead.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.NftListSearchResponse
import com.selrizo.lorneto.utils.RC

class SetupResponseCallback(
    private val fragment: RidePromoListFragment,
    private val activity: Activity
) : (NftListSearchResponse?, Int) -> Unit {

    override fun invoke(response: NftListSearchResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            if (response != null) {
                fragment.promoList = response.data
                fragment.showPromoList(activity, fragment.promoList)
            }
        } else {
            fragment.showContent()
        }
        // Cleared on every path, including success with a null body.
        fragment.isFirstLoad = false
    }
}
