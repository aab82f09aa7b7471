/*
 * Holds one order record as plain values; every field has a default, so any field not supplied
 * reads as empty text or zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataOrderTerkaitItem(
    val idx: String = "",
    val status_order: String = "",
    val order_id: Int = 0,
    val id_merchant: Int = 0,
    val waktu_order: String = "",
    val nama_merchant: String = "",
    val image_merchant:String = "",
    val daftar_menu: String = "",
    val qty: String = "",
    val total: String = ""
)
