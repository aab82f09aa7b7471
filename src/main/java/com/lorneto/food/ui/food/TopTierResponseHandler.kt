/*
 * With RC().SUCCESS and a non-null response, hands a List copy of data.listing_brand to
 * setTopTierData; other codes and null responses are ignored.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.response.lorneto.TopTierResponse
import com.selrizo.lorneto.utils.RC

class TopTierResponseHandler(
    private val fragment: FoodFragment
) : (TopTierResponse?, Int) -> Unit {
    override fun invoke(response: TopTierResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS && response != null) {
            fragment.setTopTierData(response.data.listing_brand.toList())
        }
    }
}
