/*
 * Collects each emitted list of restaurant products and passes it, with the fragment's current
 * menu keyword, to the fragment's adapter.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import kotlinx.coroutines.flow.FlowCollector

class AdapterDataCollector(private val fragment: RestoFragment) : FlowCollector<List<DataProdukResto>> {
    override suspend fun emit(value: List<DataProdukResto>) = fragment.run {
        adapter.insertData(value, keywordMenu)
    }

}
