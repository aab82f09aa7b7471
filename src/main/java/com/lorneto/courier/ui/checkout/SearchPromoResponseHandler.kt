/*
 * Handles the search API result. Only when the code is success and the body is non-null does it
 * map the response's NFT list through the fragment's mapNftItems, passing a SearchPromoListHandler
 * that displays the mapped items. Any other code, or a null response, leaves the screen unchanged.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse
import com.selrizo.lorneto.utils.RC

/**
 * Handler for search promo response.
 */
internal class SearchPromoResponseHandler(
    private val fragment: PromoListCourierFragment,
    private val activity: Activity?
) : (NftSearchResponse?, Int) -> Unit {
    override fun invoke(response: NftSearchResponse?, responseCode: Int) {
        handleSearchResponse(response, responseCode)
    }

    private fun handleSearchResponse(response: NftSearchResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            response?.let { searchResponse ->
                with(fragment) {
                    searchResponse.data.list_nft.mapNftItems(SearchPromoListHandler(fragment, activity, searchResponse))
                }
            }
        }
    }
}
