/*
 * Data holder of id_rate, image_url, urutan and jenis_ulasan, where every field has a zero or
 * empty default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListRateMerchantItem(
    val id_rate : Int = 0,
    val image_url : String = "",
    val urutan : Int = 0,
    val jenis_ulasan : String = ""
)
