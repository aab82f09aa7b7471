/*
 * Read-only merchant fields sit beside two reassignable ones, isExpanded and the mutable produk
 * list of DataProductWishlist; every field defaults to empty, zero or false.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataWishlist(
    val id_merchant: Int = 0,
    val nama_merchant: String = "",
    val alamat_merchant: String = "",
    val is_operasional: Int = 0,
    val is_jastip: Int = 0,
    val jarak: String = "",
    var isExpanded: Boolean = false,

    var produk : MutableList<DataProductWishlist> = mutableListOf()
)
