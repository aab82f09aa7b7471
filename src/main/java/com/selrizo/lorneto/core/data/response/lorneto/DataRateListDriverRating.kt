/*
 * Groups driver rating items with integer tip values and an is_tipped flag, all defaulting to
 * empty or 0.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRateListDriverRating(
    val list_rate: List<ListRateAllDriverItem2> = emptyList(),
    val list_tip: List<Int> = emptyList(),
    val is_tipped: Int = 0
)
