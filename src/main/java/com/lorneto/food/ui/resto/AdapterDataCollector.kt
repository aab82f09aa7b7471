package com.lorneto.food.ui.resto

import kotlinx.coroutines.flow.FlowCollector

class AdapterDataCollector(private val fragment: RestoFragment) : FlowCollector<List<*>> {
    /**
     * Each emitted list is inserted with keywordMenu as it stands when emitted.
     */
    override suspend fun emit(value: List<*>) = fragment.run {
        adapter.insertData(value, keywordMenu)
    }

}
