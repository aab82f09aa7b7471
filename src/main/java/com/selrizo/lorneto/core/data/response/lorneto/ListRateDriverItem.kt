/*
 * Pairs id_rate_driver with jenis_ulasan, defaulting to zero and an empty string.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListRateDriverItem(
    val id_rate_driver : Int = 0,
    val jenis_ulasan : String = ""
)
