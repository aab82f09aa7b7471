/*
 * Describes one cart row, where qty, harga_publish_produk and sub_total are strings but the coret
 * amounts are Ints.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every field has a default (zero, empty string or a new empty ArrayList), and varian and
 * kategori_varian are mutable lists.
 */
data class Cart(
    val id_cart: Int = 0,
    val id_produk: Int = 0,
    val nama_produk: String = "",
    val image_produk: String = "",
    val qty: String = "",
    val catatan: String = "",
    val harga_publish_produk: String = "",
    val harga_publish_produk_coret: Int = 0,
    val sub_total_coret: Int = 0,
    val sub_total: String = "",
    val varian: ArrayList<Varian> = ArrayList(),
    val kategori_varian: ArrayList<KategoriVarian> = ArrayList()
)
