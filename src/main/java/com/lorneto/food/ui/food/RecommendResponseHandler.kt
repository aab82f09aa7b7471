/*
 * With RC().SUCCESS and a non-null response, copies data.list_product into a new ArrayList for
 * setRecommendData; any other result is dropped.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.utils.RC

class RecommendResponseHandler(
    private val fragment: FoodFragment
) : (NearRestoResponse?, Int) -> Unit {
    override fun invoke(response: NearRestoResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS && response != null) {
            fragment.setRecommendData(ArrayList(response.data.list_product))
        }
    }
}
