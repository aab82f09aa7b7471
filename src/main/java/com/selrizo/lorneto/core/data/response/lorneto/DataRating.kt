/*
 * Describes one rating category, with rating_avg kept as a String while rating_count is an Int.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRating(
    val jenis_ulasan:String = "",
    val image_url:String = "",
    val is_active:Int = 0,
    val urutan:Int = 0,
    val rating_avg: String="",
    val rating_count: Int = 0
)
