/*
 * Holds a cart row's Int amounts and a name, with catatan_item the only mutable field.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataCartItem(
    val id_cart: Int = 0,
    val harga_item: Int = 0,
    val jumlah_item: Int = 0,
    val nama_item: String = "",
    val sub_total: Int = 0,
    var catatan_item: String = "",
)
