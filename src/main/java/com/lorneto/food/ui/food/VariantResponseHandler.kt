/*
 * Function object that routes a variant response: on the success code the data is cast to a list
 * and bound to the fragment, otherwise the loading shimmer is hidden.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.response.lorneto.ListKategoriVarian
import com.selrizo.lorneto.core.data.response.lorneto.VarianResponse
import com.selrizo.lorneto.utils.RC

class VariantResponseHandler(
    private val fragment: FoodDetailFragment
) : (VarianResponse?, Int) -> Unit {
    override fun invoke(response: VarianResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            fragment.bindVarianData(response?.data as MutableList<ListKategoriVarian>)
        } else {
            fragment.hideShimmer()
        }
    }
}
