/*
 * Wraps a ListRateDriverItem list, empty when no value is given.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRateListDriver(
    val list_rate: List<ListRateDriverItem> = listOf()
)
