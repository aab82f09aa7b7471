/*
 * Holds rating summary values; rating_avg is a String, while rating and ulasan are Ints.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SummaryRating(
    val likes:String = "",
    val desc: String = "",
    val rating : Int = 0,
    val ulasan :  Int = 0,
    val rating_avg: String ="",
)
