/*
 * Holds one sub-rating entry: two integer ids, the text sub_jenis_ulasan and two integer ratings.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SubListRateAllDriverItem(
    val id_sub_rate_driver: Int = 0,
    val id_rate_driver: Int = 0,
    val sub_jenis_ulasan: String = "",
    val sub_rating_awal: Int = 0,
    val sub_rating_akhir: Int = 0
)
