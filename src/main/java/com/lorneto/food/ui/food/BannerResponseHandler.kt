/*
 * Function object that hands a successful response's food data to the fragment's banner setup; any
 * other code, or a null response or food, does nothing.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.response.content.FoodRestoResponse
import com.selrizo.lorneto.utils.RC

class BannerResponseHandler(
    private val fragment: FoodDetailFragment
) : (FoodRestoResponse?, Int) -> Unit {
    override fun invoke(response: FoodRestoResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            response?.data?.food?.let { fragment.setupBanner(it) }
        }
    }
}
