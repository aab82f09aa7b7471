/*
 * Passes each Int it receives to headSearchAdapter.refreshRvRb, along with the held search list
 * and a new empty ArrayList.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem

class SearchNftRefreshCallback(
    private val shopPromoListFragment: ShopPromoListFragment, private val searchList: MutableList<DataNftSearchItem>
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        shopPromoListFragment.headSearchAdapter.refreshRvRb(searchList, ArrayList(), p1)
    }
}
