/*
 * Carries the same four fields as ListRateAllDriverItem plus an is_free_text integer and a nested
 * list of SubListRateAllDriverItem.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Only sub_jenis_ulasan is a var, so the nested list can be replaced after construction; it starts
 * as an empty list.
 */
data class ListRateAllDriverItem2(
    val id_rate_driver : Int = 0,
    val jenis_ulasan : String = "",
    val rating_awal : Int = 0,
    val rating_akhir : Int = 0,
    val is_free_text : Int = 0,
    var sub_jenis_ulasan : List<SubListRateAllDriverItem> = listOf()
)
