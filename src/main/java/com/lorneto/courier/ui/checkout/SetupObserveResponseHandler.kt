/*
 * Handles the promo list API result. On success with a non-null body, it stores the list on the
 * fragment and shows it. Whatever the code, it then shows the content and clears isFirstLoad, so a
 * failed or empty response still ends the first load.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.NftListSearchResponse
import com.selrizo.lorneto.utils.RC

/**
 * Handler for list promo response.
 */
internal class SetupObserveResponseHandler(
    private val fragment: PromoListCourierFragment,
    private val activity: Activity?
) : (NftListSearchResponse?, Int) -> Unit {
    override fun invoke(response: NftListSearchResponse?, responseCode: Int) {
        handleListResponse(response, responseCode)
    }

    private fun handleListResponse(response: NftListSearchResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            response?.let { listResponse ->
                fragment.promoList = listResponse.data
                fragment.showPromoList(activity!!, fragment.promoList)
            }
        }
        fragment.showContent()
        fragment.isFirstLoad = false
    }
}
