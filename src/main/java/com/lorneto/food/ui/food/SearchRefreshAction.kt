/*
 * Acts as an (Int) -> Unit that refreshes the fragment's search adapter with the held list, an
 * empty second list and the given position; invoking it is the same as calling refreshList.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.data.response.nft.DataListNftItem

class SearchRefreshAction(
    private val fragment: FoodPromoListFragment,
    private val list: MutableList<DataListNftItem>
): (Int) -> Unit {
    fun refreshList(pos: Int) {
        // The list is held by reference, so changes made to it after construction appear on the
        // next refresh.
        fragment.searchAdapter().refreshRvRb(
            list,
            ArrayList(),
            pos
        )
    }

    override fun invoke(pos: Int) {
        refreshList(pos)
    }
}
