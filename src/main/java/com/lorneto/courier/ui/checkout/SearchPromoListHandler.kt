/*
 * Receives the mapped promo items for a search response, stores them on the fragment as its search
 * results and shows them with the response's availability and upgrade texts.
 */
package com.lorneto.courier.ui.checkout

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse

/**
 * Handler for search promo list.
 */
internal class SearchPromoListHandler(
    private val fragment: PromoListCourierFragment,
    private val activity: Activity?,
    private val response: NftSearchResponse
) : (List<DataRideListNftItem>) -> Unit {
    override fun invoke(listNFT: List<DataRideListNftItem>) {
        showSearchResults(listNFT)
    }

    private fun showSearchResults(list: List<DataRideListNftItem>) {
        // The list is stored before display, so the fragment holds the same list the screen shows.
        fragment.searchResultList = list
        fragment.showSearchResult(
            activity!!,
            response.data.is_available.text,
            response.data.is_upgrade.text,
            list
        )
    }
}
