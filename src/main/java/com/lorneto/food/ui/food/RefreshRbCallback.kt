/*
 * Adapts an Int callback into a promo adapter refresh that uses the list captured at construction.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem

class RefreshRbCallback(
    private val fragment: FoodPromoListFragment,
    private val list: List<DataNftSearchItem>
) {

    fun refreshRbAt(i: Int) {
        fragment.promoAdapter().refreshRvRb(list.toMutableList(), ArrayList(), i)
    }
}
