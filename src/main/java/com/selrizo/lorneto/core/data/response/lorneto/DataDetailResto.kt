/*
 * Holds one merchant's detail record read from JSON through Gson, with opening hours, status
 * flags, rating and review count, a promo, menu categories, and the product list taken from the
 * "produk" key.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.google.gson.annotations.SerializedName

/**
 * Flags such as is_open, is_available and is_jastip are Ints, not Booleans; promo has no default,
 * so building this in Kotlin code requires passing one.
 */
data class DataDetailResto(
    val id_merchant: Int = 0,
    val nama_merchant: String = "",
    val username: String = "",
    val alamat_merchant: String = "",
    val image_resto: String = "",
    val is_new_resto: Int = 0,
    val jam_buka: String? = "00:00:00",
    val jam_tutup: String? = "00:00:00",
    val is_open: Int = 0,
    val lokasi: String = "",
    val is_available: Int = 0,
    val jarak: Int = 0,
    val rating: Double = 0.0,
    val count_reviews: Int = 0,
    val is_jastip: Int = 0,
    val promo: PromoDetailResto,
    val kategori_menu: List<KategoriMenu> = mutableListOf(),
    @SerializedName("produk")
    val category: List<CategoryDetailResto> = mutableListOf()
)
