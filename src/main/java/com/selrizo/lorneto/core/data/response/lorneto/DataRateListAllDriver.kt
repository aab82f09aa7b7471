/*
 * Pairs a ListRateAllDriverItem list with integer list_tip values, both defaulting empty.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRateListAllDriver(
        val list_rate: List<ListRateAllDriverItem> = listOf(),
        val list_tip: List<Int> = listOf()
)
