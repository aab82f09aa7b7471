/*
 * Receives the converted search results, marks a search as in progress and stores the list on the
 * fragment. It then resets the search checks and shows the results with the availability and
 * upgrade texts from the raw search response.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.nft.NftSearchResponse

class SearchListCallback(
    private val fragment: RidePromoListFragment,
    private val activity: Activity,
    private val response: NftSearchResponse
) : (List<DataRideListNftItem>) -> Unit {

    override fun invoke(convertedList: List<DataRideListNftItem>) {
        fragment.searchInProgress = true
        fragment.searchResultList = convertedList
        fragment.getSearchAdapter().setAllUnchecked()
        fragment.showSearchResult(
            activity,
            response.data.is_available.text,
            response.data.is_upgrade.text,
            convertedList
        )
    }
}
