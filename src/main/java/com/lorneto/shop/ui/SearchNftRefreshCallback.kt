package com.lorneto.shop.ui

class SearchNftRefreshCallback(
    private val shopPromoListFragment: ShopPromoListFragment, private val searchList: List<Any?>?
) : (Int) -> Unit {
    /**
     * Forwards the count as the third argument, with an empty list.
     */
    override fun invoke(p1: Int) {
        val img = p1
        shopPromoListFragment.headSearchAdapter.refreshRvRb(searchList, ArrayList(), img)
    }
}
