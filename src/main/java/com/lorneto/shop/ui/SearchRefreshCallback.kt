/*
 * A function object that, given a position, refreshes the fragment's headSearchAdapter with the
 * captured list and an empty second list.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem

class SearchRefreshCallback(
    private val fragment: ShopPromoListFragment,
    private val list: MutableList<DataNftSearchItem>
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.headSearchAdapter.refreshRvRb(list, arrayListOf(), position)
    }
}
