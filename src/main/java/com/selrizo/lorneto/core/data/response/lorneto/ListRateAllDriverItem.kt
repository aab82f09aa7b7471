/*
 * Data holder of id_rate_driver, a jenis_ulasan string and the integers rating_awal and
 * rating_akhir, each defaulting to zero or empty.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListRateAllDriverItem(
    val id_rate_driver : Int = 0,
    val jenis_ulasan : String = "",
    val rating_awal : Int = 0,
    val rating_akhir : Int = 0
)
