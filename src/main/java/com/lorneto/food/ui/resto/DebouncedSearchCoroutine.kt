/*
 * Stores the search text, shows the search shimmer, waits 200 ms, then runs the product search
 * with the global token.
 */
package com.lorneto.food.ui.resto

import kotlinx.coroutines.delay

class DebouncedSearchCoroutine(private val fragment: RestoFragment, private val search: String) {
    suspend fun run() = fragment.run {
        lastSearch = search
        showSearchShimmer()
        delay(200L)
        searchProdukResto(apiHelper.tokenGlobal)
    }
}
