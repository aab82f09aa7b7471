/*
 * Holds one line of a past order as a cart entry, with merchant and product identifiers, status
 * flags, quantity, prices, a note and chosen variants.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every field has a default, so an instance can be built with no arguments. Only is_open is a
 * Boolean; the other is_ flags are Int. Quantity and most prices are strings, while
 * sub_total_coret is an Int.
 */
data class PesananHistoryItem(
    val id_cart : Int = 0,
    val id_merchant : Int = 0,
    val is_open : Boolean = false,
    val is_available: Int = 0,
    val is_valid_distance: Int = 0,
    val is_jastip : Int = 0,
    val is_reviewed: Int = 0,
    val is_shop : Int = 0,
    val id_produk: Int = 0,
    val nama_produk: String = "",
    val image_produk: String = "",
    val qty : String = "",
    val sub_total : String = "",
    val sub_total_coret : Int = 0,
    val harga_publish_produk: String ="",
    val harga_publish_produk_coret: String ="",
    val catatan : String = "",
    val varian : ArrayList<Varian> = arrayListOf(),
    val kategori_varian : ArrayList<KategoriVarian> = arrayListOf(),
)
