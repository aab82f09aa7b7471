/*
 * Only when the code equals RC().SUCCESS and both the response and its data are non-null does it
 * hand a mutable copy of kategori_all to the fragment; otherwise nothing happens.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenuResponse
import com.selrizo.lorneto.utils.RC

class CategoryResponseHandler(
    private val fragment: FoodFragment
) : (CategoryMenuResponse?, Int) -> Unit {
    override fun invoke(response: CategoryMenuResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS && response != null) {
            response.data?.let { data ->
                fragment.setCategoryData(data.kategori_all.toMutableList())
            }
        }
    }
}
