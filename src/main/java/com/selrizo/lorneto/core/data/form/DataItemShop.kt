/*
 * One shop item; catatan_item and jumlah_item are var, so they can change after construction.
 */
package com.selrizo.lorneto.core.data.form

data class DataItemShop(
    val nama_item: String = "",
    var catatan_item:String = "",
    val harga_item: Int = 0,
    var jumlah_item: Int = 0,
)
