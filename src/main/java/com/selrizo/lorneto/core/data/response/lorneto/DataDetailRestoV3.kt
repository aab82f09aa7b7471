/*
 * Holds one merchant's detail response as read by Gson, including nested promo, menu category,
 * product category and campaign info objects.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.google.gson.annotations.SerializedName

/**
 * Most properties take their JSON key names as they stand; only the produk list is renamed to
 * category through SerializedName. promo is the one property without a default value.
 */
data class DataDetailRestoV3(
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
    val count_reviews: String = "0",
    val is_jastip: Int = 0,
    val promo: PromoDetailResto,
    val kategori_menu: List<KategoriMenu> = ArrayList(),
    val kategori_produk: List<KategoriMenu> = ArrayList(),
    @SerializedName("produk")
    val category: List<CategoryDetailResto> = ArrayList(),
    val info_campaign: InfoCampaign = InfoCampaign()
)
