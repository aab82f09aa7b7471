/*
 * Handles the search response. Only when the code equals RC().SUCCESS and a body exists are its
 * items converted and passed to SearchListCallback; otherwise nothing happens.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.utils.RC

class SearchResponseCallback(
    private val fragment: RidePromoListFragment,
    private val activity: Activity
) : (NftSearchResponse?, Int) -> Unit {

    override fun invoke(response: NftSearchResponse?, code: Int) {
        if (code == RC().SUCCESS && response != null) {
            fragment.convertPromoList(
                response.data.list_nft,
                SearchListCallback(fragment, activity, response)
            )
        }
    }
}
