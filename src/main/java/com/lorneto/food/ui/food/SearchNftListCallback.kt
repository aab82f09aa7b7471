package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataNftSearchItem

/**
 * Receives the converted search items and shows them through SearchResultCallback, with the head
 * list the search started from.
 */
class SearchNftListCallback(
    private val fragment: FoodPromoListFragment,
    private val list: List<Any>,
    private val newNftList: MutableList<DataListNftItem>,
    private val newGameList: MutableList<DataNftSearchItem>,
    private val activity: Activity
) : (List<DataListNftItem>) -> Unit {
    override fun invoke(search: List<DataListNftItem>) {
        SearchResultCallback(fragment, activity, newNftList, newGameList, list.filterIsInstance<DataNftSearchItem>())
            .onSearchResult(search)
    }
}
